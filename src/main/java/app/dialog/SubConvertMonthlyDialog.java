/*
 * Shows a monthly plan discount: the stored monthly offer price struck through next to the stored
 * sale price, with an animation. Close logs an event and calls onDismiss; subscribe logs its own
 * event and calls onSubscribe. Both then close the dialog. onCreate must run before the handlers
 * or bindPrices, since all of them read binding.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.elmeria.smsprint.PageMultiDexApplication;
import com.elmeria.smsprint.R;
import com.elmeria.smsprint.databinding.DialogSubConvertMonthlyBinding;

import ads.EventLogger;
import ads.UiHelper;

public class SubConvertMonthlyDialog extends Dialog {

    public interface SubConvertMonthlyListener {
        void onSubscribe();
        void onDismiss();
    }

    public SubConvertMonthlyListener listener;
    public DialogSubConvertMonthlyBinding binding;

    public SubConvertMonthlyDialog(@NonNull Context context, SubConvertMonthlyListener listener) {
        super(context, R.style.Theme_Dialog_Transparent);
        this.listener = listener;
    }

    /**
     * Uses the same close event name as the weekly and yearly convert dialogs, so the logged event
     * alone does not say which one was closed.
     */
    private void onCloseClicked(View view) {
        EventLogger.logEvent("sp_close_sub_offer");
        listener.onDismiss();
        dismiss();
    }

    private void onSubscribeClicked(View view) {
        EventLogger.logEvent("sp_click_subcribe_now_convert_monthly");
        // The listener runs before dismiss, and a null listener throws here.
        listener.onSubscribe();
        dismiss();
    }

    public final void setupClickListeners() {
        binding.btnClose.setOnClickListener(this::onCloseClicked);
        binding.buttonSubscribeNow.setOnClickListener(this::onSubscribeClicked);
    }

    /**
     * Both strings come from preferences and are shown as stored, with no formatting here.
     */
    public final void bindPrices() {
        binding.textViewOldPrice.setText(PageMultiDexApplication.preferences.getMonthlySkuOfferPrice());
        // The OR adds the strike-through bit and keeps any flags already set; assigning the flag
        // alone would clear them.
        binding.textViewOldPrice.setPaintFlags(binding.textViewOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        binding.textViewNewPrice.setText(PageMultiDexApplication.preferences.getMonthlySaleOffSkuPrice());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogSubConvertMonthlyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EventLogger.logScreenView("sub_offer_page", "dialog");
        UiHelper.playAnimation(binding.animation);
        // Prices are bound after the animation starts and before the click handlers are wired.
        bindPrices();
        setupClickListeners();
    }
}
