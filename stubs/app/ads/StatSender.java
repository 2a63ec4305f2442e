package app.ads;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Stand-in for the myTarget SDK's stat sender (the SDK is not on Maven Central): logs each stat's
 * url instead of calling it, there is no ad server here.
 */
public class StatSender {

    public static void send(@NonNull List<Setting> stats, @NonNull Context context) {
        for (Setting stat : stats) {
            DebugLog.debug("StatSender: not sent (no ad server) " + stat.getName() + " " + stat.getValue());
        }
    }
}
