/*
 * Shows a subscription offer screen with free-trial, monthly and weekly-sale buttons whose prices
 * come from stored preferences, and reveals a close control after a five-second countdown. A
 * purchase button passes its SKU to BillingViewModel.subscribeNow, and the activity starts the
 * billing flow when buyEvent delivers parameters. Purchase updates from the shared
 * BillingClientLifecycle are registered with SubscriptionStatusViewModel. A receiver registered in
 * onResume handles ACTION_SUCCESSFUL_PURCHASE by storing the purchased flag and leaving for home
 * or the permission screen. Closing, or pressing back, routes onward using splashPageName and the
 * splash case, sometimes through an interstitial ad.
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
import com.elmeria.smsprint.databinding.ActivitySubSplashFreeTrialChristmasBinding;
import com.elmeria.smsprint.inapp.billing.BillingClientLifecycle;

import ads.AdManager;
import ads.EventLogger;
import ads.UiHelper;

import java.util.List;

import app.data.Permissions;

public class SubSplashFreeTrialChristmasActivity extends AppCompatActivity {

    private ActivitySubSplashFreeTrialChristmasBinding binding;
    /**
     * Held so countdownExit can cancel an earlier timer and onDestroy can stop the running one.
     */
    private CountDownTimer countDownTimer;
    /**
     * Billing client taken from the application object; it launches billing flows and publishes
     * purchase updates for this screen.
     */
    private BillingClientLifecycle billingClientLifecycle;
    private BillingViewModel billingViewModel;
    private SubscriptionStatusViewModel subscriptionViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivitySubSplashFreeTrialChristmasBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Logs the screen view, then an open event whose style parameter names this variant.
        EventLogger.logScreen("sub_splash_page", "screen");
        Bundle params = new Bundle();
        params.putString("style", "SUB_SPLASH_FREE_TRIAL_COMPARED_CHRISTMAS");
        EventLogger.logEventWithParams("sp_open_subscription_splash_activity", params);

        initView();
        // initBilling assigns billingViewModel, which every purchase button listener set up by
        // clickButton calls on a click.
        initBilling();
        clickButton();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops onFinish from changing the views of a destroyed screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Turns app-open back on after onStart switched it off, and clears the sub-splash-showing
        // flag in preferences.
        PageMultiDexApplication.setAppOpenEnabled(true);
        PageMultiDexApplication.preferences.setSubSplashShowing(false);
    }

    private void clickButton() {
        // Close acts exactly like the back key, so onBackPressed decides where the user goes.
        binding.btnClose.setOnClickListener(v -> {
            EventLogger.logEvent("sp_close_sub_splash");
            onBackPressed();
        });

        // Each purchase button logs its events and hands its SKU to subscribeNow; the billing
        // screen opens only when buyEvent emits.
        binding.buttonFreeTrial.setOnClickListener(v -> {
            EventLogger.logEvent("sp_click_free_trial_subscription_splash_christmas");
            EventLogger.logScreenClick("sub_splash_free_trial_christmas_page", "screen", "btn_free_trial_subs");
            billingViewModel.subscribeNow(PageMultiDexApplication.freeTrialSkuSplash);
        });

        binding.buttonMonth.setOnClickListener(v -> {
            EventLogger.logEvent("sp_click_monthly_subscription_splash_christmas");
            EventLogger.logScreenClick("sub_splash_free_trial_christmas_page", "screen", "btn_monthly_subs");
            billingViewModel.subscribeNow(PageMultiDexApplication.monthlySkuSplash);
        });

        binding.buttonWeek.setOnClickListener(v -> {
            EventLogger.logEvent("sp_click_weekly_sale_subscription_splash_christmas");
            EventLogger.logScreenClick("sub_splash_free_trial_christmas_page", "screen", "btn_weekly_subs");
            // The weekly button sells the weekly sale SKU, whose price initView shows from
            // getWeeklySaleOffNewYearSkuPrice.
            billingViewModel.subscribeNow(PageMultiDexApplication.weeklySaleOffNewYearSku);
        });

        binding.btnPolicy.setOnClickListener(v -> {
            UiHelper.openUrl(SubSplashFreeTrialChristmasActivity.this, getString(R.string.privacy));
        });
    }

    private void initBilling() {
        billingClientLifecycle = ((PageMultiDexApplication) getApplication()).getBillingLifecycle();
        // As an observer, the billing client receives this activity's lifecycle events.
        getLifecycle().addObserver(billingClientLifecycle);
        // ViewModelProviders scopes both view models to this activity, so they survive
        // configuration changes.
        billingViewModel = ViewModelProviders.of(this).get(BillingViewModel.class);
        subscriptionViewModel = ViewModelProviders.of(this).get(SubscriptionStatusViewModel.class);

        billingViewModel.buyEvent.observe(this, billingFlowParams -> {
            // Null parameters are ignored; otherwise the SKU counter is incremented before the
            // billing flow launches from this activity.
            if (billingFlowParams != null) {
                PageMultiDexApplication.incrementSkuCount();
                billingClientLifecycle.launchBillingFlow(this, billingFlowParams);
            }
        });

        billingClientLifecycle.purchaseUpdateEvent.observe(this, purchases -> {
            // Null purchase updates are dropped; a non-null list goes on to registerPurchases.
            if (purchases != null) {
                registerPurchases(purchases);
            }
        });
    }

    // Registers every returned purchase with the subscription status backend
    private void registerPurchases(List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            // Only the first SKU of each purchase is sent, together with that purchase's token.
            String sku = purchase.getSkus().get(0);
            String token = purchase.getPurchaseToken();

            subscriptionViewModel.registerSubscription(sku, token);
        }
    }

    private void initView() {
        // Starts the animation and the close countdown, then fills in the prices held in
        // preferences.
        UiHelper.playAnimation(binding.animation);
        countdownExit();
        binding.textViewWeekPrice.setText(PageMultiDexApplication.preferences.getWeeklySaleOffNewYearSkuPrice());
        binding.textViewMonthPrice.setText(PageMultiDexApplication.preferences.getMonthlySkuSplashPrice());

        String freeTrialText = getResources().getString(R.string.txt_free_trial_splash);
        // An empty resource leaves the free-trial view untouched. Otherwise each #### marker
        // becomes the stored free-trial price, and the text is parsed as compact HTML.
        if (!freeTrialText.equals("")) {
            freeTrialText = freeTrialText.replace("####", PageMultiDexApplication.preferences.getFreeTrialSkuSplashPrice());
            binding.textViewFreeTrial.setText(Html.fromHtml(freeTrialText, Html.FROM_HTML_MODE_COMPACT));
        }


    }

    private void countdownExit() {
        // An earlier timer is cancelled first, so two timers never update the same views.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
            this.countDownTimer = null;
        }
        // Runs for 5000 ms with a tick every 1000 ms. Integer division shows whole seconds left,
        // so 3999 ms shows 3.
        this.countDownTimer = new CountDownTimer(5 * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                binding.countDown.setText(String.valueOf(millisUntilFinished / 1000));
            }

            public void onFinish() {
                // When time runs out the number is hidden and the close layout is shown.
                binding.countDown.setVisibility(View.GONE);
                binding.layoutClose.setVisibility(View.VISIBLE);
            }
        }.start();
    }

    private boolean checkPermission() {
        for (String string : Permissions.REQUIRED) {
            // Returns false at the first permission whose check gives -1, the platform's
            // PERMISSION_DENIED value; an empty list gives true.
            if (ContextCompat.checkSelfPermission(this, string) == -1) {
                return false;
            }
        }
        return true;
    }

    private void buySuccess() {
        // Shows a toast and stores the purchased flag. It then opens home if every required
        // permission is granted, or the permission screen if not.
        Toast.makeText(this, getResources().getString(R.string.txt_buy_success), Toast.LENGTH_SHORT).show();
        PageMultiDexApplication.preferences.setPurchased(true);
        startActivity(new Intent(this, checkPermission() ? MainActivity.class : PermissionActivity.class));
    }
    @Override
    public void onBackPressed() {
        // Routing applies only when the splash or guide page led here; from anywhere else, normal
        // back handling runs.
        if (PageMultiDexApplication.splashPageName.equals("splash_page") ||
                PageMultiDexApplication.splashPageName.equals("guidline_page")) {
            // Without the permissions the flow goes on to the permission screen, not home.
            if (!checkPermission()) {
                startActivity(new Intent(this, PermissionActivity.class));
                return;
            }
            // The splash case picks the target. Cases 3, 4, 8 and 9 go straight home. A value not
            // listed starts nothing and leaves this screen open.
            int code = PageMultiDexApplication.getSplashCase();
            switch (code) {
                case 3:
                case 4:
                case 8:
                case 9:
                    startActivity(new Intent(this, MainActivity.class));
                    break;
                case 5:
                    // Case 5 tries an interstitial only when splash_page led here; from
                    // guidline_page it goes home directly.
                    if (!PageMultiDexApplication.splashPageName.equals("splash_page")) {
                        startActivity(new Intent(this, MainActivity.class));
                    } else {
                        // The ad is shown only when ads are allowed and one is ready. Both ad
                        // callbacks open home, and without an ad home opens at once.
                        if (PageMultiDexApplication.canShowAds() && AdManager.getInstance().isInterstitialReady()) {
                            AdManager.getInstance().showInterstitialAd(new AdManager.InterstitialCallback() {
                                @Override
                                public void onProceed() {
                                    startActivity(new Intent(SubSplashFreeTrialChristmasActivity.this, MainActivity.class));
                                }
                                @Override
                                public void onAdClosed() {
                                    startActivity(new Intent(SubSplashFreeTrialChristmasActivity.this, MainActivity.class));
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
                    // Cases 10 to 12 try the interstitial whichever page led here, with the same
                    // fallback to opening home directly.
                    if (PageMultiDexApplication.canShowAds() && AdManager.getInstance().isInterstitialReady()) {
                        AdManager.getInstance().showInterstitialAd(new AdManager.InterstitialCallback() {
                            @Override
                            public void onProceed() {
                                startActivity(new Intent(SubSplashFreeTrialChristmasActivity.this, MainActivity.class));
                            }

                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(SubSplashFreeTrialChristmasActivity.this, MainActivity.class));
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
     * Reacts to the purchase-success broadcast; the action check ignores any other intent.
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
        // onStop nulls the field after unregistering, so a new receiver is built here before
        // registering again.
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
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app.
        registerReceiver(mBroadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onStart() {
        super.onStart();
        // App-open stays off from here until onDestroy turns it back on.
        PageMultiDexApplication.setAppOpenEnabled(false);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mBroadcastReceiver != null) {
            // An exception from unregistering, such as for a receiver that is not registered, is
            // only printed, and the field is still cleared.
            try {
                unregisterReceiver(mBroadcastReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mBroadcastReceiver = null;
        }
    }
}
