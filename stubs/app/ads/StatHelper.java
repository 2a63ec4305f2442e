package app.ads;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Stand-in for the myTarget SDK's stat tracker (the SDK is not on Maven Central): hands an ad
 * unit's click stats to StatSender.
 */
public class StatHelper {

    @NonNull
    public static final StatHelper INSTANCE = new StatHelper();

    @NonNull
    public static StatHelper getInstance() {
        return INSTANCE;
    }

    public void track(@NonNull AdUnit unit, @NonNull Context context) {
        StatSender.send(unit.getStats().getUnitsOfType("click"), context);
    }
}
