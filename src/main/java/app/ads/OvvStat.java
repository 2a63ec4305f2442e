/*
 * A viewability stat of type ovvStat that carries a time, a percent and a visibility flag, all set
 * after construction.
 */
package app.ads;

import androidx.annotation.NonNull;

public final class OvvStat extends BaseStat {

    /**
     * -1 marks time and percent as not yet set; visible starts false.
     */
    public float time = -1f;
    public float percent = -1f;
    public boolean visible;

    public OvvStat(@NonNull String type, @NonNull String id, int value) {
        super(type, id, value);
    }

    @NonNull
    public static OvvStat create(@NonNull String id, int value) {
        // create fixes the type to ovvStat, so only id and value vary.
        return new OvvStat("ovvStat", id, value);
    }

    public void setTime(float time) {
        this.time = time;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public float getTime() {
        return time;
    }

    public float getPercent() {
        return percent;
    }

    public boolean isVisible() {
        return visible;
    }
}
