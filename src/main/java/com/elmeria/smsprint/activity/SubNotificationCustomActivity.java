/*
 * Shows a one-off notification offer screen. It has a remote-config banner, an offer countdown, a
 * struck-through old price beside a new price, and a close button that appears after five seconds.
 * The subscribe button asks the in-app billing view model for a purchase, and that view model's
 * buyEvent observer stores the SKU and source page in application-wide statics before launching
 * the in-app billing flow. Success arrives through a non-exported "ACTION_SUCCESSFUL_PURCHASE"
 * receiver, which is registered in onResume and removed in onStop. It marks the user as purchased
 * and moves on. Back and close both route splash or guideline entries to the permission screen or
 * home, sometimes through an interstitial ad.
 */
package com.elmeria.smsprint.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Paint;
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
import com.bumptech.glide.Glide;
import com.elmeria.smsprint.PageMultiDexApplication;
import com.elmeria.smsprint.R;
import com.elmeria.smsprint.databinding.ActivitySubNotificationCustomBinding;
import com.elmeria.smsprint.inapp.billing.BillingClientLifecycle;
import com.elmeria.smsprint.inapp.billing.BillingInAppClientLifecycle;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import ads.AdManager;
import ads.EventLogger;

import java.util.List;

import app.data.AppState;
import app.data.Permissions;

