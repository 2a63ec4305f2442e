/*
 * Pairs a lowercase name with an ActivityInfo orientation constant. fromName knows only
 * "landscape", "portrait" and "none", and returns null for anything else, so callers must handle
 * null. The match is case-sensitive, so "Landscape" gives null. toString returns the name, so
 * fromName(toString()) rebuilds any of the three known values.
 */
package app.ads;

import android.content.pm.ActivityInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ScreenOrientation {
    @NonNull
    public final String name;
    public final int value;

    public ScreenOrientation() {
        this.name = "none";
        this.value = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    }

    public ScreenOrientation(@NonNull String name, int value) {
        this.name = name;
        this.value = value;
    }

    @Nullable
    public static ScreenOrientation fromName(@NonNull final String name) {
        switch (name) {
            case "landscape":
                return new ScreenOrientation(name, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            case "portrait":
                return new ScreenOrientation(name, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            case "none":
                return new ScreenOrientation(name, ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        return null;
    }

    /**
     * Same as the no-argument constructor: name "none" with an unspecified orientation.
     */
    public static ScreenOrientation getDefault() {
        return new ScreenOrientation();
    }

    public int getValue() {
        return value;
    }

    public String toString() {
        return name;
    }
}
