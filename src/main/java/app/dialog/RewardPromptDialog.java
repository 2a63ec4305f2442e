/*
 * Prompt dialog that inflates its layout in onCreate, logs a screen view, then wires its two
 * buttons and starts the pulsing image. Each button logs its own analytics event before the dialog
 * closes.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.elmeria.smsprint.R;
import com.elmeria.smsprint.databinding.DialogRewardBackupBinding;

import ads.EventLogger;
import ads.UiHelper;

/**
 * Offer of a rewarded ad before a backup. Both buttons close the dialog, but only "use now" runs
 * the given action.
 */
public class RewardPromptDialog extends Dialog {

    public final Runnable onUseNow;
    /**
     * Null until onCreate inflates it, so nothing may touch the views before the dialog is
     * created.
     */
    public DialogRewardBackupBinding binding;

    public RewardPromptDialog(@NonNull Context context, Runnable onUseNow) {
        super(context, R.style.Theme_Dialog_Transparent);
        this.onUseNow = onUseNow;
    }

    private void onUseNowClicked(View view) {
        EventLogger.logEvent("sp_click_use_now_reward_backup");
        // The action runs while the dialog is still showing; it is dismissed only after run()
        // returns.
        onUseNow.run();
        dismiss();
    }

    private void onNoThanksClicked(View view) {
        EventLogger.logEvent("sp_click_no_thank_reward_backup");
        dismiss();
    }

    public final void setupClickListeners() {
        binding.buttonUseNow.setOnClickListener(this::onUseNowClicked);
        binding.buttonNoThankYou.setOnClickListener(this::onNoThanksClicked);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogRewardBackupBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EventLogger.logScreenView("reward_backup", "dialog");
        // Must follow the inflation above, since the listeners are set on the binding's buttons.
        setupClickListeners();
        UiHelper.playAnimation(binding.animation);
    }
}
