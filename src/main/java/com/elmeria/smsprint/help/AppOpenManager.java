/*
 * Holds at most one loaded app-open ad and tracks the front activity through activity callbacks
 * registered in the constructor. fetchAd fills the slot, showAdIfAvailable empties it before
 * showing, and a dismissal starts the next load. A start that raises the count of started
 * activities from zero counts as a return to the foreground, except for the very first. The
 * loading and showing flags keep loads and shows from overlapping.
 */
package com.elmeria.smsprint.help;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.NonNull;

import com.elmeria.smsprint.PageMultiDexApplication;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Loads and shows the app-open ad (unit openAdsId). The splash screen shows it through
 * PageMultiDexApplication; when the app comes back to the foreground it is shown by itself while
 * app-open ads are enabled, ads may be shown and today's count is below openAdsLimit.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = "AppOpenManager";
    /** A loaded app-open ad expires after four hours. */
    private static final long AD_LIFETIME_MS = 4 * 60 * 60 * 1000L;

    private final Application application;
    /**
     * Null before any successful load and again once the ad has been handed to a show.
     */
    private AppOpenAd appOpenAd;
    /**
     * elapsedRealtime reading taken at load, compared with AD_LIFETIME_MS.
     */
    private long loadTime;
    private boolean loading;
    private boolean showingAd;
    private Activity currentActivity;
    /**
     * Started minus stopped activities; zero means no activity is visible.
     */
    private int startedActivities;
    /**
     * Stays false through the first activity start, so the launch itself never triggers an ad
     * here.
     */
    private boolean launched;

    public interface AdCompletionCallback {
        void onComplete();
    }

    public AppOpenManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    public boolean isAdAvailable() {
        // Example: an ad loaded at elapsed time 1,000 ms counts as available up to 14,400,999 ms
        // and not from 14,401,000 ms on.
        return appOpenAd != null && SystemClock.elapsedRealtime() - loadTime < AD_LIFETIME_MS;
    }

    public void fetchAd() {
        // No request goes out while a load is in flight or a fresh ad is held; a failed load only
        // clears the flag, so the next call tries again.
        if (loading || isAdAvailable()) {
            return;
        }
        loading = true;
        AppOpenAd.load(application, PageMultiDexApplication.openAdsId, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull AppOpenAd ad) {
                loading = false;
                appOpenAd = ad;
                loadTime = SystemClock.elapsedRealtime();
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError error) {
                loading = false;
                Log.d(TAG, "app-open ad not loaded: " + error);
            }
        });
    }

    /** Shows the ad over the current screen, or calls back at once when there is none to show. */
    public void showAdIfAvailable(AdCompletionCallback callback) {
        // Every case that shows nothing calls back at once, so callers can always continue from
        // the callback.
        if (showingAd || !isAdAvailable() || currentActivity == null) {
            callback.onComplete();
            return;
        }
        AppOpenAd ad = appOpenAd;
        // Clearing the field before showing means the same ad is never shown twice, and
        // isAdAvailable is false until a new load finishes.
        appOpenAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                // The count rises when the ad actually appears, not when showing is requested.
                PageMultiDexApplication.preferences.setOpenAdsShownCount(PageMultiDexApplication.preferences.getOpenAdsShownCount() + 1);
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                showingAd = false;
                callback.onComplete();
                // Only a dismissal starts the next load; after a failed show the slot stays empty
                // until fetchAd is next called.
                fetchAd();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError error) {
                showingAd = false;
                callback.onComplete();
            }
        });
        showingAd = true;
        ad.show(currentActivity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Set on start as well as on resume so an ad shown from this start appears over the
        // activity being started.
        currentActivity = activity;
        // The first start is the launch, which the splash screen handles.
        if (startedActivities++ == 0 && launched
                && PageMultiDexApplication.isAppOpenEnabled()
                && PageMultiDexApplication.canShowAds()
                && PageMultiDexApplication.preferences.getOpenAdsShownCount() < PageMultiDexApplication.openAdsLimit) {
            showAdIfAvailable(() -> { });
        }
        // Set after the check, so the very first start sees false.
        launched = true;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        startedActivities--;
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Only the activity still recorded is cleared; destroying an older one leaves the front
        // activity in place.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }
}
