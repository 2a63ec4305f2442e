package o4;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Stand-in for ExoPlayer's DefaultDataSourceFactory under its obfuscated name (the myTarget SDK's
 * shrunk copy of ExoPlayer is not on Maven Central): keeps its context and user agent.
 */
public class s_2 {

    @NonNull
    public final Context context;
    @NonNull
    public final String userAgent;

    public s_2(@NonNull Context context, @NonNull String userAgent) {
        this.context = context;
        this.userAgent = userAgent;
    }
}
