/*
 * Shows a splash animation while a once-per-second countdown waits for remote config, billing
 * setup and ad loading, then routes the user to the main screen, the permission screen or a
 * subscription page. onCreate resets the daily open-ad counter, works out any notification-driven
 * target intent, starts the timer and lets the animation listener raise a finished flag. Each tick
 * reads static state on the application class and the instance flags below. Routing happens once
 * billing has started and the animation has ended, after which the timer cancels itself. If the
 * timer runs out first, onFinish falls back to openMainActivity.
 */
package com.elmeria.smsprint.activity;

import android.animation.Animator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import com.elmeria.smsprint.PageMultiDexApplication;
import com.elmeria.smsprint.databinding.ActivitySplashBinding;
import com.elmeria.smsprint.help.AppOpenManager;
import com.elmeria.smsprint.inapp.billing.BillingClientLifecycle;
import com.elmeria.smsprint.inapp.billing.BillingInAppClientLifecycle;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import ads.AdManager;
import ads.EventLogger;
import ads.UiHelper;

import app.data.AppState;
import app.data.Permissions;

import java.sql.Timestamp;
import java.util.Date;

public class SplashActivity extends AppCompatActivity {
    /**
     * Set on the first tick after remote config is fetched, so startBilling runs at most once per
     * timer and routing can require that billing has begun.
     */
    private boolean initialedBilling = false;
    /**
     * Keeps the interstitial load from being requested again on later ticks while the first load
     * is still pending.
     */
    private boolean initialedAds = false;
    /**
     * Keeps the open ad from being fetched more than once while the splash runs.
     */
    private boolean initialedOpenAds = false;
    /**
     * Guards the open-ad branches so a second open ad is never shown while one is already on
     * screen.
     */
    private boolean isShowingAd = false;
    /**
     * Raised by the animation listener in onCreate; routing in onTick waits for it so the
     * animation is never cut short.
     */
    private boolean playAnimationFinished = false;
    /**
     * Held so startTimer can cancel a previous timer and onDestroy can stop ticks after the screen
     * is gone.
     */
    private CountDownTimer countDownTimer;
    /**
     * Target chosen from notification extras in onCreate; when non-null it overrides the usual
     * destination in openMainActivity and openSubscriptionSplash.
     */
    private Intent intentWillCome;


    private ActivitySplashBinding binding;

