/*
 * Offers an export reward with two choices. Use now logs an event, calls
 * RewardExportListener.onUseNow and closes. No thanks logs a different event and closes without
 * calling the listener. onCreate inflates the binding, logs a screen view, wires the buttons and
 * starts the animation.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.elmeria.smsprint.R;
import com.elmeria.smsprint.databinding.DialogRewardExportBinding;

import ads.EventLogger;
import ads.UiHelper;

public class RewardExportDialog extends Dialog {

    public interface RewardExportListener {
        void onUseNow();
    }

    /**
     * Final, so it is fixed at construction; only the use-now path reads it.
     */
    public final RewardExportListener listener;
    public DialogRewardExportBinding binding;

    public RewardExportDialog(@NonNull Context context, RewardExportListener listener) {
        super(context, R.style.Theme_Dialog_Transparent);
        this.listener = listener;
    }

    private void onUseNowClicked(View view) {
        EventLogger.logEvent("sp_click_use_now_reward_export");
        listener.onUseNow();
        // Dismiss comes after the listener, so the listener runs while the dialog is still
        // showing.
        dismiss();
    }

    private void onNoThanksClicked(View view) {
        EventLogger.logEvent("sp_click_no_thank_reward_export");
        // Declining reports nothing to the caller; only the analytics event records it.
        dismiss();
    }

    public final void setupClickListeners() {
        binding.buttonUseNow.setOnClickListener(this::onUseNowClicked);
        binding.buttonNoThankYou.setOnClickListener(this::onNoThanksClicked);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogRewardExportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EventLogger.logScreenView("reward_export", "dialog");
        setupClickListeners();
        // The animation starts after the buttons are wired, so they respond while it plays.
        UiHelper.playAnimation(binding.animation);
    }
}
