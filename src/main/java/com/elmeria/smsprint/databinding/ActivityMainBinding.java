/*
 * Binds the views of R.layout.activity_main to typed final fields. inflate builds the view tree
 * and passes its root to bind, which resolves sixteen ids in a fixed order. Only when all sixteen
 * are found does bind pass them, with the root, to the private constructor. The first id that
 * yields no view ends the lookups, and bind throws a NullPointerException naming that id, so no
 * instance ever holds a missing view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.elmeria.smsprint.R;

public final class ActivityMainBinding implements ViewBinding {
    /**
     * Root of the layout. bind casts its argument to RelativeLayout only after all sixteen lookups
     * succeed.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Seven RippleView fields, btnBackup through btnVip, each found by the id of the same name.
     */
    @NonNull
    public final RippleView btnBackup;

    @NonNull
    public final RippleView btnCall;

    @NonNull
    public final RippleView btnCircle;

    @NonNull
    public final RippleView btnPrint;

    @NonNull
    public final RippleView btnSetting;

    @NonNull
    public final RippleView btnSms;

    @NonNull
    public final RippleView btnVip;

    @NonNull
    public final ImageView ivAds;

    @NonNull
    public final LinearLayout llSms;

    /**
     * Comes from the id native_ads_layout and is typed as the AndroidX CardView, unlike the
     * MaterialCardView that ActivityFontSmsBinding uses.
     */
    @NonNull
    public final CardView nativeAdsLayout;

    @NonNull
    public final RelativeLayout rlSmsPrinter;

    @NonNull
    public final RecyclerView rvCall;

    /**
     * Named rvMain after the id rv_main, but bound as a RelativeLayout, while rv_call and rv_sms
     * are RecyclerViews.
     */
    @NonNull
    public final RelativeLayout rvMain;

    @NonNull
    public final RecyclerView rvSms;

    @NonNull
    public final TextView tvCalls;

    @NonNull
    public final TextView tvSms;

    /**
     * Private. bind is its only caller and supplies a found view for each parameter, so none of
     * the stored references is null.
     */
    private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull RippleView btnBackup,
            @NonNull RippleView btnCall, @NonNull RippleView btnCircle,
            @NonNull RippleView btnPrint, @NonNull RippleView btnSetting,
            @NonNull RippleView btnSms, @NonNull RippleView btnVip, @NonNull ImageView ivAds,
            @NonNull LinearLayout llSms, @NonNull CardView nativeAdsLayout,
            @NonNull RelativeLayout rlSmsPrinter, @NonNull RecyclerView rvCall,
            @NonNull RelativeLayout rvMain, @NonNull RecyclerView rvSms, @NonNull TextView tvCalls,
            @NonNull TextView tvSms) {
        this.rootView = rootView;
        this.btnBackup = btnBackup;
        this.btnCall = btnCall;
        this.btnCircle = btnCircle;
        this.btnPrint = btnPrint;
        this.btnSetting = btnSetting;
        this.btnSms = btnSms;
        this.btnVip = btnVip;
        this.ivAds = ivAds;
        this.llSms = llSms;
        this.nativeAdsLayout = nativeAdsLayout;
        this.rlSmsPrinter = rlSmsPrinter;
        this.rvCall = rvCall;
        this.rvMain = rvMain;
        this.rvSms = rvSms;
        this.tvCalls = tvCalls;
        this.tvSms = tvSms;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and leaves the root detached until the caller adds getRoot()
     * somewhere.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A null parent combined with attachToParent set to true fails at parent.addView with a
     * NullPointerException.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the layout root, so bind
        // receives the layout's RelativeLayout rather than parent. The attaching happens
        // afterwards through addView.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Can bind a view inflated elsewhere. Each lookup searches the root's descendants and casts
     * the result to the local's type, so a wrong class behind a right id throws ClassCastException
     * instead of the missing-view error.
     */
    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first view that is missing.
        int id;
        missingId: {
            // Setting id before each lookup lets the code after the block report whichever lookup
            // failed. For example, with btnBackup present but btnCall missing, the message names
            // btnCall.
            id = R.id.btnBackup;
            RippleView btnBackup = ViewBindings.findChildViewById(rootView, id);
            if (btnBackup == null) {
                break missingId;
            }

            id = R.id.btnCall;
            RippleView btnCall = ViewBindings.findChildViewById(rootView, id);
            if (btnCall == null) {
                break missingId;
            }

            id = R.id.btnCircle;
            RippleView btnCircle = ViewBindings.findChildViewById(rootView, id);
            if (btnCircle == null) {
                break missingId;
            }

            id = R.id.btnPrint;
            RippleView btnPrint = ViewBindings.findChildViewById(rootView, id);
            if (btnPrint == null) {
                break missingId;
            }

            id = R.id.btnSetting;
            RippleView btnSetting = ViewBindings.findChildViewById(rootView, id);
            if (btnSetting == null) {
                break missingId;
            }

            id = R.id.btnSms;
            RippleView btnSms = ViewBindings.findChildViewById(rootView, id);
            if (btnSms == null) {
                break missingId;
            }

            id = R.id.btnVip;
            RippleView btnVip = ViewBindings.findChildViewById(rootView, id);
            if (btnVip == null) {
                break missingId;
            }

            id = R.id.ivAds;
            ImageView ivAds = ViewBindings.findChildViewById(rootView, id);
            if (ivAds == null) {
                break missingId;
            }

            id = R.id.ll_sms;
            LinearLayout llSms = ViewBindings.findChildViewById(rootView, id);
            if (llSms == null) {
                break missingId;
            }

            id = R.id.native_ads_layout;
            CardView nativeAdsLayout = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdsLayout == null) {
                break missingId;
            }

            id = R.id.rlSmsPrinter;
            RelativeLayout rlSmsPrinter = ViewBindings.findChildViewById(rootView, id);
            if (rlSmsPrinter == null) {
                break missingId;
            }

            id = R.id.rv_call;
            RecyclerView rvCall = ViewBindings.findChildViewById(rootView, id);
            if (rvCall == null) {
                break missingId;
            }

            id = R.id.rv_main;
            RelativeLayout rvMain = ViewBindings.findChildViewById(rootView, id);
            if (rvMain == null) {
                break missingId;
            }

            id = R.id.rv_sms;
            RecyclerView rvSms = ViewBindings.findChildViewById(rootView, id);
            if (rvSms == null) {
                break missingId;
            }

            id = R.id.tvCalls;
            TextView tvCalls = ViewBindings.findChildViewById(rootView, id);
            if (tvCalls == null) {
                break missingId;
            }

            id = R.id.tvSms;
            TextView tvSms = ViewBindings.findChildViewById(rootView, id);
            if (tvSms == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order. Swapping two of the same type,
            // such as rvCall and rvSms, would still compile but would bind the wrong views.
            return new ActivityMainBinding((RelativeLayout) rootView, btnBackup, btnCall, btnCircle,
                    btnPrint, btnSetting, btnSms, btnVip, ivAds, llSms, nativeAdsLayout,
                    rlSmsPrinter, rvCall, rvMain, rvSms, tvCalls, tvSms);
        }
        // Reached only through a break. A missing tvSms gives the message suffix
        // "com.elmeria.smsprint:id/tvSms".
        String missingId = rootView.getResources().getResourceName(id);
        // Only one id is reported per call, even when several views are missing, because the
        // lookups stop at the first failure.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
