/*
 * Collects a star rating and passes it to RateDialogListener with a flag saying whether to open
 * the store. Both buttons check the listener for null before calling it. Submit closes the dialog
 * in every branch, including when no star is chosen.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.elmeria.smsprint.R;
import com.elmeria.smsprint.databinding.DialogAppReviewBinding;

import ads.EventLogger;

public class RateAppDialog extends Dialog {

    public interface RateDialogListener {
        void onRatingSubmitted(float rating, boolean openStore);
        void onRateLater();
    }

    public RateDialogListener listener;
    public DialogAppReviewBinding binding;
    public Activity activity;

    public RateAppDialog(Activity activity, RateDialogListener listener) {
        super(activity, R.style.Theme_Dialog_Transparent);
        this.listener = listener;
        this.activity = activity;
    }

    /**
     * Cancel reports onRateLater only when a listener is set, and always closes.
     */
    private void onCancelClicked(View view) {
        if (listener != null) {
            listener.onRateLater();
        }
        dismiss();
    }

    private void onSubmitClicked(View view) {
        final float rating = binding.rating.getRating();
        // Zero stars shows a toast and closes without any listener call.
        if (rating == 0) {
            Toast.makeText(activity, activity.getResources().getString(R.string.text_message_failed_rate), Toast.LENGTH_SHORT).show();
            dismiss();
        } else {
            if (listener != null) {
                // The threshold is four: 4.0 or 5.0 passes openStore true, while 3.5 passes false
                // and also shows a toast. The value passed is read from the bar again at that
                // moment.
                if (binding.rating.getRating() >= 4) {
                    listener.onRatingSubmitted(binding.rating.getRating(), true);
                } else {
                    listener.onRatingSubmitted(binding.rating.getRating(), false);
                    Toast.makeText(activity, activity.getResources().getString(R.string.text_message_valuable_star), Toast.LENGTH_SHORT).show();
                }
                dismiss();
            } else {
                Toast.makeText(activity, activity.getResources().getString(R.string.text_message_valuable_star), Toast.LENGTH_SHORT).show();
                dismiss();
            }

        }
    }

    public final void setupClickListeners() {
        binding.buttonCancel.setOnClickListener(this::onCancelClicked);
        binding.buttonSubmit.setOnClickListener(this::onSubmitClicked);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogAppReviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EventLogger.logScreenView("rate_dialog", "dialog");
        // Back press can therefore close the dialog without onRateLater being called.
        setCancelable(true);
        setupClickListeners();
    }
}
