/*
 * Shows a cancelable dialog that puts a caller-supplied failure message in its title and offers a
 * try-again ripple button. The constructor stores the message and the RetryListener, and onCreate
 * reads both. When the button's ripple finishes, the listener's onRetry runs and then the dialog
 * closes.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.andexert.library.RippleView;
import com.elmeria.smsprint.databinding.DialogBackupRestoreFailedBinding;

public class BackupRestoreFailedDialog extends Dialog {
    public BackupRestoreFailedDialog.RetryListener listener;
    public DialogBackupRestoreFailedBinding binding;
    public View view;
    public String message;

    public BackupRestoreFailedDialog(@NonNull Context context, String message, BackupRestoreFailedDialog.RetryListener listener) {
        super(context);
        this.message=message;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DialogBackupRestoreFailedBinding.inflate(getLayoutInflater());
        view= binding.getRoot();
        setContentView(view);
        setCancelable(true);

        binding.tvTittle.setText(message);
        // The handler fires when the ripple animation ends, not at the touch itself, so the retry
        // starts only after the effect has played.
        binding.btnTryAgain.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // onRetry runs while the dialog is still showing and before dismiss. A null
                // listener throws here.
                listener.onRetry();
                dismiss();
            }

        });

    }

    /**
     * Callback with no arguments, so the caller must keep whatever it needs to repeat the failed
     * work.
     */
    public interface RetryListener {
        void onRetry();
    }

}
