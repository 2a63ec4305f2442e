/*
 * Shows a subscription offer with a weekly price, an animation, and subscribe and watch-ad
 * buttons, and logs a screen view and an offer-open event when created. The close control stays
 * hidden until a five-second countdown ends. Then the close layout appears, and its button reports
 * onDismiss. Subscribe and watch-ad each call one listener method and dismiss. onStart turns off
 * the application's app-open flag every time the dialog starts.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elmeria.smsprint.PageMultiDexApplication;
import com.elmeria.smsprint.databinding.DialogLimitedFunctionBinding;

import ads.EventLogger;
import ads.UiHelper;

public class LimitedFunctionDialog extends Dialog {

    public interface LimitedFunctionListener {
        void onSubscribeRequested();

        void onDismiss();

        void onWatchAd();
    }

    public DialogLimitedFunctionBinding binding;
    public LimitedFunctionListener listener;
    /**
     * Holds the running countdown, so a second startCountdown call can cancel the first instead of
     * running two timers on the same views.
     */
    public CountDownTimer timer;

    public LimitedFunctionDialog(@NonNull Context context, LimitedFunctionListener listener) {
        super(context, 2131951626);
        this.listener = listener;
    }

    private void onCloseClicked(View view) {
        listener.onDismiss();
        dismiss();
    }

    private void onSubscribeClicked(View view) {
        // The event is logged before the listener runs, so it is recorded even if the listener
        // throws.
        EventLogger.logEvent("sp_close_sub_notification");
        listener.onSubscribeRequested();
        dismiss();
    }

    private void onWatchAdClicked(View view) {
        listener.onWatchAd();
        dismiss();
    }

    public final void setupClickListeners() {
        binding.btnClose.setOnClickListener(this::onCloseClicked);
        binding.buttonSubscribeNow.setOnClickListener(this::onSubscribeClicked);
        binding.buttonWatchAD.setOnClickListener(this::onWatchAdClicked);
    }

    // Shows a five second countdown, then reveals the close button.
    public final void startCountdown() {
        // Without this cancel, an older timer could keep changing the count or reveal the close
        // layout out of step.
        if (timer != null) {
            timer.cancel();
        }

        // Runs 5000 ms in total with 1000 ms ticks. Each tick shows the whole seconds left by
        // integer division, so 4999 ms shows as 4.
        timer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.countDown.setText(String.valueOf(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // GONE takes the count out of the layout entirely, and the close layout appears in
                // its place.
                binding.countDown.setVisibility(View.GONE);
                binding.layoutClose.setVisibility(View.VISIBLE);
            }
        }.start();
    }

    /**
     * Needs binding to be set. onCreate calls this before setupClickListeners, so the countdown
     * starts as soon as the content is in place.
     */
    public final void bindContent() {
        UiHelper.playAnimation(binding.animation);
        startCountdown();
        // The stored price string is shown as-is, with no formatting here.
        binding.price.setText(PageMultiDexApplication.preferences.getWeeklySkuOfferPrice());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogLimitedFunctionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EventLogger.logScreenView("limited_function_export", "dialog");
        final Bundle params = new Bundle();
        params.putString("style", "sub_offer_limited_function");
        EventLogger.logEventWithParams("sp_open_subscription_offer_activity", params);
        bindContent();
        setupClickListeners();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start of the dialog; nothing in this class sets the flag back to true.
        PageMultiDexApplication.setAppOpenEnabled(false);
    }
}
