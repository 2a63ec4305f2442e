/*
 * Shows three subscription plans with offer prices from preferences and an animation. Each plan
 * button and the close button log a print-specific event, call their own listener method and then
 * dismiss. When created it logs a screen view and an offer-open event tagged with this dialog's
 * style. Unlike the export offer it stays cancelable by default, so back press closes it without
 * any listener call.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.elmeria.smsprint.PageMultiDexApplication;
import com.elmeria.smsprint.R;
import com.elmeria.smsprint.databinding.DialogSubOfferPrintBinding;

import ads.EventLogger;
import ads.UiHelper;

public class SubOfferPrintDialog extends Dialog {

    public interface SubOfferPrintListener {
        void onCloseRequested();
        void onWeeklySubscribe();
        void onMonthlySubscribe();
        void onYearlySubscribe();
    }

    /**
     * Read by each of the four handlers before dismiss; a null value throws on the first click.
     */
    public SubOfferPrintListener listener;
    public DialogSubOfferPrintBinding binding;

    public SubOfferPrintDialog(@NonNull Context context, SubOfferPrintListener listener) {
        super(context, R.style.Theme_Dialog_Transparent);
        this.listener = listener;
    }

    private void onCloseClicked(View view) {
        // The close event name is shared with the other offer dialogs.
        EventLogger.logEvent("sp_close_sub_offer");
        listener.onCloseRequested();
        dismiss();
    }

    private void onWeeklyClicked(View view) {
        EventLogger.logEvent("sp_click_weekly_subscription_offer_print");
        // The plan handlers differ only in their event names and the listener method they call.
        listener.onWeeklySubscribe();
        dismiss();
    }

    private void onMonthlyClicked(View view) {
        EventLogger.logEvent("sp_click_monthly_subscription_offer_print");
        listener.onMonthlySubscribe();
        dismiss();
    }

    private void onYearlyClicked(View view) {
        EventLogger.logEvent("sp_click_yearly_subscription_offer_print");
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
     * Shows the regular offer prices, not the sale prices, as stored.
     */
    public final void bindPrices() {
        binding.textViewWeekPrice.setText(PageMultiDexApplication.preferences.getWeeklySkuOfferPrice());
        binding.textViewMonthPrice.setText(PageMultiDexApplication.preferences.getMonthlySkuOfferPrice());
        binding.textViewYearPrice.setText(PageMultiDexApplication.preferences.getYearlySkuOfferPrice());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogSubOfferPrintBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EventLogger.logScreenView("sub_offer_page", "dialog");
        final Bundle params = new Bundle();
        // The style parameter separates this opening from other dialogs logging the same event
        // name.
        params.putString("style", "sub_offer_print");
        EventLogger.logEventWithParams("sp_open_subscription_offer_activity", params);
        // Listeners are wired before the prices are bound; both need only binding, so their order
        // does not matter here.
        setupClickListeners();
        bindPrices();
        UiHelper.playAnimation(binding.animation);
    }
}