    /**
     * Returns a subscription screen only when the launch extras carry notification_subs set to
     * true, and null otherwise. A missing page becomes "" and a missing style becomes
     * "sub_notification_page". For example, with no page and style "SUB_SPLASH_YEARLY_COMPARED",
     * the yearly compared screen is chosen. Any other style leads to the free-trial screen.
     */
    private Intent getIntentWillCome() {
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            try {
                if (intent.getExtras().getBoolean("notification_subs")) {
                    String page = intent.getExtras().getString("subscription_page") != null ? intent.getExtras().getString("subscription_page") : "";
                    String style = intent.getExtras().getString("subscription_style") != null ? intent.getExtras().getString("subscription_style") : "sub_notification_page";

                    // Records the notification page as the splash source whenever the notification
                    // flag is set, whichever screen is returned.
                    PageMultiDexApplication.splashPageName = "sub_notification_page";

                    if (page.equals("sub_notification_page")) {
                        return new Intent(this, SubNotificationCustomActivity.class);
                    } else {
                        if ("SUB_SPLASH_YEARLY_COMPARED".equals(style)) {
                            return new Intent(this, SubSplashYearlyComparedActivity.class);
                        } else {
                            return new Intent(this, SubSplashFreeTrialActivity.class);
                        }
                    }
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Parses the remote value as fixed-position HH:MM:SS into milliseconds. For example,
     * "02:30:15" gives 2*3,600,000 + 30*60,000 + 15*1,000 = 9,015,000 ms. Seconds are taken from
     * index 6 to the end. A shorter or non-numeric string throws instead of returning a value.
     */
    private long getSubTimeOffer() {
        String subOffer = FirebaseRemoteConfig.getInstance().getString("BIG_SUB_TIME_OFFER");
        String hours = subOffer.substring(0, 2);
        String minutes = subOffer.substring(3, 5);
        String seconds = subOffer.substring(6);
        return Long.parseLong(hours) * 60 * 60 * 1000 + Long.parseLong(minutes) * 60 * 1000 + Long.parseLong(seconds) * 1000;
    }

    /**
     * Attaches both billing clients to this activity's lifecycle so they follow its start and
     * stop.
     */
    private void startBilling() {
        BillingClientLifecycle billingClientLifecycle = ((PageMultiDexApplication) getApplication()).getBillingLifecycle();
        getLifecycle().addObserver(billingClientLifecycle);

        BillingInAppClientLifecycle billingInAppClientLifecycle = ((PageMultiDexApplication) getApplication()).getInAppBillingLifecycle();
        getLifecycle().addObserver(billingInAppClientLifecycle);

        BillingViewModel billingViewModel = ViewModelProviders.of(this).get(BillingViewModel.class);
        // Marks the user as having a subscription if either the device reports one or the stored
        // subscribed flag is set; otherwise it clears it.
        if (billingViewModel.deviceHasSubscription() || PageMultiDexApplication.preferences.isSubscribed()) {
            PageMultiDexApplication.preferences.setHasSubscription(true);
        } else {
            PageMultiDexApplication.preferences.setHasSubscription(false);
        }

    }

    private void openGuideline() {
        startActivity(new Intent(this, PermissionActivity.class));
    }

    /**
     * The notification target wins; otherwise the main screen opens only when every listed
     * permission is granted, else the permission screen.
     */
    private void openMainActivity() {
        if (intentWillCome != null) {
            startActivity(intentWillCome);
        } else {
            if (hasPermissions()) {
                startActivity(new Intent(this, MainActivity.class));
            } else {
                startActivity(new Intent(this, PermissionActivity.class));
            }
        }
    }

    private void openSubscriptionSplash() {
        // Leaves a pending subscription splash flagged for every page except the notification
        // page, which instead runs the timed offer below.
        if (!PageMultiDexApplication.getSubscriptionPage().equals("sub_notification_page"))
            PageMultiDexApplication.preferences.setSplashSubscriptionPending(true);
        PageMultiDexApplication.splashPageName = "splash_page";
        if (intentWillCome == null) {
            if (PageMultiDexApplication.getSubscriptionPage().equals("sub_notification_page")) {
                if (PageMultiDexApplication.preferences.isSubNotificationAvailable()) {
                    // A stored purchase time of 0 means no offer window is running yet, so a new
                    // one starts now with the full offer duration.
                    if (PageMultiDexApplication.preferences.getSubPurchaseTime() == 0) {
                        Timestamp curTimestamp = new Timestamp(System.currentTimeMillis());
                        PageMultiDexApplication.preferences.setSubPurchaseTime(curTimestamp.getTime());
                        AppState.lastUpdateTime = getSubTimeOffer();
                        startActivity(new Intent(this, SubNotificationCustomActivity.class));
                    } else {
                        Timestamp curTimestamp = new Timestamp(System.currentTimeMillis());
                        long startTime = PageMultiDexApplication.preferences.getSubPurchaseTime();
                        long subTimeOffer = getSubTimeOffer();
                        long miliBetweenNow = curTimestamp.getTime() - startTime;
                        // Shows the countdown offer while it is still inside the window. For
                        // example, an offer of 9,015,000 ms started 1,000,000 ms ago leaves
                        // 8,015,000 ms. Once the window is over, the pending flag and start time
                        // are cleared and the free-trial screen opens instead.
                        if (miliBetweenNow <= subTimeOffer) {
                            AppState.lastUpdateTime = subTimeOffer - miliBetweenNow;
                            startActivity(new Intent(this, SubNotificationCustomActivity.class));
                        } else {
                            PageMultiDexApplication.preferences.setSplashSubscriptionPending(false);
                            PageMultiDexApplication.preferences.setSubPurchaseTime(0);
                            startActivity(new Intent(this, SubSplashFreeTrialActivity.class));
                        }
                    }
                } else {
                    startActivity(new Intent(this, SubSplashFreeTrialActivity.class));
                }
            } else {
                switch (PageMultiDexApplication.getSubscriptionStyle()) {
                    case "SUB_SPLASH_FREE_TRIAL_COMPARED_NEW_YEAR":
                        startActivity(new Intent(this, SubSplashFreeTrialNewYearActivity.class));
                        break;

                    case "SUB_SPLASH_FREE_TRIAL_COMPARED_CHRISTMAS":
                        startActivity(new Intent(this, SubSplashFreeTrialChristmasActivity.class));
                        break;

                    case "SUB_SPLASH_YEARLY_COMPARED":
                        startActivity(new Intent(this, SubSplashYearlyComparedActivity.class));
                        break;

                    case "SUB_SPLASH_FREE_TRIAL_COMPARED":
                        startActivity(new Intent(this, SubSplashFreeTrialActivity.class));
                        break;

                    // An unknown style starts no activity, so the splash stays on screen.
                    default:
                        break;
                }
            }
        } else {
            startActivity(intentWillCome);
        }
    }

    /**
     * Cancels any running timer before starting a new one that ticks every 1000 ms for
     * millisFuture ms.
     */
    private void startTimer(long millisFuture) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(millisFuture, 1000) {
            public void onTick(long millisUntilFinished) {

                // Billing waits for remote config, because startBilling's subscription check runs
                // after the app's remote settings have loaded.
                if(PageMultiDexApplication.remoteConfigFetched && !initialedBilling) {
                    initialedBilling = true;
                    startBilling();
                }

                // Ad loading and routing run only for users who have not finished onboarding, and
                // only once ads are initialized and remote config is fetched. For onboarded users
                // a tick only starts billing, so they leave through onFinish after the 4-second
                // wait.
                if (!PageMultiDexApplication.preferences.isOnboardingDone() && AdManager.getInstance().isInitialized() && PageMultiDexApplication.remoteConfigFetched) {

                    if(!AdManager.getInstance().isInterstitialReady() && !initialedAds) {
                        initialedAds = true;
                        // Splash cases 1, 4 and 9, and case 7 during an active subscription flow,
                        // load the general interstitial unit. All other cases load the
                        // splash-specific unit.
                        if(PageMultiDexApplication.getSplashCase() == 1 || PageMultiDexApplication.getSplashCase() == 4 || (PageMultiDexApplication.preferences.isSubscriptionFlowActive() && PageMultiDexApplication.getSplashCase() == 7) || PageMultiDexApplication.getSplashCase() == 9) {
                            AdManager.getInstance().loadInterstitialAd(PageMultiDexApplication.internAdsId, true);
                        }
                        else {
                            AdManager.getInstance().loadInterstitialAd(PageMultiDexApplication.internSplashAdsId, true);
                        }
                    }

                    // Open ads are fetched while today's shown count is under the limit. Cases 6
                    // to 12 fetch one regardless of that count.
                    if(!PageMultiDexApplication.isOpenAdAvailable() && !initialedOpenAds && (PageMultiDexApplication.preferences.getOpenAdsShownCount() < PageMultiDexApplication.openAdsLimit || PageMultiDexApplication.getSplashCase() == 6 || PageMultiDexApplication.getSplashCase() == 7 || PageMultiDexApplication.getSplashCase() == 8 || PageMultiDexApplication.getSplashCase() == 9 || PageMultiDexApplication.getSplashCase() == 10 || PageMultiDexApplication.getSplashCase() == 11 || PageMultiDexApplication.getSplashCase() == 12)) {
                        initialedOpenAds = true;
                        PageMultiDexApplication.fetchOpenAd();
                    }

                    // Routing needs both billing started and the animation finished. A tick that
                    // arrives earlier does nothing here, and the next tick checks again.
                    if (initialedBilling && playAnimationFinished) {
                        if (PageMultiDexApplication.preferences.isOnboardingDone()) {
                            if(hasPermissions()) startActivity(new Intent(SplashActivity.this, MainActivity.class));
                            else startActivity(new Intent(SplashActivity.this, PermissionActivity.class));
                        }
                        else if(PageMultiDexApplication.preferences.isSubscriptionFlowActive()) {
                            PageMultiDexApplication.preferences.setSubscriptionFlowActive(false);
                            startActivity(new Intent(SplashActivity.this, PermissionActivity.class));
                        }
                        else {
                            // Case 1 goes straight on. Case 2 and cases 3 and 5 show an
                            // interstitial first when ads are allowed and one is ready. Case 4
                            // goes straight to the subscription page. Cases 6, 7, 8, 10 and 12
                            // show an open ad before the permission screen, and cases 9 and 11
                            // show one before the subscription page. Any other value starts
                            // nothing, but the timer is still cancelled.
                            switch (PageMultiDexApplication.getSplashCase()) {
                                case 1:
                                    openMainActivity();
                                    break;

                                case 2:
                                    if(PageMultiDexApplication.canShowAds()) {
                                        if(AdManager.getInstance().isInterstitialReady()) {
                                            // Both callbacks continue to the same screen, so a
                                            // closed ad and a skipped ad lead to the same place.
                                            AdManager.getInstance().showInterstitialAd(new AdManager.InterstitialCallback() {
                                                @Override
                                                public void onAdClosed() {
                                                    openMainActivity();
                                                }

                                                @Override
                                                public void onProceed() {
                                                    openMainActivity();
                                                }
                                            }, SplashActivity.this);
                                        } else {
                                            openMainActivity();
                                        }
                                    } else {
                                        openMainActivity();
                                    }

                                    break;

                                case 3:
                                case 5:
                                    if(PageMultiDexApplication.canShowAds()) {
                                        if(AdManager.getInstance().isInterstitialReady()) {
                                            AdManager.getInstance().showInterstitialAd(new AdManager.InterstitialCallback() {
                                                @Override
                                                public void onAdClosed() {
                                                    openSubscriptionSplash();
                                                }

                                                @Override
                                                public void onProceed() {
                                                    openSubscriptionSplash();
                                                }
                                            }, SplashActivity.this);
                                        } else {
                                            openSubscriptionSplash();
                                        }
                                    } else {
                                        openSubscriptionSplash();
                                    }

                                    break;

                                case 4:
                                    openSubscriptionSplash();
                                    break;

                                case 6:
                                case 7:
                                case 8:
                                case 10:
                                case 12:
                                    // Without an available open ad, the flow moves on at once
                                    // rather than waiting for one.
                                    if(PageMultiDexApplication.isOpenAdAvailable() && !isShowingAd) {
                                        isShowingAd = true;
                                        PageMultiDexApplication.showOpenAd(new AppOpenManager.AdCompletionCallback() {
                                            @Override
                                            public void onComplete() {
                                                openGuideline();
                                            }
                                        });
                                    } else {
                                        openGuideline();
                                    }
                                    break;

                                case 9:
                                case 11:
                                    if(PageMultiDexApplication.isOpenAdAvailable() && !isShowingAd) {
                                        isShowingAd = true;
                                        PageMultiDexApplication.showOpenAd(new AppOpenManager.AdCompletionCallback() {
                                            @Override
                                            public void onComplete() {
                                                openSubscriptionSplash();
                                            }
                                        });
                                    } else {
                                        openSubscriptionSplash();
                                    }
                                    break;
                            }
                        }
                        // Stops the timer after routing so later ticks and onFinish cannot start a
                        // second screen.
                        this.cancel();
                    }
                }
            }

            // Runs when no tick has routed in time, for example when the animation or remote
            // config is slow, or for onboarded users.
            public void onFinish() {
                openMainActivity();
            }
        };
        countDownTimer.start();
    }

    /**
     * Returns false at the first denied permission. An empty permission list counts as all
     * granted.
     */
    private boolean hasPermissions() {
        for (String permission : Permissions.permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Closes every activity in the task, so back from the splash leaves the app instead of
        // returning to an earlier screen.
        finishAffinity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());


        EventLogger.logEvent("splash_page", "screen");
        // Compares today's date as a dd/MM/yyyy string with the stored one. On the first launch of
        // a new day it stores the new date and resets the open-ad count, which restarts the daily
        // limit used in onTick.
        if(!PageMultiDexApplication.preferences.getLastOpenDate().equals(UiHelper.formatDate(new Date(), "dd/MM/yyyy"))) {
            PageMultiDexApplication.preferences.setLastOpenDate(UiHelper.formatDate(new Date(), "dd/MM/yyyy"));
            PageMultiDexApplication.preferences.setOpenAdsShownCount(0);
        }
        // Update session.
        PageMultiDexApplication.preferences.setAppLaunched(true);
        PageMultiDexApplication.preferences.setSessionStarted(true);

        // Get which intent will open.
        intentWillCome = getIntentWillCome();

        // Start the timer.
        long waitTime = PageMultiDexApplication.preferences.isOnboardingDone() ? 4000 : 30000;
        // The timer is 4000 ms for onboarded users and 30000 ms otherwise, giving first-time users
        // more time for config, billing and ads before the fallback.
        startTimer(waitTime);

        // Splash animation.
        binding.splashAnimation.playAnimation();
        // The listener is added right after playAnimation, and the end callback raises the flag
        // that routing waits for.
        binding.splashAnimation.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // Shows the animation view and hides the static splash layout while the animation
                // plays.
                binding.splashAnimation.setVisibility(View.VISIBLE);
                binding.llSplash.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Set before the views switch, so the next tick can route as soon as billing has
                // also started.
                playAnimationFinished = true;

                binding.splashAnimation.setVisibility(View.GONE);
                // Swaps back to the static splash layout so the screen is not blank while routing
                // still waits on billing or ads.
                binding.llSplash.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancels the timer so no tick or onFinish starts an activity from a destroyed splash.
        if (countDownTimer != null) countDownTimer.cancel();
    }
}
