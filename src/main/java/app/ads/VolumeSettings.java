/*
 * Mutable holder for three floats with defaults volume 1.0, threshold 0.5 and offset 0.0. The
 * getters and setters do no range checks, so any value, including negative or NaN, is stored
 * unchanged.
 */
package app.ads;

import androidx.annotation.NonNull;

public class VolumeSettings {
    public float volume = 1.0f;
    public float threshold = 0.5f;
    public float offset = 0.0f;

    public VolumeSettings() {
    }

    @NonNull
    public static VolumeSettings create() {
        return new VolumeSettings();
    }

    public float getOffset() {
        return offset;
    }

    public void setOffset(float offset) {
        this.offset = offset;
    }

    public float getVolume() {
        return volume;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public float getThreshold() {
        return threshold;
    }

    public void setThreshold(float threshold) {
        this.threshold = threshold;
    }
}
