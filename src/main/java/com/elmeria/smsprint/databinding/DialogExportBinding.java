/*
 * Binds the dialog_export layout, a RelativeLayout root with three RippleViews and a TextView, to
 * one final field per view. inflate creates the tree and hands it to bind, which resolves
 * btnImage, btnOK, btnPdf and tvContent in that order and constructs the binding only when all
 * four are found. The first missing id aborts binding with a NullPointerException that names it.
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
 * A ViewBinding whose getRoot returns the RelativeLayout checked in bind.
 */
public final class DialogExportBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RippleView btnImage;

    @NonNull
    public final RippleView btnOK;

    @NonNull
    public final RippleView btnPdf;

    /**
     * Like the three RippleView fields, this is non-null because bind refuses to construct an
     * instance without it.
     */
    @NonNull
    public final TextView tvContent;

    /**
     * Private; every instance passes through bind, which has already validated all four views.
     */
    private DialogExportBinding(@NonNull RelativeLayout rootView, @NonNull RippleView btnImage,
            @NonNull RippleView btnOK, @NonNull RippleView btnPdf, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.btnImage = btnImage;
        this.btnOK = btnOK;
        this.btnPdf = btnPdf;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogExportBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent, so the caller must attach getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogExportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated root, not parent, comes back and is bound.
        View root = inflater.inflate(R.layout.dialog_export, parent, false);
        // Passing attachToParent true with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogExportBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Example of the ordering: if btnOK and tvContent are both missing, btnImage succeeds,
            // the break happens at btnOK, and only btnOK is reported.
            id = R.id.btnImage;
            RippleView btnImage = ViewBindings.findChildViewById(rootView, id);
            if (btnImage == null) {
                break missingId;
            }

            id = R.id.btnOK;
            RippleView btnOK = ViewBindings.findChildViewById(rootView, id);
            if (btnOK == null) {
                break missingId;
            }

            id = R.id.btnPdf;
            RippleView btnPdf = ViewBindings.findChildViewById(rootView, id);
            if (btnPdf == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a RelativeLayout, otherwise a
            // ClassCastException is thrown.
            return new DialogExportBinding((RelativeLayout) rootView, btnImage, btnOK, btnPdf,
                    tvContent);
        }
        // getResourceName runs only on this failure path, converting the id that failed into a
        // readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
