/*
 * Binds the dialog_backup_restore_failed layout, a RelativeLayout root with a RippleView and a
 * TextView, to two final fields. inflate builds the tree and calls bind, which looks up
 * btnTryAgain and then tvTittle, and builds the binding only if both exist. A missing view ends in
 * a NullPointerException whose message names the first absent id.
 */
package com.elmeria.smsprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.elmeria.smsprint.R;

/**
 * getRoot is narrowed to RelativeLayout to match the cast in bind.
 */
public final class DialogBackupRestoreFailedBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RippleView btnTryAgain;

    /**
     * Non-null because bind throws before construction whenever this id is missing.
     */
    @NonNull
    public final TextView tvTittle;

    /**
     * Private; the only caller is bind, after both lookups succeed.
     */
    private DialogBackupRestoreFailedBinding(@NonNull RelativeLayout rootView,
            @NonNull RippleView btnTryAgain, @NonNull TextView tvTittle) {
        this.rootView = rootView;
        this.btnTryAgain = btnTryAgain;
        this.tvTittle = tvTittle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBackupRestoreFailedBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and does not attach, so the caller must place getRoot() somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBackupRestoreFailedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned View is the layout root, which is what bind casts.
        View root = inflater.inflate(R.layout.dialog_backup_restore_failed, parent, false);
        // A null parent with attachToParent true fails with a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBackupRestoreFailedBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // btnTryAgain is checked first, so when both views are missing the message names
            // btnTryAgain.
            id = R.id.btnTryAgain;
            RippleView btnTryAgain = ViewBindings.findChildViewById(rootView, id);
            if (btnTryAgain == null) {
                break missingId;
            }

            id = R.id.tvTittle;
            TextView tvTittle = ViewBindings.findChildViewById(rootView, id);
            if (tvTittle == null) {
                break missingId;
            }

            // Reached only after both lookups succeeded; a root that is not a RelativeLayout
            // throws ClassCastException here.
            return new DialogBackupRestoreFailedBinding((RelativeLayout) rootView, btnTryAgain,
                    tvTittle);
        }
        // getResourceName turns the failing numeric id into its readable name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
