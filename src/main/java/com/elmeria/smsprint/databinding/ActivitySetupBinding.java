/*
 * Gives typed access to the eight child views of the activity_setup layout. Both inflate overloads
 * create the view tree and pass its root to bind. bind looks up each ID in declaration order and
 * calls the private constructor only after all are found, so every final public field is non-null.
 * The first missing ID ends binding with a NullPointerException naming that view.
 */
package com.elmeria.smsprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.elmeria.smsprint.R;

public final class ActivitySetupBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed RelativeLayout, as is btnLoginDrive, so the layout must place both IDs on
     * RelativeLayout views for the assignments in bind to succeed.
     */
    @NonNull
    public final RelativeLayout btnFolderName;

    @NonNull
    public final RippleView btnLogIn;

    @NonNull
    public final RelativeLayout btnLoginDrive;

    /**
     * The androidx CardView type; a view under cardBot that is not a CardView fails the assignment
     * in bind.
     */
    @NonNull
    public final CardView cardBot;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout layoutTop;

    @NonNull
    public final TextView tvDriveLogin;

    @NonNull
    public final TextView tvFolderName;

    private ActivitySetupBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout btnFolderName, @NonNull RippleView btnLogIn,
            @NonNull RelativeLayout btnLoginDrive, @NonNull CardView cardBot,
            @NonNull ImageView ivBack, @NonNull LinearLayout layoutTop,
            @NonNull TextView tvDriveLogin, @NonNull TextView tvFolderName) {
        this.rootView = rootView;
        this.btnFolderName = btnFolderName;
        this.btnLogIn = btnLogIn;
        this.btnLoginDrive = btnLoginDrive;
        this.cardBot = cardBot;
        this.ivBack = ivBack;
        this.layoutTop = layoutTop;
        this.tvDriveLogin = tvDriveLogin;
        this.tvFolderName = tvFolderName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attach, so the returned root has no container layout params
        // and is not added to any view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching and makes it return the layout root. A given
        // parent still shapes the layout params.
        View root = inflater.inflate(R.layout.activity_setup, parent, false);
        if (attachToParent) {
            // Attaching by hand means attachToParent set to true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySetupBinding bind(@NonNull View rootView) {
        int id;
        // Each ID is stored in id before its lookup. After a break, id identifies the first view
        // that was not found, and later views are skipped.
        missingId: {
            id = R.id.btnFolderName;
            RelativeLayout btnFolderName = ViewBindings.findChildViewById(rootView, id);
            if (btnFolderName == null) {
                break missingId;
            }

            id = R.id.btnLogIn;
            RippleView btnLogIn = ViewBindings.findChildViewById(rootView, id);
            if (btnLogIn == null) {
                break missingId;
            }

            id = R.id.btnLoginDrive;
            RelativeLayout btnLoginDrive = ViewBindings.findChildViewById(rootView, id);
            if (btnLoginDrive == null) {
                break missingId;
            }

            id = R.id.cardBot;
            CardView cardBot = ViewBindings.findChildViewById(rootView, id);
            if (cardBot == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.layoutTop;
            LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutTop == null) {
                break missingId;
            }

            id = R.id.tvDriveLogin;
            TextView tvDriveLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvDriveLogin == null) {
                break missingId;
            }

            id = R.id.tvFolderName;
            TextView tvFolderName = ViewBindings.findChildViewById(rootView, id);
            if (tvFolderName == null) {
                break missingId;
            }

            // Built only after all eight lookups return non-null views. The cast requires the
            // layout root to be a RelativeLayout.
            return new ActivitySetupBinding((RelativeLayout) rootView, btnFolderName, btnLogIn,
                    btnLoginDrive, cardBot, ivBack, layoutTop, tvDriveLogin, tvFolderName);
        }
        // Converts the failing ID to its package:type/entry name. A missing tvFolderName, for
        // example, ends the message with com.elmeria.smsprint:id/tvFolderName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
