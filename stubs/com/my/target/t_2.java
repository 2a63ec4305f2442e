package com.my.target;

import android.content.Context;

import androidx.annotation.NonNull;

import app.ads.AdRequest2;

/**
 * Stand-in for the myTarget SDK's obfuscated interstitial ad (the SDK is not on Maven Central):
 * keeps what it was made with.
 */
public class t_2 extends d_2 {

    @NonNull
    public final AdRequest2 request;
    public final boolean enabledVast;
    public final boolean useNative;

    public t_2(@NonNull Context context, @NonNull AdRequest2 request, boolean enabledVast, boolean useNative) {
        super(context);
        this.request = request;
        this.enabledVast = enabledVast;
        this.useNative = useNative;
    }
}
