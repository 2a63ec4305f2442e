package app.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * Stand-in for the myTarget SDK's banner model (the SDK is not on Maven Central): an id, a size,
 * the banner's stats and the settings fields its subclasses copy between each other (the field
 * types are chosen here; the callers only copy them).
 */
public class AdBanner {

    @NonNull
    public String id = "";
    public int width;
    public int height;
    @NonNull
    public final StatHolder statHolder = new StatHolder();

    @Nullable
    public String d;
    @Nullable
    public String h;
    @Nullable
    public String i;
    @Nullable
    public String j;
    public boolean k;
    public boolean l;
    public boolean m;
    public float q;
    public float r;
    public int s;
    public int z;
    @Nullable
    public String A;
    @Nullable
    public String B;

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

    @NonNull
    public StatHolder getStatHolder() {
        return statHolder;
    }

    /**
     * The banner's stats, looked up by their type.
     */
    public static class StatHolder {
        @NonNull
        public final AdCollection stats = AdCollection.create();

        @NonNull
        public List<Setting> getStat(@NonNull String type) {
            return stats.getUnitsOfType(type);
        }
    }
}
