/*
 * Builds an ExoPlayer MediaSource for a URI, choosing HLS or progressive loading from the content
 * type that ExoPlayer infers from the URI.
 */
package app.ads;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.hls.DefaultHlsDataSourceFactory;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

/**
 * Creates an HLS or progressive media source for a URI.
 */
public class MediaSourceUtil {

    @NonNull
    public static MediaSource createMediaSource(@NonNull Uri uri, @NonNull Context context) {
        // One data source factory, with a user agent built from the context and a fixed label,
        // serves both branches.
        DefaultDataSourceFactory mediaDataSourceF = new DefaultDataSourceFactory(context, Util.getUserAgent(context, "myTarget"));

        // inferContentType goes mainly by the path extension, so a URI ending in .m3u8 takes the
        // HLS branch; DASH, SmoothStreaming and unknown types all fall through to progressive.
        int type = Util.inferContentType(uri);
        if (type == C.CONTENT_TYPE_HLS) {
            // The HLS factory wraps the same data source factory, so playlists and segments are
            // fetched with the same user agent.
            DefaultHlsDataSourceFactory dataSourceFactory = new DefaultHlsDataSourceFactory(mediaDataSourceF);

            HlsMediaSource.Factory factory = new HlsMediaSource.Factory(dataSourceFactory);
            return factory.createMediaSource(MediaItem.fromUri(uri));
        }

        return new ProgressiveMediaSource.Factory(mediaDataSourceF).createMediaSource(MediaItem.fromUri(uri));
    }
}
