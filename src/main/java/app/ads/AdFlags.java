/*
 * Keeps process-wide bit flags in one static int. The static initializer sets 0x02 when ExoPlayer
 * is present and 0x01 when Unity is detected. Later setters set or clear 0x04 to 0x20, and
 * reportFlags hands the value to AppSetStorage on the network executor. Example: ExoPlayer
 * present, no Unity, then setBit4 gives 0x02 | 0x04 = 6.
 */
package app.ads;

import android.content.Context;

import androidx.annotation.NonNull;

public class AdFlags {
    public static int flags;

    static {
        if (ExoPlayerChecker.isExoPlayerAvailable()) {
            flags |= 0x02;
        }
        if (detectUnity()) {
            flags |= 0x01;
        }
    }

    public static int getFlags() {
        return flags;
    }

    public static void setBit4() {
        flags |= 0x04;
    }

    public static void setBit8() {
        flags |= 0x08;
    }

    public static void setBit16(boolean questionable) {
        if (questionable) {
            flags |= 0x10;
        } else {
            flags &= ~0x10;
        }
    }

    public static void setBit32(boolean set) {
        if (set) {
            flags |= 0x20;
        } else {
            flags &= ~0x20;
        }
    }

    public static void reportFlags(@NonNull Context context) {
        // The lambda reads flags when it runs on the network thread, not at this call, so setter
        // calls made before it runs are included in the reported value.
        AppExecutors.runOnNetworkIo(() -> AppSetStorage.getInstance(context).updateFlags(flags));
    }

    public static boolean detectUnity() {
        try {
            // Throwable is caught because a missing class throws ClassNotFoundException while a
            // missing native library throws UnsatisfiedLinkError, which is an Error; the class
            // probe is tried first, the library load only as a fallback.
            Class.forName("com.unity3d.player.UnityPlayerActivity");
            return true;
        } catch (Throwable ignore) {
            // no UnityPlayerActivity
        }

        try {
            Runtime.getRuntime().loadLibrary("unity");
            return true;
        } catch (Throwable ignore) {
            // no unity
        }

        return false;
    }
}
