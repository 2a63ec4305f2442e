package com.google.android.exoplayer2.source.hls;

import androidx.annotation.NonNull;

import a3.i1_2;
import y3.t_2;

/**
 * Stand-in for ExoPlayer's HlsMediaSource as the myTarget SDK's shrunk copy has it (factory method
 * a = createMediaSource; that copy is not on Maven Central): keeps its media item and data source
 * factory; it loads nothing.
 */
public class HlsMediaSource implements t_2 {

    @NonNull
    public final b4.a_2 dataSourceFactory;
    @NonNull
    public final i1_2 mediaItem;

    public HlsMediaSource(@NonNull b4.a_2 dataSourceFactory, @NonNull i1_2 mediaItem) {
        this.dataSourceFactory = dataSourceFactory;
        this.mediaItem = mediaItem;
    }

    public static class Factory {

        @NonNull
        public final b4.a_2 dataSourceFactory;

        public Factory(@NonNull b4.a_2 dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        @NonNull
        public HlsMediaSource a(@NonNull i1_2 mediaItem) {
            return new HlsMediaSource(dataSourceFactory, mediaItem);
        }
    }
}
