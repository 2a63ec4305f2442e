/*
 * Offers a print reward with two choices. Use now logs an event, calls
 * RewardPrintListener.onUseNow and closes. No thanks logs its own event and closes without
 * notifying the caller. onCreate must run first, because both handlers and the animation read
 * binding.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.elmeria.smsprint.R;
import com.elmeria.smsprint.databinding.DialogRewardPrintBinding;

import ads.EventLogger;
import ads.UiHelper;

public class RewardPrintDialog extends Dialog {

    public interface RewardPrintListener {
        void onUseNow();
    }

    /**
     * Not final, so a caller can replace it after construction; use-now reads it at click time.
     */
    public RewardPrintListener listener;
    public DialogRewardPrintBinding binding;

    public RewardPrintDialog(@NonNull Context context, RewardPrintListener listener) {
        super(context, R.style.Theme_Dialog_Transparent);
        this.listener = listener;
    }

    private void onUseNowClicked(View view) {
        EventLogger.logEvent("sp_click_use_now_reward_print");
        // A null listener throws here, before the dialog is dismissed.
        listener.onUseNow();
        dismiss();
    }

    private void onNoThanksClicked(View view) {
        EventLogger.logEvent("sp_click_no_thank_reward_print");
        // Only the analytics event records a refusal; the listener is not told.
        dismiss();
    }

    public final void setupClickListeners() {
        binding.buttonUseNow.setOnClickListener(this::onUseNowClicked);
        binding.buttonNoThankYou.setOnClickListener(this::onNoThanksClicked);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogRewardPrintBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EventLogger.logScreenView("reward_print", "dialog");
        setupClickListeners();
        // Started after the listeners are attached, so the buttons work during playback.
        UiHelper.playAnimation(binding.animation);
    }
}
