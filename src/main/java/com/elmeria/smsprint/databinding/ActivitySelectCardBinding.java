/*
 * Gives typed access to the eight child views of the activity_select_card layout. Both inflate
 * overloads create the view tree and pass its root to bind. bind verifies each required ID in a
 * fixed order and then builds the binding through the private constructor, so every public field
 * is non-null and set once. Any missing ID stops construction with a NullPointerException that
 * names that ID.
 */
package com.elmeria.smsprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.elmeria.smsprint.R;

public final class ActivitySelectCardBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Named Path exactly as its layout ID, R.id.Path. Renaming it requires changing the layout ID
     * as well.
     */
    @NonNull
    public final LinearLayout Path;

    @NonNull
    public final RippleView btnBack;

    @NonNull
    public final RippleView btnSdCard;

    @NonNull
    public final RippleView btnSelect;

    @NonNull
    public final RippleView btnStorage;

    @NonNull
    public final ImageView imgCard;

    /**
     * A RelativeLayout inside the tree, separate from the root that getRoot returns.
     */
    @NonNull
    public final RelativeLayout rlBack;

    @NonNull
    public final RecyclerView rvContent;

    private ActivitySelectCardBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout Path, @NonNull RippleView btnBack, @NonNull RippleView btnSdCard,
            @NonNull RippleView btnSelect, @NonNull RippleView btnStorage,
            @NonNull ImageView imgCard, @NonNull RelativeLayout rlBack,
            @NonNull RecyclerView rvContent) {
        this.rootView = rootView;
        this.Path = Path;
        this.btnBack = btnBack;
        this.btnSdCard = btnSdCard;
        this.btnSelect = btnSelect;
        this.btnStorage = btnStorage;
        this.imgCard = imgCard;
        this.rlBack = rlBack;
        this.rvContent = rvContent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectCardBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and no attach, so the root has no container layout params and is not added
        // to any view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, which makes it return the inflated root. A given
        // parent only supplies layout params.
        View root = inflater.inflate(R.layout.activity_select_card, parent, false);
        if (attachToParent) {
            // Attaching is done by hand, so passing true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectCardBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in declaration order, starting with Path. On the first null, the break
        // leaves id set to that view's ID for the error below.
        missingId: {
            id = R.id.Path;
            LinearLayout Path = ViewBindings.findChildViewById(rootView, id);
            if (Path == null) {
                break missingId;
            }

            id = R.id.btnBack;
            RippleView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnSdCard;
            RippleView btnSdCard = ViewBindings.findChildViewById(rootView, id);
            if (btnSdCard == null) {
                break missingId;
            }

            id = R.id.btnSelect;
            RippleView btnSelect = ViewBindings.findChildViewById(rootView, id);
            if (btnSelect == null) {
                break missingId;
            }

            id = R.id.btnStorage;
            RippleView btnStorage = ViewBindings.findChildViewById(rootView, id);
            if (btnStorage == null) {
                break missingId;
            }

            id = R.id.imgCard;
            ImageView imgCard = ViewBindings.findChildViewById(rootView, id);
            if (imgCard == null) {
                break missingId;
            }

            id = R.id.rlBack;
            RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
            if (rlBack == null) {
                break missingId;
            }

            id = R.id.rvContent;
            RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
            if (rvContent == null) {
                break missingId;
            }

            // Built only when all eight views were found. The cast requires the inflated root to
            // be a RelativeLayout.
            return new ActivitySelectCardBinding((RelativeLayout) rootView, Path, btnBack,
                    btnSdCard, btnSelect, btnStorage, imgCard, rlBack, rvContent);
        }
        // Turns the failing ID into its package:type/entry name. A missing rvContent, for example,
        // ends the message with com.elmeria.smsprint:id/rvContent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
