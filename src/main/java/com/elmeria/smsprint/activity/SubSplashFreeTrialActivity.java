/*
 * Shows a subscription paywall reached from the splash flow, with free-trial, monthly and weekly
 * options plus a close button that appears after five seconds. Each option button passes its
 * application-wide SKU to the billing view model's subscribeNow. The view model's buyEvent
 * observer then launches the subscription billing flow, and each purchase update is registered
 * with the subscription status view model. Success arrives through a non-exported
 * "ACTION_SUCCESSFUL_PURCHASE" receiver, which is registered in onResume and removed in onStop. It
 * sets the purchased flag and opens home or the permission screen. Back and close share the
 * splash-case routing, sometimes through an interstitial ad.
 */
package com.elmeria.smsprint.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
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
import com.elmeria.smsprint.databinding.ActivitySubSplashFreeTrialBinding;
import com.elmeria.smsprint.inapp.billing.BillingClientLifecycle;

import ads.AdManager;
import ads.EventLogger;
import ads.UiHelper;

import java.util.List;

import app.data.Permissions;

/**
 * Activity hiển thị subscription
 */
public class SubSplashFreeTrialActivity extends AppCompatActivity {
    /**
     * View binding inflated in onCreate before initView and clickButton touch any view.
     */
    private ActivitySubSplashFreeTrialBinding binding;
    /**
     * Five-second close-button timer; kept so it can be cancelled on restart and in onDestroy.
     */
    private CountDownTimer countDownTimer;
    private BillingViewModel billingViewModel;
    /**
     * Purchase-success receiver. onStop sets it to null, so onResume builds a new one before
     * registering it again.
     */
    private BroadcastReceiver mBroadcastReceiver;
    private SubscriptionStatusViewModel subscriptionViewModel;
    private BillingClientLifecycle billingClientLifecycle;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Built before super.onCreate but registered only in onResume, after the views exist.
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("ACTION_SUCCESSFUL_PURCHASE")) {
                    buySuccess();
                }
            }
        };
        super.onCreate(savedInstanceState);
        binding = ActivitySubSplashFreeTrialBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EventLogger.logScreenView("sub_splash_page", "screen");
        Bundle bundle = new Bundle();
        bundle.putString("style", "SUB_SPLASH_FREE_TRIAL_COMPARED");
        EventLogger.logEventWithParams("sp_open_subscription_splash_activity", bundle);
        initView();
        // Assigns billingViewModel, which the option buttons read when clicked.
        initBilling();
        clickButton();
    }

    /**
     * Xử lý sự kiện khi mua hàng thành công
     */
    private void buySuccess() {
        Toast.makeText(this, getResources().getString(R.string.success), Toast.LENGTH_SHORT).show();
        // Only the subscription purchase flag is set here; this activity is not finished and stays
        // beneath the next screen.
        PageMultiDexApplication.preferences.setPurchased(true);
        // Any denied permission sends the user to PermissionActivity instead of home.
        startActivity(new Intent(this, checkPermission() ? MainActivity.class : PermissionActivity.class));
    }

    /**
     * kiểm tra quyền
     *
     * @return cấp quyền trả về true
     */
    private boolean checkPermission() {
        // Returns false on the first denied permission; an empty list yields true.
        for (String permission : Permissions.permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    /**
     * xử lý sự kiện click widget
     */
    private void clickButton() {
        binding.btnClose.setOnClickListener(view -> {
            EventLogger.logEvent("sp_close_sub_splash");
            EventLogger.logScreenAction("sub_splash_free_trial_christmas_page", "screen", "btn_close_sub_splash_free_trial");
            // Close uses the same routing as the system back key.
            onBackPressed();
        });
        binding.buttonFreeTrial.setOnClickListener(view -> {
            EventLogger.logEvent("sp_click_free_trial_subscription_splash");
            EventLogger.logScreenAction("sub_splash_free_trial_christmas_page", "screen", "btn_free_trial_subs");
            // Each option differs only in the SKU it passes; the resulting flow is launched by the
            // buyEvent observer in initBilling.
            billingViewModel.subscribeNow(PageMultiDexApplication.freeTrialSkuSplash);
        });
        binding.buttonMonth.setOnClickListener(view -> {
            EventLogger.logEvent("sp_click_monthly_subscription_splash");
            EventLogger.logScreenAction("sub_splash_free_trial_christmas_page", "screen", "btn_monthly_subs");
            billingViewModel.subscribeNow(PageMultiDexApplication.monthlySkuSplash);
        });

        binding.buttonWeek.setOnClickListener(view -> {
            EventLogger.logEvent("sp_click_weekly_subscription_splash");
            EventLogger.logScreenAction("sub_splash_free_trial_christmas_page", "screen", "btn_weekly_subs");
            billingViewModel.subscribeNow(PageMultiDexApplication.weeklySkuSplash);
        });
        binding.btnPolicy.setOnClickListener(view -> {
            // Opens the privacy link from string resources through UiHelper.
            UiHelper.openUrl(this, getString(R.string.privacy_link));
        });
    }

    /**
     * Đếm ngược hiển thị nút đóng
     */
    private void countdownExit() {
        if (countDownTimer != null) countDownTimer.cancel();
        // 5000 ms in 1000 ms ticks; integer division rounds down, e.g. 2999 ms left shows "2".
        countDownTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.countDown.setText(String.valueOf(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // The number is replaced by the close layout, so the close button becomes visible
                // only after about five seconds.
                binding.countDown.setVisibility(View.GONE);
                binding.layoutClose.setVisibility(View.VISIBLE);
            }
        }.start();
    }

    /**
     * Thiết lập Billing và observer Livedata
     */
    private void initBilling() {
        // The shared billing lifecycle is added as an observer, so it receives this activity's
        // lifecycle events.
        billingClientLifecycle = ((PageMultiDexApplication) getApplication()).getBillingLifecycle();
        getLifecycle().addObserver(billingClientLifecycle);
        billingViewModel = ViewModelProviders.of(this).get(BillingViewModel.class);
        subscriptionViewModel = ViewModelProviders.of(this).get(SubscriptionStatusViewModel.class);
        billingViewModel.buyEvent.observe(this, billingFlowParams -> {
            if (null != billingFlowParams) {
                // Counts each launch before handing the params to the billing client.
                PageMultiDexApplication.incrementSkuCount();
                billingClientLifecycle.launchBillingFlow(SubSplashFreeTrialActivity.this, billingFlowParams);
            }
        });
        // Each non-null purchase update is forwarded to registerPurchases.
        billingClientLifecycle.purchaseUpdateEvent.observe(this, purchases -> {
            if (null != purchases) {
                registerPurchases(purchases);
            }
        });
    }

    /**
     * hiển thị view
     */
    private void initView() {
        // Starts the animation and the close-button countdown before filling in the prices.
        UiHelper.startAnimation(binding.animation);
        countdownExit();
        binding.textViewWeekPrice.setText(PageMultiDexApplication.preferences.getWeeklySkuSplashPrice());
        binding.textViewMonthPrice.setText(PageMultiDexApplication.preferences.getMonthlySkuSplashPrice());
        // Used only when the resource is non-empty: "####" becomes the free-trial SKU price and
        // the result is parsed as HTML. Otherwise the view keeps its layout text.
        String freeTrial = getResources().getString(R.string.free_trial_text_2);
        if (!freeTrial.equals("")) {
            freeTrial = freeTrial.replace("####", PageMultiDexApplication.preferences.getFreeTrialSkuSplashPrice());
            binding.textViewFreeTrial.setText(Html.fromHtml(freeTrial, Html.FROM_HTML_MODE_COMPACT));
        }
    }

    /**
     * Registers each purchase's first SKU and its token through the subscription status view
     * model.
     */
    private void registerPurchases(List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            String sku = purchase.getSkus().get(0);
            String purchaseToken = purchase.getPurchaseToken();
            subscriptionViewModel.registerSubscription(sku, purchaseToken);
        }
    }

    @Override
    public void onBackPressed() {
        // Only entries from the splash or guideline page get custom routing; any other entry uses
        // the default back behaviour.
        if (PageMultiDexApplication.splashPageName.equals("splash_page")
                || PageMultiDexApplication.splashPageName.equals("guidline_page")) {
            // Without the permissions the flow goes on to the permission screen, not home.
            if (!checkPermission()) {
                startActivity(new Intent(this, PermissionActivity.class));
                return;
            }
            // Cases 3, 4, 8 and 9 go straight home. Case 5 may show an interstitial only from the
            // splash page, and cases 10 to 12 from either page. Any other case starts nothing and
            // leaves this screen open.
            switch (PageMultiDexApplication.getSplashCase()) {
                case 3:
                case 4:
                case 8:
                case 9:
                    startActivity(new Intent(SubSplashFreeTrialActivity.this, MainActivity.class));
                    break;
                case 5:
                    if (PageMultiDexApplication.splashPageName.equals("splash_page")) {
                        // Both ad callbacks start MainActivity, so home opens whether the ad
                        // proceeds or is closed.
                        if (PageMultiDexApplication.canShowAds() && AdManager.getInstance().isInterstitialReady()) {
                            AdManager.getInstance().showInterstitialAd(new AdManager.InterstitialCallback() {
                                @Override
                                public void onProceed() {
                                    startActivity(new Intent(SubSplashFreeTrialActivity.this, MainActivity.class));
                                }

                                @Override
                                public void onAdClosed() {
                                    startActivity(new Intent(SubSplashFreeTrialActivity.this, MainActivity.class));
                                }
                            }, this);
                        } else {
                            startActivity(new Intent(this, MainActivity.class));
                        }
                    } else {
                        startActivity(new Intent(SubSplashFreeTrialActivity.this, MainActivity.class));
                    }
                    break;
                case 10:
                case 11:
                case 12:
                    if (PageMultiDexApplication.canShowAds() && AdManager.getInstance().isInterstitialReady()) {
                        AdManager.getInstance().showInterstitialAd(new AdManager.InterstitialCallback() {
                            @Override
                            public void onProceed() {
                                startActivity(new Intent(SubSplashFreeTrialActivity.this, MainActivity.class));
                            }

                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(SubSplashFreeTrialActivity.this, MainActivity.class));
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops ticks writing to a destroyed activity's views; app-open
        // handling is re-enabled and the subscription-showing flag cleared.
        if (countDownTimer != null) countDownTimer.cancel();
        PageMultiDexApplication.setAppOpenEnabled(true);
        PageMultiDexApplication.preferences.setSubscriptionShowing(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume the receiver from onCreate is reused; after a stop a new one is
        // built.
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
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_SUCCESSFUL_PURCHASE");
        // The receiver is not exported, so other apps cannot deliver this action to it.
        registerReceiver(mBroadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onStart() {
        super.onStart();
        // App-open handling stays off from here until onDestroy; onStop does not restore it.
        PageMultiDexApplication.setAppOpenEnabled(false);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The catch absorbs the exception from unregistering a receiver that is not registered,
        // and nulling it forces a fresh receiver on the next resume.
        if (mBroadcastReceiver != null) {
            try {
                unregisterReceiver(mBroadcastReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mBroadcastReceiver = null;
        }
    }
}
