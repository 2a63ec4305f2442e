package app.ads;

import androidx.annotation.NonNull;

/**
 * Stand-in for the myTarget SDK's ad tag (the SDK is not on Maven Central): a named setting.
 */
public class AdTag extends Setting {

    public AdTag(@NonNull String name, @NonNull String value) {
        super(name, value);
    }
}
