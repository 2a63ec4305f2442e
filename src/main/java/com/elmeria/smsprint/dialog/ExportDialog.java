/*
 * Shows a format choice in a dialog fragment: two ripple buttons flip one flag, along with the
 * highlighted button and the text, and OK closes the dialog and passes the flag to the listener
 * given at construction.
 */
package com.elmeria.smsprint.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.elmeria.smsprint.databinding.DialogExportBinding;

import export.ExportListener;

/**
 * Lets the user choose PDF or image, then hands the choice to the host's onExport on OK.
 */
public class ExportDialog extends DialogFragment {

    private final ExportListener listener;
    /**
     * Starts at PDF, the same choice applied when the view is created.
     */
    private boolean isPdf = true;
    public DialogExportBinding binding;

    public ExportDialog(ExportListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DialogExportBinding.inflate(inflater, container, false);
        binding.btnPdf.setOnRippleCompleteListener(v -> choose(true));
        binding.btnImage.setOnRippleCompleteListener(v -> choose(false));
        binding.btnOK.setOnRippleCompleteListener(v -> {
            dismiss();
            // Runs after dismiss is called, with the format last chosen.
            listener.onExport(isPdf);
        });
        // Applying the default through choose makes the selection state and text agree with isPdf
        // before the first tap.
        choose(true);
        return binding.getRoot();
    }

    /**
     * Keeps the flag, both buttons' selected states and the text in step; exactly one button is
     * selected after each call.
     */
    private void choose(boolean pdf) {
        isPdf = pdf;
        binding.btnPdf.setSelected(pdf);
        binding.btnImage.setSelected(!pdf);
        binding.tvContent.setText(pdf ? "Export as PDF" : "Export as images");
    }
}
