package com.my.target;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ads.AdBanner;

/**
 * Banner view that shows ad content.
 */
public interface AdBannerView {

    /**
     * Receives events from the banner view.
     */
    interface AdBannerListener {

        /**
         * Called when the ad banner is shown in the given view.
         */
        void onAdShown(@NonNull AdBanner ad, @NonNull View adView);

        /**
         * Called when the ad banner is closed.
         */
        void onAdDismissed();

        /**
         * Called when the ad is clicked.
         */
        void onAdClicked(@Nullable AdBanner ad, @Nullable String url, @NonNull Context context);

        /**
         * Called when the ad is opened.
         */
        void onAdOpened(@NonNull AdBanner ad, @NonNull Context context);
    }

    /**
     * Start playing ad.
     */
    void startPlayback();

    /**
     * Stop playing ad.
     */
    void stopPlayback();

    /**
     * Pause playing ad.
     */
    void pausePlayback();

    /**
     * Destroy this ad view and release all associated resources.
     */
    void destroy();

    /**
     * Get ad view to attach to a layout.
     */
    @NonNull
    View getView();

    /**
     * Get the close button, if there is one.
     */
    @Nullable
    View getCloseButton();
}
