package b4;

import androidx.annotation.NonNull;

/**
 * Stand-in for ExoPlayer's DefaultHlsDataSourceFactory under its obfuscated name (the myTarget
 * SDK's shrunk copy of ExoPlayer is not on Maven Central): wraps the data source factory.
 */
public class a_2 {

    @NonNull
    public final o4.s_2 dataSourceFactory;

    public a_2(@NonNull o4.s_2 dataSourceFactory) {
        this.dataSourceFactory = dataSourceFactory;
    }
}
