/*
 * Reports a finished restore with a title and call and SMS counts. The mode given to the
 * constructor chooses which of the call and SMS sections are visible. It has no listener; it only
 * displays values and can be closed by cancel.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.elmeria.smsprint.activity.BackupRestoreActivity;
import com.elmeria.smsprint.databinding.DialogSuccessfullyBinding;

import ads.EventLogger;

public class RestoreSuccessDialog extends Dialog {
    public DialogSuccessfullyBinding binding;
    public View view;
    public String title;
    /**
     * Shown exactly as given: 12 becomes "CALL: 12". There is no range check, so a negative count
     * is printed too.
     */
    public int callCount,smsCount;
    /**
     * Compared with the BackupRestoreActivity mode constants. A value that matches none leaves
     * both sections at their layout-file visibility.
     */
    public int mode;


    public RestoreSuccessDialog(@NonNull Context context, int mode,String title, int callCount, int smsCount) {
        super(context);
        this.mode=mode;
        this.title=title;
        this.callCount=callCount;
        this.smsCount=smsCount;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DialogSuccessfullyBinding.inflate(getLayoutInflater());
        view= binding.getRoot();
        setContentView(view);
        setCancelable(true);
        EventLogger.logScreenView("restore_success_dialog", "dialog");

        // Mode codes: CALL_CASE shows calls only, SMS_CASE SMS only, ALL both.
        if(mode==BackupRestoreActivity.CALL_CASE){
            binding.callLayout.setVisibility(View.VISIBLE);
            binding.smsLayout.setVisibility(View.GONE);
        }
        // These are separate ifs, not else-if, and each one sets both sections. If two constants
        // shared a value, the later block would win.
        if(mode==BackupRestoreActivity.SMS_CASE){
            binding.callLayout.setVisibility(View.GONE);
            binding.smsLayout.setVisibility(View.VISIBLE);
        }
        if(mode==BackupRestoreActivity.ALL){
            binding.callLayout.setVisibility(View.VISIBLE);
            binding.smsLayout.setVisibility(View.VISIBLE);
        }

        binding.tvTittle.setText(title);
        // Both count texts are always set, even when their section is hidden.
        binding.tvCallCount.setText("CALL: "+callCount);
        binding.tvSmsCount.setText("SMS: "+smsCount);
    }

}
