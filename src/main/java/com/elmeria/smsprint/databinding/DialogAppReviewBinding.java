/*
 * Wraps the dialog_app_review layout, a ConstraintLayout holding two MaterialButtons and a
 * RatingBar, in a binding with one final field per view. inflate builds the tree and calls bind,
 * which checks buttonCancel, buttonSubmit and rating in that order and throws a
 * NullPointerException naming the first one missing.
 */
package com.elmeria.smsprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmeria.smsprint.R;
import com.google.android.material.button.MaterialButton;

/**
 * Implements ViewBinding, so getRoot gives the ConstraintLayout to use as dialog content.
 */
public final class DialogAppReviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton buttonCancel;

    @NonNull
    public final MaterialButton buttonSubmit;

    /**
     * Non-null because bind only constructs the binding when the rating lookup succeeds.
     */
    @NonNull
    public final RatingBar rating;

    /**
     * Private; callers obtain instances only through inflate or bind.
     */
    private DialogAppReviewBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton buttonCancel, @NonNull MaterialButton buttonSubmit,
            @NonNull RatingBar rating) {
        this.rootView = rootView;
        this.buttonCancel = buttonCancel;
        this.buttonSubmit = buttonSubmit;
        this.rating = rating;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAppReviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached from any parent, so the caller must attach getRoot(), for example as a
        // dialog's view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAppReviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated root, not parent, is returned and passed to bind.
        View root = inflater.inflate(R.layout.dialog_app_review, parent, false);
        // A null parent with attachToParent true fails at addView with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAppReviewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Example: if only rating is missing, both button lookups succeed, id ends as
            // R.id.rating, and that name appears in the message.
            id = R.id.buttonCancel;
            MaterialButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
            if (buttonCancel == null) {
                break missingId;
            }

            id = R.id.buttonSubmit;
            MaterialButton buttonSubmit = ViewBindings.findChildViewById(rootView, id);
            if (buttonSubmit == null) {
                break missingId;
            }

            id = R.id.rating;
            RatingBar rating = ViewBindings.findChildViewById(rootView, id);
            if (rating == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a ConstraintLayout; any other type
            // causes a ClassCastException.
            return new DialogAppReviewBinding((ConstraintLayout) rootView, buttonCancel,
                    buttonSubmit, rating);
        }
        // The message is built only on failure; successful binds never look up resource names.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
