/*
 * Settings screen whose buttons are all wired in onCreate. Most of them open a Play Store or web
 * page through UiHelper.openUrl. The VIP button picks a paywall from the application's
 * subscription page and style. The rate button shows RateAppDialog and opens the store only when
 * the dialog asks to. Share sends the store link as plain text through a chooser.
 */
package com.elmeria.smsprint.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.elmeria.smsprint.PageMultiDexApplication;
import com.elmeria.smsprint.R;
import com.elmeria.smsprint.databinding.ActivitySettingBinding;

import ads.EventLogger;
import ads.UiHelper;
import app.dialog.RateAppDialog;

/**
 * Settings: VIP offer, subscriptions, privacy policy, rating, sharing and updating the app.
 */
public class SettingActivity extends AppCompatActivity {

    private ActivitySettingBinding binding;

    /**
     * Play Store details link built from this build's package name; rate, share and update all use
     * it, so it follows the applicationId.
     */
    private String storeLink() {
        return "https://play.google.com/store/apps/details?id=" + getPackageName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EventLogger.logScreen("setting_page", "screen");

        binding.btnBack.setOnRippleCompleteListener(v -> finish());
        // The same paywall as the home screen's VIP button.
        binding.btnVip.setOnClickListener(v -> {
            // Recorded on every tap, before any branch, even when no paywall ends up opening.
            PageMultiDexApplication.splashPageName = "setting_page";
            if (PageMultiDexApplication.getSubscriptionPage().equals("sub_notification_page")) {
                startActivity(new Intent(this, SubNotificationCustomActivity.class));
                return;
            }
            // Only these four style names open a screen; any other value leaves the tap with no
            // effect except setting splashPageName.
            switch (PageMultiDexApplication.getSubscriptionStyle()) {
                case "SUB_SPLASH_YEARLY_COMPARED":
                    startActivity(new Intent(this, SubSplashYearlyComparedActivity.class));
                    break;
                case "SUB_SPLASH_FREE_TRIAL_COMPARED":
                    startActivity(new Intent(this, SubSplashFreeTrialActivity.class));
                    break;
                case "SUB_SPLASH_FREE_TRIAL_COMPARED_NEW_YEAR":
                    startActivity(new Intent(this, SubSplashFreeTrialNewYearActivity.class));
                    break;
                case "SUB_SPLASH_FREE_TRIAL_COMPARED_CHRISTMAS":
                    startActivity(new Intent(this, SubSplashFreeTrialChristmasActivity.class));
                    break;
            }
        });
        // Opens the store's subscription management page, filtered to this package.
        binding.btnManagerSubs.setOnRippleCompleteListener(v ->
                UiHelper.openUrl(this, "https://play.google.com/store/account/subscriptions?package=" + getPackageName()));
        binding.btnPrivacy.setOnRippleCompleteListener(v -> UiHelper.openUrl(this, getString(R.string.privacy_link)));
        binding.btnRate.setOnRippleCompleteListener(v -> new RateAppDialog(this, new RateAppDialog.RateDialogListener() {
            @Override
            public void onRatingSubmitted(float rating, boolean openStore) {
                // A rating submitted with openStore false is dropped here, and onRateLater does
                // nothing either.
                if (openStore) {
                    UiHelper.openUrl(SettingActivity.this, storeLink());
                }
            }

            @Override
            public void onRateLater() {
            }
        }).show());
        binding.btnShare.setOnRippleCompleteListener(v -> {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, storeLink());
            // The chooser makes the user pick the sharing app each time instead of using a
            // remembered default.
            startActivity(Intent.createChooser(share, "Share"));
        });
        binding.btnUpdate.setOnRippleCompleteListener(v -> UiHelper.openUrl(this, storeLink()));
    }
}
