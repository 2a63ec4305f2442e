/*
 * Fills a host activity's layout with a banner widget for one ad section and ties visibility
 * tracking and stats to the widget's callbacks. onCreate adds the widget, which reports events
 * through BannerListener; that forwards them to onBannerShown, onClick, onClose and onOpen.
 * onBannerShown builds a visibility timer sized to the section, and when it fires the tracker
 * helper starts watching the ad view and any close button. onResume re-tracks the widget view,
 * onPause stops the timer, and onDestroy stops both timer and tracker.
 */
package com.my.target;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ads.AdBanner;
import app.ads.Annotation;
import app.ads.DebugLog;
import app.ads.StatHelper;
import app.ads.StatSender;

import com.my.target.common.MyTargetActivity;

import java.lang.ref.WeakReference;

public final class BannerAdPresenter extends AdPresenter {

    @NonNull
    public final Annotation adSection;
    @Nullable
    public VisibilityTimer visibilityTimer;
    @Nullable
    public TrackerHelper trackerHelper;

    @Nullable
    public WeakReference<BannerWidget> bannerViewRef;

    @NonNull
    public static BannerAdPresenter create(@NonNull Annotation adSection,
                                           @NonNull PresenterHost.Listener listener) {
        return new BannerAdPresenter(adSection, listener);
    }

    public BannerAdPresenter(@NonNull Annotation adSection, @NonNull PresenterHost.Listener listener) {
        super(listener);
        this.adSection = adSection;

    }

    @Override
    public void onCreate(@NonNull MyTargetActivity host, @NonNull Intent intent, @NonNull FrameLayout layout) {
        super.onCreate(host, intent, layout);
        addBannerView(layout);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts tracking that onPause stopped; it is skipped when no banner was added, the
        // widget has been collected, or the banner was never shown, so no timer exists yet.
        if (bannerViewRef != null) {
            BannerWidget bannerWidget = bannerViewRef.get();
            if (bannerWidget != null && visibilityTimer != null) {
                visibilityTimer.track(bannerWidget.getView());
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (visibilityTimer != null) {
            visibilityTimer.stop();
            // Clearing the field means a later onResume finds no timer and does not track again
            // after destroy.
            visibilityTimer = null;
        }
        if (trackerHelper != null) {
            trackerHelper.stopTracking();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (visibilityTimer != null) {
            visibilityTimer.stop();
        }
    }

    @Override
    public boolean canClose() {
        // Whether the host may close is decided by the ad section alone.
        return adSection.isAllowClose();
    }

    public final void addBannerView(@NonNull ViewGroup parent) {
        // The tracker is created before the widget so it already exists when the widget's shown
        // callback fires.
        trackerHelper = TrackerHelper.create(adSection, 2, null, parent.getContext());
        BannerWidget bannerWidget = BannerWidget.create(parent.getContext(), new BannerListener(this));
        bannerViewRef = new WeakReference<>(bannerWidget);
        bannerWidget.setBanner(adSection);
        FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        parent.addView(bannerWidget.getView(), layoutParams);
    }

    public void onBannerShown(@NonNull AdBanner ad, @NonNull final View adView) {
        // A repeated shown callback replaces the previous timer; stopping it first keeps the old
        // one from also firing.
        if (visibilityTimer != null) {
            visibilityTimer.stop();
        }
        visibilityTimer = VisibilityTimer.create(adSection.getWidth(), adSection.getHeight());
        visibilityTimer.setListener(new VisibilityTimer.TimerListener() {
            @Override
            public void onTimer() {
                super.onTimer();
                if (trackerHelper != null) {
                    trackerHelper.trackView(adView);
                    if (bannerViewRef != null) {
                        View closeButton = bannerViewRef.get().getCloseButton();
                        if (closeButton != null) trackerHelper.trackEvent(new TrackerHelper.TrackEvent(closeButton, 0));
                    }
                    trackerHelper.startTracking();
                }
            }
        });

        // Tracking starts at once only while the presenter is visible; otherwise it waits for
        // onResume, which tracks the widget's root view instead of adView.
        if(visible) {
            visibilityTimer.track(adView);
        }
        DebugLog.debug("Ad shown, banner Id = " + ad.getId());
        StatSender.send(ad.getStatHolder().getStat("playbackStarted"), adView.getContext());
    }

    public void onClick(@NonNull Context context) {
        StatHelper.getInstance().track(adSection, context);
        listener.onAdClick();
        // A click records the section's stats, tells the host listener, then closes this
        // presenter.
        close();
    }

    public void onClose() {
        close();
    }

    /**
     * Adapts widget events to presenter calls; it holds the presenter strongly, so the widget
     * keeps the presenter reachable.
     */
    public static class BannerListener implements AdBannerView.AdBannerListener {

        @NonNull
        public final BannerAdPresenter presenter;

        public BannerListener(@NonNull BannerAdPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onAdDismissed() {
            presenter.onClose();
        }

        @Override
        public void onAdShown(@NonNull AdBanner ad, @NonNull View adView) {
            DebugLog.debug("Ad shown, banner Id = " + ad.getId());
            presenter.onBannerShown(ad, adView);
        }

        @Override
        public void onAdClicked(@Nullable AdBanner ad, @Nullable String url, @NonNull Context context) {
            presenter.onClick(context);
        }

        @Override
        public void onAdOpened(@NonNull AdBanner ad, @NonNull Context context) {
            presenter.onOpen(ad, context);
        }
    }
}
