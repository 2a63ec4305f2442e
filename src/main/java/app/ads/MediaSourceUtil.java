package app.ads;

import a3.i1_2;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.source.hls.HlsMediaSource;

import y3.t_2;

/**
 * Creates an HLS or progressive media source for a URI.
 */
public class MediaSourceUtil {

    @NonNull
    public static t_2 createMediaSource(@NonNull Uri uri, @NonNull Context context) {
        // One data source factory feeds both branches, so HLS and other media load the same way.
        o4.s_2 mediaDataSourceF = new o4.s_2(context, p4.k0_2.h0(context, "myTarget"));

        int type = p4.k0_2.j0(uri);
        // content type 2 is HLS
        if (type == 2) {
            b4.a_2 dataSourceFactory = new b4.a_2(mediaDataSourceF);

            HlsMediaSource.Factory factory = new HlsMediaSource.Factory(dataSourceFactory);
            return factory.a(i1_2.d(uri));
        }

        // Every other content type ends up here, so no URI is rejected.
        return new y3.h0_2.b_2(mediaDataSourceF).b(i1_2.d(uri));
    }
}
