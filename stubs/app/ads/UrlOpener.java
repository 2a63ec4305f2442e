package app.ads;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

/**
 * Stand-in for the myTarget SDK's url opener (the SDK is not on Maven Central): opens the url in
 * the device's browser.
 */
public class UrlOpener {

    public static void open(@NonNull String url, @NonNull Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            DebugLog.debug("UrlOpener: no activity to open " + url);
        }
    }
}
