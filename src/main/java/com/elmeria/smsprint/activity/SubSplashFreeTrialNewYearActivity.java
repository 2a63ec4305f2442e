/*
 * Presents a subscription paywall offering a free trial, a monthly plan and a weekly sale plan,
 * priced from preferences, with a close control that appears after five seconds. Button clicks go
 * through BillingViewModel.subscribeNow. The resulting buyEvent launches the billing flow on the
 * application's shared BillingClientLifecycle, and purchase updates are registered through
 * SubscriptionStatusViewModel. A successful-purchase broadcast, received while registered from
 * onResume, saves the purchased flag and moves on. Back and close share one routing that depends
 * on the splash page name and splash case and may show an interstitial first.
 */
package com.elmeria.smsprint.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import com.android.billingclient.api.Purchase;
import com.elmeria.smsprint.PageMultiDexApplication;
import com.elmeria.smsprint.R;
import com.elmeria.smsprint.databinding.ActivitySubSplashFreeTrialNewYearBinding;
import com.elmeria.smsprint.inapp.billing.BillingClientLifecycle;

import ads.AdManager;
import ads.EventLogger;
import ads.UiHelper;

import java.util.List;

import app.data.Permissions;

public class SubSplashFreeTrialNewYearActivity extends AppCompatActivity {

