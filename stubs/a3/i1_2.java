package a3;

import android.net.Uri;

import androidx.annotation.NonNull;

/**
 * Stand-in for ExoPlayer's MediaItem under its obfuscated name (the myTarget SDK's shrunk copy of
 * ExoPlayer is not on Maven Central): the uri of the media.
 */
public class i1_2 {

    @NonNull
    public final Uri uri;

    public i1_2(@NonNull Uri uri) {
        this.uri = uri;
    }

    /**
     * MediaItem.fromUri.
     */
    @NonNull
    public static i1_2 d(@NonNull Uri uri) {
        return new i1_2(uri);
    }
}
