/*
 * Shows a yearly plan discount: the stored yearly offer price struck through beside the stored
 * sale price, with an animation. Close logs the shared close event and calls onDismiss; subscribe
 * logs a yearly event and calls onSubscribe. Either action then dismisses. onCreate creates the
 * binding that the handlers and bindPrices read.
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
import com.elmeria.smsprint.databinding.DialogSubConvertYearlyBinding;

import ads.EventLogger;
import ads.UiHelper;

public class SubConvertYearlyDialog extends Dialog {

    public interface SubConvertYearlyListener {
        void onSubscribe();
        void onDismiss();
    }

    public SubConvertYearlyListener listener;
    public DialogSubConvertYearlyBinding binding;

    public SubConvertYearlyDialog(@NonNull Context context, SubConvertYearlyListener listener) {
        super(context, R.style.Theme_Dialog_Transparent);
        this.listener = listener;
    }

    private void onCloseClicked(View view) {
        // This close event is shared with the weekly and monthly convert dialogs.
        EventLogger.logEvent("sp_close_sub_offer");
        listener.onDismiss();
        dismiss();
    }

    private void onSubscribeClicked(View view) {
        EventLogger.logEvent("sp_click_subcribe_now_convert_yearly");
        // The listener is notified before the dialog closes; a null listener throws here.
        listener.onSubscribe();
        dismiss();
    }

    public final void setupClickListeners() {
        binding.btnClose.setOnClickListener(this::onCloseClicked);
        binding.buttonSubscribeNow.setOnClickListener(this::onSubscribeClicked);
    }

    /**
     * Both yearly prices come straight from preferences, with no formatting.
     */
    public final void bindPrices() {
        binding.textViewOldPrice.setText(PageMultiDexApplication.preferences.getYearlySkuOfferPrice());
        // The OR adds the strike-through bit to the flags already present instead of replacing
        // them.
        binding.textViewOldPrice.setPaintFlags(binding.textViewOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        binding.textViewNewPrice.setText(PageMultiDexApplication.preferences.getYearlySaleOffSkuPrice());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogSubConvertYearlyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EventLogger.logScreenView("sub_offer_page", "dialog");
        UiHelper.playAnimation(binding.animation);
        // Called once binding exists; calling it before onCreate would throw on the null binding.
        bindPrices();
        setupClickListeners();
    }
}
