/*
 * Gives typed access to the fifteen child views of the activity_setting layout: six RippleView
 * buttons, a RelativeLayout button, icons, a header, a LinearLayout and a label. Either inflate
 * overload creates the tree and passes its root to bind. bind resolves every ID in declaration
 * order before the private constructor runs, so the final public fields are never null once an
 * instance exists. The first ID that cannot be found ends binding with a NullPointerException that
 * names it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.elmeria.smsprint.R;

public final class ActivitySettingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RippleView btnBack;

    @NonNull
    public final RippleView btnManagerSubs;

    @NonNull
    public final RippleView btnPrivacy;

    @NonNull
    public final RippleView btnRate;

    @NonNull
    public final RippleView btnShare;

    @NonNull
    public final RippleView btnUpdate;

    /**
     * Typed RelativeLayout rather than RippleView, so the layout must declare btnVip on a
     * RelativeLayout or a subclass for the assignment in bind to succeed.
     */
    @NonNull
    public final RelativeLayout btnVip;

    @NonNull
    public final TextView headerTitle;

    @NonNull
    public final ImageView ivManagerSubs;

    @NonNull
    public final ImageView ivPrivacy;

    @NonNull
    public final ImageView ivRate;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final ImageView ivUpdate;

    /**
     * Holds a LinearLayout; bind assigns the view found under R.id.rlFilter to that type.
     */
    @NonNull
    public final LinearLayout rlFilter;

    @NonNull
    public final TextView tvManagerSubs;

    private ActivitySettingBinding(@NonNull RelativeLayout rootView, @NonNull RippleView btnBack,
            @NonNull RippleView btnManagerSubs, @NonNull RippleView btnPrivacy,
            @NonNull RippleView btnRate, @NonNull RippleView btnShare, @NonNull RippleView btnUpdate,
            @NonNull RelativeLayout btnVip, @NonNull TextView headerTitle,
            @NonNull ImageView ivManagerSubs, @NonNull ImageView ivPrivacy,
            @NonNull ImageView ivRate, @NonNull ImageView ivShare, @NonNull ImageView ivUpdate,
            @NonNull LinearLayout rlFilter, @NonNull TextView tvManagerSubs) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnManagerSubs = btnManagerSubs;
        this.btnPrivacy = btnPrivacy;
        this.btnRate = btnRate;
        this.btnShare = btnShare;
        this.btnUpdate = btnUpdate;
        this.btnVip = btnVip;
        this.headerTitle = headerTitle;
        this.ivManagerSubs = ivManagerSubs;
        this.ivPrivacy = ivPrivacy;
        this.ivRate = ivRate;
        this.ivShare = ivShare;
        this.ivUpdate = ivUpdate;
        this.rlFilter = rlFilter;
        this.tvManagerSubs = tvManagerSubs;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Calls the full overload with a null parent and no attach, so the root is left detached
        // without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always receives false for attach, so the returned view is the layout root,
        // not the parent. A non-null parent only supplies layout params.
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        if (attachToParent) {
            // Done here instead of by the inflater, so attachToParent set to true needs a non-null
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup. The first null result breaks out of the block with id
        // naming that view, and the remaining views are not searched.
        missingId: {
            id = R.id.btnBack;
            RippleView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnManagerSubs;
            RippleView btnManagerSubs = ViewBindings.findChildViewById(rootView, id);
            if (btnManagerSubs == null) {
                break missingId;
            }

            id = R.id.btnPrivacy;
            RippleView btnPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (btnPrivacy == null) {
                break missingId;
            }

            id = R.id.btnRate;
            RippleView btnRate = ViewBindings.findChildViewById(rootView, id);
            if (btnRate == null) {
                break missingId;
            }

            id = R.id.btnShare;
            RippleView btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }

            id = R.id.btnUpdate;
            RippleView btnUpdate = ViewBindings.findChildViewById(rootView, id);
            if (btnUpdate == null) {
                break missingId;
            }

            id = R.id.btnVip;
            // findChildViewById is generic, so the result is cast to RelativeLayout. A view of
            // another class under this ID throws ClassCastException rather than taking the
            // missing-view path.
            RelativeLayout btnVip = ViewBindings.findChildViewById(rootView, id);
            if (btnVip == null) {
                break missingId;
            }

            id = R.id.headerTitle;
            TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
            if (headerTitle == null) {
                break missingId;
            }

            id = R.id.ivManagerSubs;
            ImageView ivManagerSubs = ViewBindings.findChildViewById(rootView, id);
            if (ivManagerSubs == null) {
                break missingId;
            }

            id = R.id.ivPrivacy;
            ImageView ivPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (ivPrivacy == null) {
                break missingId;
            }

            id = R.id.ivRate;
            ImageView ivRate = ViewBindings.findChildViewById(rootView, id);
            if (ivRate == null) {
                break missingId;
            }

            id = R.id.ivShare;
            ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.ivUpdate;
            ImageView ivUpdate = ViewBindings.findChildViewById(rootView, id);
            if (ivUpdate == null) {
                break missingId;
            }

            id = R.id.rlFilter;
            // The ID must resolve to a LinearLayout or a subclass of it, or the assignment fails
            // with ClassCastException.
            LinearLayout rlFilter = ViewBindings.findChildViewById(rootView, id);
            if (rlFilter == null) {
                break missingId;
            }

            id = R.id.tvManagerSubs;
            TextView tvManagerSubs = ViewBindings.findChildViewById(rootView, id);
            if (tvManagerSubs == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeeded. The cast requires the layout root
            // to be a RelativeLayout.
            return new ActivitySettingBinding((RelativeLayout) rootView, btnBack, btnManagerSubs,
                    btnPrivacy, btnRate, btnShare, btnUpdate, btnVip, headerTitle, ivManagerSubs,
                    ivPrivacy, ivRate, ivShare, ivUpdate, rlFilter, tvManagerSubs);
        }
        // Resolves the failing ID to its full resource name. For example, a missing btnVip
        // produces a message ending in com.elmeria.smsprint:id/btnVip.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
