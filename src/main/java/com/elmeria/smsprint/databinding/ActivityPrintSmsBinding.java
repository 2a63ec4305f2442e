/*
 * Gives typed access to the thirteen child views of the activity_print_sms layout: the RippleView
 * buttons, a search field and icon, two RecyclerViews and two labels. Either inflate overload
 * creates the tree and hands its root to bind. bind checks every ID in declaration order before
 * the private constructor runs, so a built binding never holds a null field. Because the fields
 * are final, a new binding is needed whenever the layout is inflated again.
 */
package com.elmeria.smsprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.elmeria.smsprint.R;

public final class ActivityPrintSmsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RippleView btnBack;

    @NonNull
    public final RippleView btnCall;

    @NonNull
    public final RippleView btnFilter;

    @NonNull
    public final RippleView btnRefresh;

    @NonNull
    public final RippleView btnSearch;

    @NonNull
    public final RippleView btnSms;

    @NonNull
    public final RippleView btnUnFilter;

    @NonNull
    public final AppCompatEditText edtSearch;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final RecyclerView rvCall;

    @NonNull
    public final RecyclerView rvChat;

    @NonNull
    public final TextView tvCall;

    @NonNull
    public final TextView tvSms;

    private ActivityPrintSmsBinding(@NonNull RelativeLayout rootView, @NonNull RippleView btnBack,
            @NonNull RippleView btnCall, @NonNull RippleView btnFilter,
            @NonNull RippleView btnRefresh, @NonNull RippleView btnSearch,
            @NonNull RippleView btnSms, @NonNull RippleView btnUnFilter,
            @NonNull AppCompatEditText edtSearch, @NonNull ImageView ivSearch,
            @NonNull RecyclerView rvCall, @NonNull RecyclerView rvChat, @NonNull TextView tvCall,
            @NonNull TextView tvSms) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnCall = btnCall;
        this.btnFilter = btnFilter;
        this.btnRefresh = btnRefresh;
        this.btnSearch = btnSearch;
        this.btnSms = btnSms;
        this.btnUnFilter = btnUnFilter;
        this.edtSearch = edtSearch;
        this.ivSearch = ivSearch;
        this.rvCall = rvCall;
        this.rvChat = rvChat;
        this.tvCall = tvCall;
        this.tvSms = tvSms;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPrintSmsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the returned root has no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrintSmsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here keeps the inflater from attaching the view and makes it return the
        // new root itself. When parent is given, it is used only to build layout params.
        View root = inflater.inflate(R.layout.activity_print_sms, parent, false);
        if (attachToParent) {
            // A manual addView replaces the inflater's own attach, so attachToParent set to true
            // with a null parent fails at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPrintSmsBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each lookup. After a break it therefore holds the ID of the
        // first view that was not found, and the views after it are never searched.
        missingId: {
            id = R.id.btnBack;
            // findChildViewById is generic, and its result is cast to the declared local type. A
            // view of the wrong class under this ID throws ClassCastException instead of taking
            // the missing-view path.
            RippleView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnCall;
            RippleView btnCall = ViewBindings.findChildViewById(rootView, id);
            if (btnCall == null) {
                break missingId;
            }

            id = R.id.btnFilter;
            RippleView btnFilter = ViewBindings.findChildViewById(rootView, id);
            if (btnFilter == null) {
                break missingId;
            }

            id = R.id.btnRefresh;
            RippleView btnRefresh = ViewBindings.findChildViewById(rootView, id);
            if (btnRefresh == null) {
                break missingId;
            }

            id = R.id.btnSearch;
            RippleView btnSearch = ViewBindings.findChildViewById(rootView, id);
            if (btnSearch == null) {
                break missingId;
            }

            id = R.id.btnSms;
            RippleView btnSms = ViewBindings.findChildViewById(rootView, id);
            if (btnSms == null) {
                break missingId;
            }

            id = R.id.btnUnFilter;
            RippleView btnUnFilter = ViewBindings.findChildViewById(rootView, id);
            if (btnUnFilter == null) {
                break missingId;
            }

            id = R.id.edtSearch;
            // The layout must declare edtSearch as an AppCompatEditText or a subclass of it for
            // this assignment to succeed.
            AppCompatEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
            if (edtSearch == null) {
                break missingId;
            }

            id = R.id.ivSearch;
            ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.rvCall;
            RecyclerView rvCall = ViewBindings.findChildViewById(rootView, id);
            if (rvCall == null) {
                break missingId;
            }

            id = R.id.rvChat;
            RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
            if (rvChat == null) {
                break missingId;
            }

            id = R.id.tvCall;
            TextView tvCall = ViewBindings.findChildViewById(rootView, id);
            if (tvCall == null) {
                break missingId;
            }

            id = R.id.tvSms;
            TextView tvSms = ViewBindings.findChildViewById(rootView, id);
            if (tvSms == null) {
                break missingId;
            }

            // Reached only after all thirteen lookups return non-null. The root itself must be a
            // RelativeLayout for the cast to succeed.
            return new ActivityPrintSmsBinding((RelativeLayout) rootView, btnBack, btnCall,
                    btnFilter, btnRefresh, btnSearch, btnSms, btnUnFilter, edtSearch, ivSearch,
                    rvCall, rvChat, tvCall, tvSms);
        }
        // The error text uses the full resource name of the failing ID. For example, a missing
        // tvSms reports com.elmeria.smsprint:id/tvSms.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
