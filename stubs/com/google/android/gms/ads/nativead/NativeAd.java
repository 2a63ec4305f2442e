package com.google.android.gms.ads.nativead;

/**
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads):
 * a loaded native ad. No ad server here, so no instance is ever handed out.
 */
public abstract class NativeAd {
    public abstract String getHeadline();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
