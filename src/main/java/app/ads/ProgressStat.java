/*
 * A setting named playheadReachedValue that carries two floats, value and pvalue, both -1 until
 * they are set.
 */
package app.ads;

import androidx.annotation.NonNull;

public class ProgressStat extends Setting {

    public float value = -1f;
    public float pvalue = -1f;

    /**
     * The string goes to the Setting superclass, not to the float field of the same name that
     * getFloatValue reads; create passes its id here.
     */
    public ProgressStat(@NonNull String value) {
        super("playheadReachedValue", value);
    }

    @NonNull
    public static ProgressStat create(@NonNull String id) {
        return new ProgressStat(id);
    }

    public void setPvalue(float pvalue) {
        this.pvalue = pvalue;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public float getPvalue() {
        return pvalue;
    }

    public float getFloatValue() {
        return value;
    }

    @NonNull
    @Override
    public String toString() {
        return "ProgressStat{value=" + value + ", pvalue=" + pvalue + '}';
    }
}
