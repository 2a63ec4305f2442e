/*
 * Gives typed access to the views of the activity_permission layout. Both inflate overloads build
 * the view tree and pass its root to bind. bind resolves five child IDs in a fixed order and only
 * then calls the private constructor, so an instance exists only when every field holds a non-null
 * view. The fields are final, so one binding always refers to one inflated tree.
 */
package com.elmeria.smsprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.elmeria.smsprint.R;

public final class ActivityPermissionBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RippleView btnAgree;

    @NonNull
    public final LinearLayout layoutList;

    @NonNull
    public final LinearLayout llAllow;

    @NonNull
    public final TextView textViewButton;

    @NonNull
    public final TextView textviewThankYou;

    private ActivityPermissionBinding(@NonNull RelativeLayout rootView, @NonNull RippleView btnAgree,
            @NonNull LinearLayout layoutList, @NonNull LinearLayout llAllow,
            @NonNull TextView textViewButton, @NonNull TextView textviewThankYou) {
        this.rootView = rootView;
        this.btnAgree = btnAgree;
        this.layoutList = layoutList;
        this.llAllow = llAllow;
        this.textViewButton = textViewButton;
        this.textviewThankYou = textviewThankYou;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached from any view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always given false for attach, so it returns the inflated root rather
        // than the parent. A non-null parent still supplies the root's layout params.
        View root = inflater.inflate(R.layout.activity_permission, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, so that case needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPermissionBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before it searches. The first null breaks out of this
        // block with id still naming that view, so only the first absent view is reported.
        missingId: {
            id = R.id.btnAgree;
            RippleView btnAgree = ViewBindings.findChildViewById(rootView, id);
            if (btnAgree == null) {
                break missingId;
            }

            id = R.id.layoutList;
            LinearLayout layoutList = ViewBindings.findChildViewById(rootView, id);
            if (layoutList == null) {
                break missingId;
            }

            id = R.id.llAllow;
            LinearLayout llAllow = ViewBindings.findChildViewById(rootView, id);
            if (llAllow == null) {
                break missingId;
            }

            id = R.id.textViewButton;
            TextView textViewButton = ViewBindings.findChildViewById(rootView, id);
            if (textViewButton == null) {
                break missingId;
            }

            id = R.id.textview_thankYou;
            TextView textviewThankYou = ViewBindings.findChildViewById(rootView, id);
            if (textviewThankYou == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout; any other root type throws
            // ClassCastException here.
            return new ActivityPermissionBinding((RelativeLayout) rootView, btnAgree, layoutList,
                    llAllow, textViewButton, textviewThankYou);
        }
        // getResourceName returns the package:type/entry form, so a missing layoutList gives a
        // message ending in com.elmeria.smsprint:id/layoutList.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
