/*
 * Shows a suggestion with a single setup ripple button. When the ripple animation completes,
 * RestoreSuggestionListener.onSetup runs and the dialog closes. The dialog is cancelable, so the
 * user can also leave without setup.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.andexert.library.RippleView;
import com.elmeria.smsprint.databinding.RestoreSuggestionDialogBinding;

import ads.EventLogger;

public class RestoreSuggestionDialog extends Dialog {
    public RestoreSuggestionDialog.RestoreSuggestionListener listener;
    public RestoreSuggestionDialogBinding binding;
    public View view;

    public RestoreSuggestionDialog(@NonNull Context context, RestoreSuggestionDialog.RestoreSuggestionListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= RestoreSuggestionDialogBinding.inflate(getLayoutInflater());
        // The screen view is logged right after inflation, before the content view is set.
        EventLogger.logScreenView("restore_success_dialog", "dialog");
        view= binding.getRoot();
        setContentView(view);
        setCancelable(true);

        // Fires only after the ripple animation completes, so setup begins once the effect has
        // been seen.
        binding.btnSetup.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // onSetup is called before dismiss, and a null listener throws here. Back press
                // never calls it.
                listener.onSetup();
                dismiss();
            }

        });
    }

    /**
     * Callback with no arguments for the setup button.
     */
    public interface RestoreSuggestionListener {
        void onSetup();
    }

}
