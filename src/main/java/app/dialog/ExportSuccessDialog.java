/*
 * Shows an export-complete screen with back, rate, share and print buttons and a native ad. Each
 * button calls one ExportSuccessListener method and then dismisses. onCreate inflates the binding,
 * wires the clicks and then requests the ad, so the binding exists before any handler can run.
 * Back press and the back button both report onDismiss; share and print close without it, and
 * rating only closes after a star is chosen.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elmeria.smsprint.PageMultiDexApplication;
import com.elmeria.smsprint.R;
import com.elmeria.smsprint.databinding.ActivityExportSuccessfullyBinding;

import ads.AdManager;

public class ExportSuccessDialog extends Dialog {

    public interface ExportSuccessListener {
        void onShareRequested();
        void onPrintRequested();
        void onRateRequested();
        void onDismiss();
    }
    public Activity activity;
    public ExportSuccessListener listener;
    /**
     * Read once from the application's static field when the dialog is constructed.
     */
    public final String adUnitId = PageMultiDexApplication.nativeAdsId;
    public ActivityExportSuccessfullyBinding binding;

    public ExportSuccessDialog(@NonNull Activity activity, ExportSuccessListener listener) {
        super(activity, 2131951626);
        this.activity = activity;
        this.listener = listener;
    }

    private void onBackClicked(View view) {
        listener.onDismiss();
        dismiss();
    }

    private void onRateFiveStarClicked(View view) {
        // Zero stars means nothing was picked. A toast appears and the dialog stays open, so the
        // user can pick again.
        if (binding.rating.getRating() == 0) {
            Toast.makeText(activity, activity.getResources().getString(R.string.text_message_failed_rate), Toast.LENGTH_SHORT).show();
        } else {
            // Four or more stars asks for a store rating. Lower ratings only show a toast. Either
            // way the dialog then closes, for example 3.5 shows the toast and dismisses.
            if (binding.rating.getRating() >= 4) {
                listener.onRateRequested();
            } else {
                Toast.makeText(activity, activity.getResources().getString(R.string.text_message_valuable_star), Toast.LENGTH_SHORT).show();
            }
            dismiss();
        }
    }

    private void onShareClicked(View view) {
        listener.onShareRequested();
        dismiss();
    }

    private void onPrintClicked(View view) {
        listener.onPrintRequested();
        dismiss();
    }

    /**
     * Must run after onCreate assigns binding; calling it earlier throws on the null binding.
     */
    public final void setupClickListeners() {
        binding.buttonBack.setOnClickListener(this::onBackClicked);
        binding.buttonRateUs5Star.setOnClickListener(this::onRateFiveStarClicked);
        binding.buttonShare.setOnClickListener(this::onShareClicked);
        binding.buttonPrint.setOnClickListener(this::onPrintClicked);
    }

    /**
     * Back press takes the same path as the back button, so the caller hears of the close either
     * way.
     */
    @Override
    public void onBackPressed() {
        listener.onDismiss();
        dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityExportSuccessfullyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupClickListeners();
        // Requested last, once the content view and the listeners are in place. The layout, the
        // count and the unit id are passed to AdManager unchanged.
        AdManager.getInstance().loadNativeAd(activity, binding.nativeAdsLayout, 3, adUnitId);
    }
}
