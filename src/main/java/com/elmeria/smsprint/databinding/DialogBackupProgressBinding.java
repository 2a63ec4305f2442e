/*
 * Binds the dialog_backup_progress layout, a RelativeLayout root holding one required RippleView.
 * With a single view, bind needs no labelled block: it looks up btnProgress once, throws a
 * NullPointerException naming it if it is absent, and otherwise builds the binding.
 */
package com.elmeria.smsprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.elmeria.smsprint.R;

/**
 * getRoot returns the RelativeLayout passed to bind.
 */
public final class DialogBackupProgressBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RippleView btnProgress;

    /**
     * Private; bind has already ensured btnProgress is non-null before calling it.
     */
    private DialogBackupProgressBinding(@NonNull RelativeLayout rootView,
            @NonNull RippleView btnProgress) {
        this.rootView = rootView;
        this.btnProgress = btnProgress;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBackupProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach; adding getRoot() to a window or hierarchy is left
        // to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBackupProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout root itself is returned and bound.
        View root = inflater.inflate(R.layout.dialog_backup_progress, parent, false);
        // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBackupProgressBinding bind(@NonNull View rootView) {
        RippleView btnProgress = ViewBindings.findChildViewById(rootView, R.id.btnProgress);
        if (btnProgress == null) {
            // The constant id is reused here because btnProgress is the only view that can be
            // missing.
            String missingId = rootView.getResources().getResourceName(R.id.btnProgress);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast requires the layout's root element to be a RelativeLayout.
        return new DialogBackupProgressBinding((RelativeLayout) rootView, btnProgress);
    }
}
