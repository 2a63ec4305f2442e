package y3;

import androidx.annotation.NonNull;

import a3.i1_2;

/**
 * Stand-in for ExoPlayer's ProgressiveMediaSource under its obfuscated name (the myTarget SDK's
 * shrunk copy of ExoPlayer is not on Maven Central): keeps its media item and data source factory;
 * it loads nothing.
 */
public class h0_2 implements t_2 {

    @NonNull
    public final o4.s_2 dataSourceFactory;
    @NonNull
    public final i1_2 mediaItem;

    public h0_2(@NonNull o4.s_2 dataSourceFactory, @NonNull i1_2 mediaItem) {
        this.dataSourceFactory = dataSourceFactory;
        this.mediaItem = mediaItem;
    }

    /**
     * ProgressiveMediaSource.Factory.
     */
    public static class b_2 {

        @NonNull
        public final o4.s_2 dataSourceFactory;

        public b_2(@NonNull o4.s_2 dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        /**
         * createMediaSource.
         */
        @NonNull
        public h0_2 b(@NonNull i1_2 mediaItem) {
            return new h0_2(dataSourceFactory, mediaItem);
        }
    }
}
