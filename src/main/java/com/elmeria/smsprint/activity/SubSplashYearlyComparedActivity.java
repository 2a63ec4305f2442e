/*
 * Shows a subscription offer with weekly, monthly and yearly buttons, then handles the purchase
 * and where the user goes next. onCreate inflates the layout, logs the screen, builds a purchase
 * receiver, fills in prices, starts a five-second countdown before the close control appears,
 * wires billing, and attaches click handlers. A tap asks BillingViewModel to subscribe. Its
 * buyEvent then launches the billing flow through the application's shared BillingClientLifecycle,
 * whose purchase updates go to SubscriptionStatusViewModel. A successful-purchase broadcast,
 * registered in onResume and removed in onStop, marks the user premium. Back navigation reads
 * static application state to choose the next screen, sometimes after an interstitial.
 */
package com.elmeria.smsprint.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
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
import com.elmeria.smsprint.databinding.ActivitySubSplashYearlyComparedBinding;
import com.elmeria.smsprint.inapp.billing.BillingClientLifecycle;

import ads.AdManager;
import ads.EventLogger;
import ads.UiHelper;

import java.util.List;

import app.data.Permissions;

public class SubSplashYearlyComparedActivity extends AppCompatActivity {
    /**
     * Created in onCreate, and recreated in onResume after onStop has nulled it; every instance
     * calls buySuccess for the purchase action.
     */
    private BroadcastReceiver mBroadcastReceiver;
    /**
     * Kept so that a new countdown and onDestroy can cancel the one that is running.
     */
    private CountDownTimer countDownTimer;
    public ActivitySubSplashYearlyComparedBinding binding;
    private BillingClientLifecycle billingClientLifecycle;
    private BillingViewModel billingViewModel;
    private SubscriptionStatusViewModel subscriptionViewModel;



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySubSplashYearlyComparedBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EventLogger.logScreen("sub_splash_page", "screen");
        Bundle params = new Bundle();
        params.putString("style", "SUB_SPLASH_YEARLY_COMPARED");
        EventLogger.logEventWithParams("sp_open_subscription_splash_activity", params);
        // This only builds the receiver. onResume registers it, and because onResume runs after
        // onCreate and the field is not null by then, it reuses this instance.
        this.mBroadcastReceiver = new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("ACTION_SUCCESSFUL_PURCHASE")) {
                    SubSplashYearlyComparedActivity.this.buySuccess();
                }
            }
        };
        // initView runs before initBilling, so the prices shown come from stored preferences and
        // not from a live query.
        initView();
        initBilling();
        clickButton();
    }

    private void clickButton() {
        binding.btnClose.setOnClickListener(view -> {
            EventLogger.logEvent("sp_close_sub_splash");
            EventLogger.logButtonClick("sub_splash_yearly", "screen", "btn_close_sub_splash_yearly");
            onBackPressed();
        });
        binding.buttonWeek.setOnClickListener(view -> {
            EventLogger.logEvent("sp_click_weekly_subscription_splash");
            EventLogger.logButtonClick("sub_splash_yearly", "screen", "btn_weekly_subs");
            // subscribeNow does not start billing here; the request comes back through buyEvent,
            // observed in initBilling.
            billingViewModel.subscribeNow(PageMultiDexApplication.weeklySkuSplash);
        });
        binding.buttonMonth.setOnClickListener(view -> {
            EventLogger.logEvent("sp_click_monthly_subscription_splash");
            EventLogger.logButtonClick("sub_splash_yearly", "screen", "btn_monthly_subs");
            billingViewModel.subscribeNow(PageMultiDexApplication.monthlySkuSplash);
        });
        binding.buttonYear.setOnClickListener(view -> {
            EventLogger.logEvent("sp_click_yearly_subscription_splash");
            EventLogger.logButtonClick("sub_splash_yearly", "screen", "btn_yearly_subs");
            billingViewModel.subscribeNow(PageMultiDexApplication.yearlySkuSplash);
        });
    }

    /**
     * Any earlier timer is cancelled first, so two countdowns never write to the same label.
     */
    private void countdownExit() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Runs for 5000 ms with 1000 ms ticks. The label shows whole seconds left, because integer
        // division truncates, so 4999 ms shows 4.
        countDownTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.countDown.setText(String.valueOf(millisUntilFinished / 1000));

            }

            @Override
            public void onFinish() {
                // When the timer finishes, the label is hidden and the close layout is shown, so
                // the close button appears only after about five seconds.
                binding.countDown.setVisibility(View.GONE);

                binding.layoutClose.setVisibility(View.VISIBLE);
            }
        }.start();
    }



    private void initView()
    {
        UiHelper.setupAnimation(binding.animation);
        countdownExit();
        binding.textViewWeekPrice.setText(PageMultiDexApplication.preferences.getWeeklySkuSplashPrice());
        binding.textViewMonthPrice.setText(PageMultiDexApplication.preferences.getMonthlySkuSplashPrice());
        binding.textViewYearPrice.setText(PageMultiDexApplication.preferences.getYearlySkuSplashPrice());

        // The policy string uses "####" as the slot for the yearly price. If the resource is
        // empty, the policy view is left as the layout defines it.
        String policyText = getResources().getString(R.string.subsplash_year_tos);
        if (!policyText.equals("")) {
            String priceText = policyText.replace("####", PageMultiDexApplication.preferences.getYearlySkuSplashPrice());
            // Html.fromHtml with a flags argument exists from API 24; older devices use the
            // single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.textViewPolicy.setText(Html.fromHtml(priceText, Html.FROM_HTML_MODE_COMPACT));
            } else {
                binding.textViewPolicy.setText(Html.fromHtml(priceText));
            }
        }
    }

    private void initBilling()
    {
        // Uses the billing lifecycle the application shares. Registering it as an observer lets it
        // react to this activity's lifecycle events.
        billingClientLifecycle = ((PageMultiDexApplication) getApplication()).getBillingLifecycle();
        getLifecycle().addObserver(billingClientLifecycle);
        billingViewModel = ViewModelProviders.of(this).get(BillingViewModel.class);
        subscriptionViewModel = ViewModelProviders.of(this).get(SubscriptionStatusViewModel.class);

        // A null buyParams is ignored. Otherwise the static SKU counter is incremented before the
        // purchase flow is launched from this activity.
        billingViewModel.buyEvent.observe(this, buyParams -> {
            if (buyParams != null) {
                PageMultiDexApplication.incrementSkuCount();
                billingClientLifecycle.launchBillingFlow(this, buyParams);
            }
        });
        // Each non-null purchase list is passed to registerPurchases, one registration per
        // purchase.
        billingClientLifecycle.purchaseUpdateEvent.observe(this, purchases -> {
            if (purchases != null) {
                registerPurchases(purchases);
            }
        });
    }

    private void registerPurchases(List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            // Only the first SKU of each purchase is taken as its type, and it is paired with that
            // purchase's token.
            String type = purchase.getSkus().get(0);
            String token = purchase.getPurchaseToken();
            subscriptionViewModel.registerSubscription(type, token);
        }
    }

    private boolean checkPermission() {
        for (String permission : Permissions.REQUIRED) {
            // -1 is PackageManager.PERMISSION_DENIED. The loop returns false at the first denied
            // permission, and true when all are granted or the list is empty.
            if (ContextCompat.checkSelfPermission(this, permission) == -1) {
                return false;
            }
        }
        return true;
    }

    private void buySuccess()
    {
        Toast.makeText(this, getResources().getString(R.string.buy_sub_success), Toast.LENGTH_SHORT).show();
        // The premium flag is stored before navigating. checkPermission then chooses between the
        // main screen and the permission screen.
        PageMultiDexApplication.preferences.setPremium(true);
        Intent goMain = new Intent(this, checkPermission() ? MainActivity.class : PermissionActivity.class);
        startActivity(goMain);
    }

    @Override
    public void onBackPressed() {
        // Opened from the splash or guide flow: continue to the main screen, possibly after an interstitial
        if (PageMultiDexApplication.splashPageName.equals("splash_page") || PageMultiDexApplication.splashPageName.equals("guidline_page")) {
            // Without the permissions the flow goes on to the permission screen, not home.
            if (!checkPermission()) {
                startActivity(new Intent(this, PermissionActivity.class));
                return;
            }
            // The splash case comes from the application. Cases 3, 4, 8 and 9 go straight home.
            // Case 5 may show an interstitial only when splashPageName is "splash_page". Cases
            // 10–12 may show one from either page. Any other value starts nothing and leaves the
            // user on this screen.
            switch (PageMultiDexApplication.getSplashCase()) {
                case 3:
                case 4:
                case 8:
                case 9:
                    startActivity(new Intent(SubSplashYearlyComparedActivity.this, MainActivity.class));
                    break;
                case 5:
                    if (PageMultiDexApplication.splashPageName.equals("splash_page")) {
                        if (PageMultiDexApplication.canShowAds() && AdManager.getInstance().isInterstitialReady()) {
                            // Both callbacks start MainActivity, so home opens whether the ad is
                            // closed or skipped.
                            AdManager.getInstance().showInterstitialAd(new AdManager.InterstitialCallback() {
                                @Override
                                public void onAdClosed() {
                                    startActivity(new Intent(SubSplashYearlyComparedActivity.this, MainActivity.class));
                                }

                                @Override
                                public void onProceed() {
                                    startActivity(new Intent(SubSplashYearlyComparedActivity.this, MainActivity.class));
                                }
                            }, this);
                        } else
                        {
                            startActivity(new Intent(SubSplashYearlyComparedActivity.this, MainActivity.class));
                        }
                    } else {
                        startActivity(new Intent(SubSplashYearlyComparedActivity.this, MainActivity.class));
                    }
                    break;
                case 10:
                case 11:
                case 12:
                    // An interstitial is shown only when ads are allowed and one is already
                    // loaded; otherwise home opens at once.
                    if (PageMultiDexApplication.canShowAds() && AdManager.getInstance().isInterstitialReady()) {
                        AdManager.getInstance().showInterstitialAd(new AdManager.InterstitialCallback() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(SubSplashYearlyComparedActivity.this, MainActivity.class));
                            }

                            @Override
                            public void onProceed() {
                                startActivity(new Intent(SubSplashYearlyComparedActivity.this, MainActivity.class));
                            }
                        }, this);
                    } else {
                        startActivity(new Intent(SubSplashYearlyComparedActivity.this, MainActivity.class));
                    }
                    break;
            }
        } else {
            // When opened from anywhere else, the default back handling applies.
            super.onBackPressed();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // App-open ads stay off while this screen is started. They are turned back on in
        // onDestroy, not in onStop.
        PageMultiDexApplication.setAppOpenEnabled(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops a pending onFinish from touching the views after the activity is
        // destroyed.
        if(countDownTimer !=null)
        {
            countDownTimer.cancel();
        }
        PageMultiDexApplication.setAppOpenEnabled(true);
        // Clears the stored flag that marks this screen as open.
        PageMultiDexApplication.preferences.setSubSplashOpen(false);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The null check and try/catch allow onStop to run even when nothing is registered.
        // Nulling the field makes onResume build a fresh receiver.
        if (this.mBroadcastReceiver != null) {
            try {
                unregisterReceiver(this.mBroadcastReceiver);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            this.mBroadcastReceiver = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers a return after onStop, which set the field to null.
        if (this.mBroadcastReceiver == null) {
            this.mBroadcastReceiver = new BroadcastReceiver() {
                public void onReceive(Context context, Intent intent) {
                    if (intent.getAction().equals("ACTION_SUCCESSFUL_PURCHASE")) {
                        SubSplashYearlyComparedActivity.this.buySuccess();
                    }
                }
            };
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_SUCCESSFUL_PURCHASE");
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app.
        registerReceiver(this.mBroadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }
}
