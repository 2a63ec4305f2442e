/*
 * Shows a weekly plan discount: the stored weekly offer price struck through beside the stored
 * sale price, with an animation. Close logs the shared close event and reports onDismiss;
 * subscribe logs a weekly event and reports onSubscribe. Both then dismiss. The binding is created
 * in onCreate, and the handlers and bindPrices depend on it.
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
import com.elmeria.smsprint.databinding.DialogSubConvertWeeklyBinding;

import ads.EventLogger;
import ads.UiHelper;

public class SubConvertWeeklyDialog extends Dialog {

    public interface SubConvertWeeklyListener {
        void onSubscribe();
        void onDismiss();
    }

    public SubConvertWeeklyListener listener;
    public DialogSubConvertWeeklyBinding binding;

    public SubConvertWeeklyDialog(@NonNull Context context, SubConvertWeeklyListener listener) {
        super(context, R.style.Theme_Dialog_Transparent);
        this.listener = listener;
    }

    private void onCloseClicked(View view) {
        // Same event name as the monthly and yearly convert dialogs.
        EventLogger.logEvent("sp_close_sub_offer");
        listener.onDismiss();
        dismiss();
    }

    private void onSubscribeClicked(View view) {
        EventLogger.logEvent("sp_click_subcribe_now_convert_weekly");
        // Called before dismiss; a null listener throws here.
        listener.onSubscribe();
        dismiss();
    }

    public final void setupClickListeners() {
        binding.btnClose.setOnClickListener(this::onCloseClicked);
        binding.buttonSubscribeNow.setOnClickListener(this::onSubscribeClicked);
    }

    /**
     * Reads both weekly prices from preferences and shows them as stored.
     */
    public final void bindPrices() {
        binding.oldPrice.setText(PageMultiDexApplication.preferences.getWeeklySkuOfferPrice());
        // The bitwise OR keeps the view's existing paint flags and only adds the strike-through
        // line.
        binding.oldPrice.setPaintFlags(binding.oldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        binding.newPrice.setText(PageMultiDexApplication.preferences.getWeeklySaleOffSkuPrice());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogSubConvertWeeklyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EventLogger.logScreenView("sub_offer_page", "dialog");
        UiHelper.playAnimation(binding.animation);
        // Runs after inflation and before listener setup, so the prices are already set when the
        // buttons become active.
        bindPrices();
        setupClickListeners();
    }
}