    private ActivitySubSplashFreeTrialNewYearBinding binding;
    /**
     * Kept so a restarted countdown cancels the previous one and onDestroy can stop it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Shared billing client from the application; this screen launches flows on it and observes
     * its purchase updates.
     */
    private BillingClientLifecycle billingClientLifecycle;
    private BillingViewModel billingViewModel;
    private SubscriptionStatusViewModel subscriptionViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySubSplashFreeTrialNewYearBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Logs the screen and an open event carrying a style parameter that identifies this
        // variant.
        EventLogger.logScreen("sub_splash_page", "screen");
        Bundle params = new Bundle();
        params.putString("style", "SUB_SPLASH_FREE_TRIAL_COMPARED_NEW_YEAR");
        EventLogger.logEventWithParams("sp_open_subscription_splash_activity", params);
        initView();
        // billingViewModel must exist before any button set up by clickButton is pressed, because
        // each purchase listener calls it.
        initBilling();
        clickButton();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the timer keeps onFinish from editing views after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Reverses the app-open change from onStart and resets the sub-splash-showing preference.
        PageMultiDexApplication.setAppOpenEnabled(true);
        PageMultiDexApplication.preferences.setSubSplashShowing(false);
    }

    private void clickButton() {
        // Close reuses onBackPressed, so both leave through the same routing.
        binding.btnClose.setOnClickListener(v -> {
            EventLogger.logEvent("sp_close_sub_splash");
            onBackPressed();
        });
        // Purchase buttons only log and request a SKU; the billing screen opens when buyEvent
        // later emits parameters.
        binding.buttonFreeTrial.setOnClickListener(v -> {
            EventLogger.logEvent("sp_click_free_trial_subscription_splash_newyear");
            EventLogger.logScreenClick("sub_splash_free_trial_new_year_page", "screen", "btn_free_trial_subs");
            billingViewModel.subscribeNow(PageMultiDexApplication.freeTrialSkuSplash);
        });
        binding.buttonMonth.setOnClickListener(v -> {
            EventLogger.logEvent("sp_click_monthly_subscription_splash_newyear");
            EventLogger.logScreenClick("sub_splash_free_trial_new_year_page", "screen", "btn_monthly_subs");
            billingViewModel.subscribeNow(PageMultiDexApplication.monthlySkuSplash);
        });
        // The weekly option uses the weekly sale SKU, matching the price shown in initView.
        binding.buttonWeek.setOnClickListener(v -> {
            EventLogger.logEvent("sp_click_weekly_sale_subscription_splash_newyear");
            EventLogger.logScreenClick("sub_splash_free_trial_new_year_page", "screen", "btn_weekly_subs");
            billingViewModel.subscribeNow(PageMultiDexApplication.weeklySaleOffNewYearSku);
        });
        binding.btnPolicy.setOnClickListener(v -> {
            UiHelper.openUrl(SubSplashFreeTrialNewYearActivity.this, getString(R.string.privacy));
        });
    }

    private void initBilling() {
        billingClientLifecycle = ((PageMultiDexApplication) getApplication()).getBillingLifecycle();
        // The billing client is added as an observer of this activity's lifecycle.
        getLifecycle().addObserver(billingClientLifecycle);
        // Both view models are scoped to this activity by ViewModelProviders and outlive
        // configuration changes.
        billingViewModel = ViewModelProviders.of(this).get(BillingViewModel.class);
        subscriptionViewModel = ViewModelProviders.of(this).get(SubscriptionStatusViewModel.class);
        billingViewModel.buyEvent.observe(this, billingFlowParams -> {
            // On non-null parameters the SKU counter goes up, then the billing flow starts with
            // this activity as host.
            if (billingFlowParams != null) {
                PageMultiDexApplication.incrementSkuCount();
                billingClientLifecycle.launchBillingFlow(this, billingFlowParams);
            }
        });
        billingClientLifecycle.purchaseUpdateEvent.observe(this, purchases -> {
            // Null updates are skipped; each non-null purchase list is registered.
            if (purchases != null) {
                registerPurchases(purchases);
            }
        });
    }

    /**
     * Sends each purchase's first SKU and its token to the subscription status view model, one
     * call per purchase.
     */
    private void registerPurchases(List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            String sku = purchase.getSkus().get(0);
            String token = purchase.getPurchaseToken();

            subscriptionViewModel.registerSubscription(sku, token);
        }
    }

    private void initView() {
        // The countdown starts before prices are set, so the close layout appears five seconds
        // after view setup.
        UiHelper.playAnimation(binding.animation);
        countdownExit();
        binding.textViewWeekPrice.setText(PageMultiDexApplication.preferences.getWeeklySaleOffNewYearSkuPrice());
        binding.textViewMonthPrice.setText(PageMultiDexApplication.preferences.getMonthlySkuSplashPrice());

        String freeTrialText = getResources().getString(R.string.txt_free_trial_splash);
        // If the resource is empty, the free-trial view keeps its layout text. Otherwise #### is
        // replaced by the stored free-trial price, and the HTML is rendered in compact mode.
        if (!freeTrialText.equals("")) {
            freeTrialText = freeTrialText.replace("####", PageMultiDexApplication.preferences.getFreeTrialSkuSplashPrice());
            binding.textViewFreeTrial.setText(Html.fromHtml(freeTrialText, Html.FROM_HTML_MODE_COMPACT));
        }
    }

    private void countdownExit() {
        // A running timer is cancelled and cleared first, so only one ever drives the countdown
        // label.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
            this.countDownTimer = null;
        }
        // Counts 5000 ms in 1000 ms steps; the label shows millisUntilFinished divided by 1000, so
        // 2500 ms shows 2.
        this.countDownTimer = new CountDownTimer(5 * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                binding.countDown.setText(String.valueOf(millisUntilFinished / 1000));
            }
            public void onFinish() {
                // At zero the number disappears and the close layout becomes visible.
                binding.countDown.setVisibility(View.GONE);
                binding.layoutClose.setVisibility(View.VISIBLE);
            }
        }.start();
    }

    private boolean checkPermission() {
        for (String string : Permissions.REQUIRED) {
            // Returns false on the first permission that reports -1, PERMISSION_DENIED; with no
            // required permissions it returns true.
            if (ContextCompat.checkSelfPermission(this, string) == -1) {
                return false;
            }
        }
        return true;
    }

    private void buySuccess() {
        // Runs on the purchase broadcast: a toast, the purchased flag saved, then home or the
        // permission screen depending on checkPermission.
        Toast.makeText(this, getResources().getString(R.string.txt_buy_success), Toast.LENGTH_SHORT).show();
        PageMultiDexApplication.preferences.setPurchased(true);
        startActivity(new Intent(this, checkPermission() ? MainActivity.class : PermissionActivity.class));
    }
    @Override
    public void onBackPressed() {
        // Only the splash and guide pages get custom routing; any other page uses the default back
        // behaviour.
        if (PageMultiDexApplication.splashPageName.equals("splash_page") ||
                PageMultiDexApplication.splashPageName.equals("guidline_page")) {
            // Without the permissions the flow goes on to the permission screen, not home.
            if (!checkPermission()) {
                startActivity(new Intent(this, PermissionActivity.class));
                return;
            }
            // Cases 3, 4, 8 and 9 open home directly; an unlisted value opens nothing and keeps
            // this screen.
            int code = PageMultiDexApplication.getSplashCase();
            switch (code) {
                case 3:
                case 4:
                case 8:
                case 9:
                    startActivity(new Intent(this, MainActivity.class));
                    break;
                case 5:
                    // Case 5 shows an interstitial only when the splash page led here; the guide
                    // page goes straight home.
                    if (!PageMultiDexApplication.splashPageName.equals("splash_page")) {
                        startActivity(new Intent(this, MainActivity.class));
                    } else {
                        // Needs both ad permission and a ready ad. Either callback then opens
                        // home, and otherwise home opens immediately.
                        if (PageMultiDexApplication.canShowAds() && AdManager.getInstance().isInterstitialReady()) {
                            AdManager.getInstance().showInterstitialAd(new AdManager.InterstitialCallback() {
                                @Override
                                public void onProceed() {
                                    startActivity(new Intent(SubSplashFreeTrialNewYearActivity.this, MainActivity.class));
                                }
                                @Override
                                public void onAdClosed() {
                                    startActivity(new Intent(SubSplashFreeTrialNewYearActivity.this, MainActivity.class));
                                }
                            }, this);
                        } else {
                            startActivity(new Intent(this, MainActivity.class));
                        }
                    }
                    break;
                case 10:
                case 11:
                case 12:
                    // Cases 10 to 12 try the interstitial for either page, falling back to opening
                    // home directly.
                    if (PageMultiDexApplication.canShowAds() && AdManager.getInstance().isInterstitialReady()) {
                        AdManager.getInstance().showInterstitialAd(new AdManager.InterstitialCallback() {
                            @Override
                            public void onProceed() {
                                startActivity(new Intent(SubSplashFreeTrialNewYearActivity.this, MainActivity.class));
                            }

                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(SubSplashFreeTrialNewYearActivity.this, MainActivity.class));
                            }
                        }, this);
                    } else {
                        startActivity(new Intent(this, MainActivity.class));
                    }
                    break;
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Calls buySuccess only for the successful-purchase action; other intents are ignored.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("ACTION_SUCCESSFUL_PURCHASE")) {
                buySuccess();
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // The field is nulled in onStop, so a new receiver is created here each time the screen
        // resumes after stopping.
        if (mBroadcastReceiver == null) {
            mBroadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent.getAction().equals("ACTION_SUCCESSFUL_PURCHASE")) {
                        buySuccess();
                    }
                }
            };
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_SUCCESSFUL_PURCHASE");
        // Not exported, so only broadcasts from within this app reach the receiver.
        registerReceiver(mBroadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Disables app-open while this screen is started; onDestroy enables it again.
        PageMultiDexApplication.setAppOpenEnabled(false);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mBroadcastReceiver != null) {
            try {
                // A failed unregister, for example of a receiver not registered, is printed and
                // ignored, and the field is nulled anyway.
                unregisterReceiver(mBroadcastReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mBroadcastReceiver = null;
        }
    }
}
