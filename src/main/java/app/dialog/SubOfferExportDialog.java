/*
 * Shows three subscription plans with offer prices from preferences and an animation. Each plan
 * button and the close button log an export-specific event, call their own listener method and
 * then dismiss. When created it logs a screen view and an offer-open event tagged with this
 * dialog's style. It is made non-cancelable, so leaving through the dialog itself always goes
 * through one listener call.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.elmeria.smsprint.PageMultiDexApplication;
import com.elmeria.smsprint.R;
import com.elmeria.smsprint.databinding.DialogSubOfferExportBinding;

import ads.EventLogger;
import ads.UiHelper;

public class SubOfferExportDialog extends Dialog {

    public interface SubOfferExportListener {
        void onCloseRequested();
        void onWeeklySubscribe();
        void onMonthlySubscribe();
        void onYearlySubscribe();
    }

    /**
     * Read at click time; each of the four handlers calls it before dismissing, so a null value
     * throws.
     */
    public SubOfferExportListener listener;
    public DialogSubOfferExportBinding binding;

    public SubOfferExportDialog(@NonNull Context context, SubOfferExportListener listener) {
        super(context, R.style.Theme_Dialog_Transparent);
        this.listener = listener;
    }

    private void onCloseClicked(View view) {
        // Shares the close event name with the other offer dialogs; the plan events below are
        // specific to export.
        EventLogger.logEvent("sp_close_sub_offer");
        listener.onCloseRequested();
        dismiss();
    }

    private void onWeeklyClicked(View view) {
        EventLogger.logEvent("sp_click_weekly_subscription_offer_export");
        // The weekly, monthly and yearly handlers differ only in the event logged and the listener
        // method called.
        listener.onWeeklySubscribe();
        dismiss();
    }

    private void onMonthlyClicked(View view) {
        EventLogger.logEvent("sp_click_monthly_subscription_offer_export");
        listener.onMonthlySubscribe();
        dismiss();
    }

    private void onYearlyClicked(View view) {
        EventLogger.logEvent("sp_click_yearly_subscription_offer_export");
        listener.onYearlySubscribe();
        dismiss();
    }

    public final void setupClickListeners() {
        binding.btnClose.setOnClickListener(this::onCloseClicked);
        binding.buttonWeeklySubscribe.setOnClickListener(this::onWeeklyClicked);
        binding.buttonMonthlySubscribe.setOnClickListener(this::onMonthlyClicked);
        binding.buttonYearlySubscribe.setOnClickListener(this::onYearlyClicked);
    }

    /**
     * Shows the regular offer prices, not the sale prices, exactly as stored.
     */
    public final void bindPrices() {
        binding.textViewWeekPrice.setText(PageMultiDexApplication.preferences.getWeeklySkuOfferPrice());
        binding.textViewMonthPrice.setText(PageMultiDexApplication.preferences.getMonthlySkuOfferPrice());
        binding.textViewYearPrice.setText(PageMultiDexApplication.preferences.getYearlySkuOfferPrice());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogSubOfferExportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EventLogger.logScreenView("sub_offer_page", "dialog");
        // The style value tells this opening apart from other dialogs that log the same event
        // name.
        final Bundle params = new Bundle();
        params.putString("style", "sub_offer_export");
        EventLogger.logEventWithParams("sp_open_subscription_offer_activity", params);
        setupClickListeners();
        // Back press is ignored from here on, so the caller always hears onCloseRequested or a
        // plan choice.
        setCancelable(false);
        bindPrices();
        UiHelper.playAnimation(binding.animation);
    }
}
