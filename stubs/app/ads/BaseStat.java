package app.ads;

import androidx.annotation.NonNull;

/**
 * Stand-in for the myTarget SDK's base of stats (the SDK is not on Maven Central): a setting whose
 * name is the stat type and whose value is its id, with a number.
 */
public class BaseStat extends Setting {

    public final int number;

    public BaseStat(@NonNull String type, @NonNull String id, int number) {
        super(type, id);
        this.number = number;
    }
}