public class SubNotificationCustomActivity extends AppCompatActivity {
    /**
     * View binding inflated in onCreate; every view access here goes through it, so it must be set
     * before initView and clickButton run.
     */
    public ActivitySubNotificationCustomBinding binding;
    /**
     * Five-second timer that reveals the close button; kept so a restart and onDestroy can cancel
     * it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Offer countdown driven by AppState.lastUpdateTime; cancelled in onDestroy so its ticks stop
     * writing to the views.
     */
    private CountDownTimer countDownShowNotification;
    private BillingViewModel billingViewModel;
    private BillingInAppViewModel billingInAppViewModel;
    private SubscriptionStatusViewModel subscriptionViewModel;
    /**
     * Purchase-success receiver. onStop sets it to null, so onResume builds a new one before
     * registering it again.
     */
    private BroadcastReceiver mBroadcastReceiver;
    private BillingClientLifecycle billingClientLifecycle;
    private BillingInAppClientLifecycle billingInAppClientLifecycle;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Built before super.onCreate but registered only in onResume, so buySuccess cannot run
        // before the views exist.
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("ACTION_SUCCESSFUL_PURCHASE")) {
                    buySuccess();
                }
            }
        };
        super.onCreate(savedInstanceState);
        binding = ActivitySubNotificationCustomBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EventLogger.logScreenView("sub_notification_page", "screen");
        Bundle bundle = new Bundle();
        bundle.putString("style", "sub_notification_custom");
        EventLogger.logEventWithParams("sp_open_subscription_notification_activity", bundle);
        // The subscribe listener reads billingInAppViewModel only when clicked, and initBilling
        // assigns it before any click can happen.
        initView();
        initBilling();
        clickButton();
    }

    /**
     * Xử lý sự kiện khi mua hàng thành công
     */
    private void buySuccess() {
        Toast.makeText(this, getResources().getString(R.string.success), Toast.LENGTH_SHORT).show();
        // Both flags are set because this screen observes both the subscription and the in-app
        // purchase flows. The next screen is started without finishing this activity.
        PageMultiDexApplication.preferences.setPurchased(true);
        PageMultiDexApplication.preferences.setInAppPurchased(true);
        // Any denied permission sends the user to PermissionActivity instead of home.
        startActivity(new Intent(this, checkPermission() ? MainActivity.class : PermissionActivity.class));
    }

    /**
     * kiểm tra quyền
     *
     * @return cấp quyền trả về true
     */
    private boolean checkPermission() {
        // Returns false on the first denied permission; an empty permission list yields true.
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
            EventLogger.logEvent("sp_close_sub_notification");
            EventLogger.logScreenAction("sub_notification_weekly_page", "screen", "btn_close_sub_notification");
            // Close uses the same routing as the system back key.
            onBackPressed();
        });
        binding.buttonSubscribeNow.setOnClickListener(view -> {
            EventLogger.logEvent("sp_click_subcribe_now_sale_off_sub_notification");
            EventLogger.logScreenAction("sub_notification_weekly_page", "screen", "btn_subscribe_now");
            // This only requests a purchase; the flow itself is launched by the buyEvent observer
            // set up in initBilling.
            billingInAppViewModel.buyNowNotification();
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
        // Both billing lifecycles come from the application object and are added as observers, so
        // they receive this activity's lifecycle events.
        billingClientLifecycle = ((PageMultiDexApplication) getApplication()).getBillingLifecycle();
        getLifecycle().addObserver(billingClientLifecycle);
        billingInAppClientLifecycle = ((PageMultiDexApplication) getApplication()).getInAppBillingLifecycle();
        getLifecycle().addObserver(billingInAppClientLifecycle);
        // View models are scoped to this activity and survive configuration changes.
        billingViewModel = ViewModelProviders.of(this).get(BillingViewModel.class);
        subscriptionViewModel = ViewModelProviders.of(this).get(SubscriptionStatusViewModel.class);
        billingInAppViewModel = ViewModelProviders.of(this).get(BillingInAppViewModel.class);
        billingViewModel.buyEvent.observe(this, billingFlowParams -> {
            if (null != billingFlowParams) {
                // Counts each launch before handing the params to the subscription billing client.
                PageMultiDexApplication.incrementSkuCount();
                billingClientLifecycle.launchBillingFlow(SubNotificationCustomActivity.this, billingFlowParams);
            }
        });
        // Each non-null purchase update from the subscription client is forwarded to
        // registerPurchases.
        billingClientLifecycle.purchaseUpdateEvent.observe(this, purchases -> {
            if (null != purchases) {
                registerPurchases(purchases);
            }
        });
        billingInAppViewModel.buyEvent.observe(this, billingFlowParams -> {
            if (null != billingFlowParams) {
                // Stores the pending purchase's SKU, source page and purchase type in
                // application-wide statics before launching the flow, and forces
                // remoteConfigLoaded to true.
                PageMultiDexApplication.selectedSku = PageMultiDexApplication.lifetimeNotificationSku;
                PageMultiDexApplication.remoteConfigLoaded = Boolean.TRUE;
                PageMultiDexApplication.subSplashPage = "sub_notification_page";
                PageMultiDexApplication.subscriptionName = "in_app_purchase";
                PageMultiDexApplication.incrementSkuCount();
                // The event name is built from the SKU: a SKU "x" would log "sp_click_x".
                EventLogger.logEvent("sp_click_" +
                        PageMultiDexApplication.selectedSku);
                billingInAppClientLifecycle.launchBillingFlow(SubNotificationCustomActivity.this, billingFlowParams);
            }
        });
    }

    /**
     * hiển thị view
     */
    private void initView() {
        // An empty BIG_SUB_CUSTOM_BANNER falls back to the bundled bg_sub drawable; otherwise
        // Glide loads the value as an image source and centre-crops it.
        if (FirebaseRemoteConfig.getInstance().getString("BIG_SUB_CUSTOM_BANNER").equals("")) {
            binding.imgBannerOffer.setImageResource(R.drawable.bg_sub);
        } else {
            Glide.with(this).load(FirebaseRemoteConfig.getInstance().getString("BIG_SUB_CUSTOM_BANNER"))
                    .centerCrop()
                    .into(binding.imgBannerOffer);
        }
        if (countDownShowNotification != null) {
            countDownShowNotification.cancel();
        }
        // Runs for AppState.lastUpdateTime milliseconds; onFinish is empty, so the text from the
        // last tick stays on screen.
        countDownShowNotification = new CountDownTimer(AppState.lastUpdateTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Worked example: 3725000 ms gives 3725 s, so hour 1, minute 3725/60=62 then %60 =
                // 2, and second 5, shown as "1:2:5". The fields are not zero-padded and hours do
                // not wrap at 24.
                long second = millisUntilFinished / 1000;
                long hour = second / 3600;
                long minute = second / 60 % 60;
                second = second % 60;
                binding.textViewTimeOffer.setText(hour + ":" + minute + ":" + second);
            }

            @Override
            public void onFinish() {

            }
        }.start();
        // Starts the five-second close-button timer.
        countdownExit();
        // The old price is the lifetime notification SKU price; the new price below it is the
        // custom notification SKU price.
        binding.textViewOldPrice.setText(PageMultiDexApplication.preferences.getLifetimeNotificationSkuPrice());
        // OR-ing in the strike-through flag keeps the paint flags already set.
        binding.textViewOldPrice.setPaintFlags(binding.textViewOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        binding.textviewNewPrice.setText(PageMultiDexApplication.preferences.getCustomNotificationSkuPrice());
        binding.textViewTitleBanner.setText(FirebaseRemoteConfig.getInstance().getString("BIG_SUB_TITLE_BANNER"));
        String footerOffer = FirebaseRemoteConfig.getInstance().getString("BIG_FOOTER_OFFER");
        // The "####" placeholder becomes the custom notification price, e.g. "Only ####" becomes
        // "Only " plus that price.
        if (footerOffer.contains("####")) {
            footerOffer = footerOffer.replace("####", PageMultiDexApplication.preferences.getCustomNotificationSkuPrice());
        }
        // Compact-mode HTML parsing lets the remote footer text carry markup.
        binding.textViewFooterOffer.setText(Html.fromHtml(footerOffer, Html.FROM_HTML_MODE_COMPACT));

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
        // Only entries from the splash or guideline page get custom routing; any other entry falls
        // through to the default back behaviour.
        if (PageMultiDexApplication.splashPageName.equals("splash_page")
                || PageMultiDexApplication.splashPageName.equals("guidline_page")) {
            // Without the permissions the flow goes on to the permission screen, not home.
            if (!checkPermission()) {
                startActivity(new Intent(this, PermissionActivity.class));
                return;
            }
            // Cases 3, 4, 8 and 9 go straight home. Case 5 may show an interstitial, but only when
            // entered from the splash page. Cases 10 to 12 may show one from either entry page.
            // Any other case starts nothing and leaves this screen open.
            switch (PageMultiDexApplication.getSplashCase()) {
                case 3:
                case 4:
                case 8:
                case 9:
                    startActivity(new Intent(SubNotificationCustomActivity.this, MainActivity.class));
                    break;
                case 5:
                    if (PageMultiDexApplication.splashPageName.equals("splash_page")) {
                        // The ad is shown only if ads are allowed and one is loaded; both
                        // callbacks start MainActivity, so home opens whether the ad proceeds or
                        // is closed.
                        if (PageMultiDexApplication.canShowAds() && AdManager.getInstance().isInterstitialReady()) {
                            AdManager.getInstance().showInterstitialAd(new AdManager.InterstitialCallback() {
                                @Override
                                public void onProceed() {
                                    startActivity(new Intent(SubNotificationCustomActivity.this, MainActivity.class));
                                }

                                @Override
                                public void onAdClosed() {
                                    startActivity(new Intent(SubNotificationCustomActivity.this, MainActivity.class));
                                }
                            }, this);
                        } else {
                            startActivity(new Intent(this, MainActivity.class));
                        }
                    } else {
                        startActivity(new Intent(SubNotificationCustomActivity.this, MainActivity.class));
                    }
                    break;
                case 10:
                case 11:
                case 12:
                    // Same ad gate as case 5, without the splash-page check.
                    if (PageMultiDexApplication.canShowAds() && AdManager.getInstance().isInterstitialReady()) {
                        AdManager.getInstance().showInterstitialAd(new AdManager.InterstitialCallback() {
                            @Override
                            public void onProceed() {
                                startActivity(new Intent(SubNotificationCustomActivity.this, MainActivity.class));
                            }

                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(SubNotificationCustomActivity.this, MainActivity.class));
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
        // Cancelling both timers stops their ticks from writing to views of a destroyed activity.
        if (countDownTimer != null) countDownTimer.cancel();
        if (countDownShowNotification != null) countDownShowNotification.cancel();
        // Turns app-open handling back on after onStart switched it off, and clears the
        // subscription-showing flag.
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
        // App-open handling stays off while this screen is started; onStop does not restore it,
        // only onDestroy does.
        PageMultiDexApplication.setAppOpenEnabled(false);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Registration happens in onResume and removal here. The catch absorbs the exception from
        // unregistering a receiver that is not registered, and nulling it forces a fresh receiver
        // on the next resume.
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
