package app.ads;

import androidx.annotation.Nullable;

/**
 * Stand-in for the myTarget SDK's ad template (the SDK is not on Maven Central): an ad unit with
 * the url of its image.
 */
public class Template extends AdUnit {

    @Nullable
    public String imageUrl;

    @Nullable
    public String getImageUrl() {
        return imageUrl;
    }
}
