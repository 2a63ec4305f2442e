package ads;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.elmeria.smsprint.PageMultiDexApplication;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Holds the loaded interstitial and rewarded ads and shows them. Every show call ends in exactly
 * one callback, so callers go on whether or not an ad was shown.
 */
public class AdManager {
    private static final String TAG = "AdManager";
    private static AdManager instance;

    private Context context;
    private boolean initialized;
    private InterstitialAd interstitialAd;
    private boolean reloadInterstitial;
    /** elapsedRealtime when the last interstitial closed; 0 before the first one. */
    private long lastInterstitialTime;
    private RewardedAd rewardedAd;
    private boolean rewardedLoading;

    public interface InterstitialCallback {
        /** No ad was shown: go on at once. */
        void onProceed();

        void onAdClosed();
    }

    /**
     * Callers override the members they need. onRewarded hands on to onRewardEarned, so either
     * name receives the reward.
     */
    public interface RewardCallback {
        default void onRewarded(RewardItem reward) {
            onRewardEarned(reward);
        }

        default void onRewardEarned(RewardItem reward) {
        }

        /** No rewarded ad could be shown. */
        default void onRewardUnavailable() {
        }

        default void onAdClosed() {
        }
    }

    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void initialize(Context context) {
        this.context = context.getApplicationContext();
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /** With reloadAfterShow, a new interstitial (general unit) is loaded when this one closes. */
    public void loadInterstitialAd(String adUnitId, boolean reloadAfterShow) {
        reloadInterstitial = reloadAfterShow;
        InterstitialAd.load(context, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                interstitialAd = ad;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError error) {
                interstitialAd = null;
                Log.d(TAG, "interstitial not loaded: " + error);
            }
        });
    }

    public boolean isInterstitialReady() {
        return interstitialAd != null;
    }

    public void showInterstitialAd(InterstitialCallback callback, Activity activity) {
        if (interstitialAd == null) {
            callback.onProceed();
            return;
        }
        InterstitialAd ad = interstitialAd;
        interstitialAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                lastInterstitialTime = SystemClock.elapsedRealtime();
                callback.onAdClosed();
                if (reloadInterstitial) {
                    loadInterstitialAd(PageMultiDexApplication.internAdsId, true);
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError error) {
                callback.onProceed();
            }
        });
        ad.show(activity);
    }

    /**
     * Shows the interstitial only when internFrequency milliseconds have passed since the last
     * one closed; otherwise, or with no ad loaded, goes on at once.
     */
    public void showInterstitialWithInterval(InterstitialCallback callback, Activity activity) {
        if (lastInterstitialTime != 0
                && SystemClock.elapsedRealtime() - lastInterstitialTime < PageMultiDexApplication.internFrequency) {
            callback.onProceed();
            return;
        }
        showInterstitialAd(callback, activity);
    }

    public void loadRewardedAd(Context context) {
        if (rewardedAd != null || rewardedLoading) {
            return;
        }
        rewardedLoading = true;
        RewardedAd.load(context, PageMultiDexApplication.rewardedAdsId, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull RewardedAd ad) {
                rewardedLoading = false;
                rewardedAd = ad;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError error) {
                rewardedLoading = false;
                Log.d(TAG, "rewarded ad not loaded: " + error);
            }
        });
    }

    public boolean isRewardedReady() {
        return rewardedAd != null;
    }

    public void showRewardedAd(Activity activity, RewardCallback callback) {
        if (rewardedAd == null) {
            callback.onRewardUnavailable();
            return;
        }
        RewardedAd ad = rewardedAd;
        rewardedAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                callback.onAdClosed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError error) {
                callback.onRewardUnavailable();
            }
        });
        ad.show(activity, callback::onRewarded);
    }

    /**
     * Loads a native ad into the container card: shown with its headline when one arrives, the
     * card hidden when none does. layoutType picks the caller's template size; there is one
     * template here.
     */
    public void loadNativeAd(Activity activity, CardView container, int layoutType, String adUnitId) {
        new AdLoader.Builder(activity, adUnitId)
                .forNativeAd(nativeAd -> {
                    NativeAdView adView = new NativeAdView(activity);
                    TextView headline = new TextView(activity);
                    headline.setText(nativeAd.getHeadline());
                    adView.addView(headline);
                    adView.setHeadlineView(headline);
                    adView.setNativeAd(nativeAd);
                    container.removeAllViews();
                    container.addView(adView);
                    container.setVisibility(View.VISIBLE);
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError error) {
                        container.setVisibility(View.GONE);
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }
}
