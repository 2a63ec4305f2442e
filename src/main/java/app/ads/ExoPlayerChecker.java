package app.ads;

public class ExoPlayerChecker {

    public static boolean isPlayerSupported() {
        return true;
    }

    public static boolean isExoPlayerAvailable() {
        // Any Throwable, including a missing class or a linkage error, reports the player as
        // unavailable.
        try {
            // checking the exist of one of the classes in exoplayer
            Class.forName(com.my.target.z_2.class.getName());
            return true;
        } catch (Throwable t) {
            DebugLog.debug("ExoPlayer doesn't exist, add ExoPlayer dependency to play video");
            return false;
        }
    }

}
