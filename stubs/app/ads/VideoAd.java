package app.ads;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Stand-in for the myTarget SDK's video ad (the SDK is not on Maven Central): keeps what it was
 * made with; no ad is fetched or shown, there is no ad server here.
 */
public class VideoAd {

    @NonNull
    public final Context context;
    @NonNull
    public final AdRequest2 request;
    public final boolean enabledVast;

    public VideoAd(@NonNull Context context, @NonNull AdRequest2 request, boolean enabledVast) {
        this.context = context;
        this.request = request;
        this.enabledVast = enabledVast;
    }
}
