/*
 * Asks for a new name and passes the trimmed, non-empty text to RenameListener, then closes. Blank
 * input shows a toast and keeps the dialog open, so the user can correct it.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.andexert.library.RippleView;
import com.elmeria.smsprint.databinding.DialogRenameBinding;

public class RenameDialog extends Dialog {
    public RenameDialog.RenameListener listener;
    public DialogRenameBinding binding;
    public View view;

    public RenameDialog(@NonNull Context context, RenameDialog.RenameListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DialogRenameBinding.inflate(getLayoutInflater());
        view= binding.getRoot();
        setContentView(view);
        setCancelable(true);

        binding.btnOk.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // trim removes leading and trailing whitespace, so "  report  " becomes "report"
                // and "   " becomes empty.
                String name = binding.edFileName.getText().toString().trim();
                // Empty after trimming: the user is warned and the dialog is not dismissed.
                if(name.isEmpty()){
                    Toast.makeText(view.getContext(), "Name can not empty", Toast.LENGTH_SHORT).show();
                }else {
                    // The listener gets the trimmed name before the dialog closes. A null listener
                    // throws here.
                    listener.onNameSubmitted(name);
                    dismiss();
                }
            }

        });
    }

    /**
     * The only callback. Cancelling with back press sends nothing.
     */
    public interface RenameListener {
        void onNameSubmitted(String newName);
    }
}
