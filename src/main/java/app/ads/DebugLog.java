package app.ads;

import androidx.annotation.Nullable;

/**
 * Central logging utility used internally by the SDK.
 * Handles both switchable and always-on logs.
 */
public final class DebugLog {

    // Controls whether debug and error logs should be printed.
    public static boolean enabled;

    /**
     * Logs a debug message, only when logging is enabled.
     */
    public static void debug(@Nullable String message) {
        // Null messages are logged as the text "null", and nothing is printed while enabled is
        // false.
        if (enabled) {
            android.util.Log.d("[myTarget]", message == null ? "null" : message);
        }
    }

    /**
     * Logs an error message, only when logging is enabled.
     */
    public static void error(@Nullable String message) {
        if (enabled) {
            android.util.Log.e("[myTarget]", message == null ? "null" : message);
        }
    }

    /**
     * Logs an information message that is always printed,
     * regardless of whether logging is enabled.
     */
    public static void info(@Nullable String message) {
        // Printed even when enabled is false, so only messages that must always appear belong
        // here.
        android.util.Log.i("[myTarget]", message == null ? "null" : message);
    }
}
