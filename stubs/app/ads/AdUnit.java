package app.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Stand-in for the myTarget SDK's base of ad sections and banners (the SDK is not on Maven
 * Central): an id, a size, whether it may be closed, its stats and its metadata.
 */
public class AdUnit {

    @NonNull
    public String id = "";
    public int width;
    public int height;
    public boolean allowClose = true;
    @NonNull
    public final AdCollection stats = AdCollection.create();
    @Nullable
    public String metadata;

    public void setId(@NonNull String id) {
        this.id = id;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean isAllowClose() {
        return allowClose;
    }

    @NonNull
    public AdCollection getStats() {
        return stats;
    }
}
