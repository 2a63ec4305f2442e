package p4;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;

/**
 * Stand-in for ExoPlayer's Util under its obfuscated name (the myTarget SDK's shrunk copy of
 * ExoPlayer is not on Maven Central): the user agent and the content type of a uri.
 */
public class k0_2 {

    /**
     * getUserAgent: "name/versionName (Linux;Android release)".
     */
    @NonNull
    public static String h0(@NonNull Context context, @NonNull String applicationName) {
        String versionName;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "?";
        }
        return applicationName + "/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE + ")";
    }

    /**
     * inferContentType: 2 (HLS) for a path ending in .m3u8, else 4 (other).
     */
    public static int j0(@NonNull Uri uri) {
        String path = uri.getPath();
        return path != null && path.toLowerCase().endsWith(".m3u8") ? 2 : 4;
    }
}
