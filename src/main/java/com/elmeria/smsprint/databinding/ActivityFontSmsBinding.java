/*
 * Holds typed references to the views of the activity_main-style layout
 * R.layout.activity_font_sms. inflate turns the layout into a view tree and hands its root to
 * bind. bind looks up each required child by id in a fixed order and, only when every lookup
 * returns a view, passes them all to the private constructor. Since bind is the only path to an
 * instance, every public field refers to a view that was actually found. If any id is absent among
 * the root's descendants, bind throws a NullPointerException naming that id instead of returning a
 * partial binding, and getRoot hands back the RelativeLayout that bind received.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.elmeria.smsprint.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Implements ViewBinding so code that only knows the interface can still reach the root through
 * getRoot. The class holds one final field per resolved id, each assigned once in the constructor
 * and never reassigned.
 */
public final class ActivityFontSmsBinding implements ViewBinding {
    /**
     * Root of the inflated layout. bind casts its argument to RelativeLayout, so the layout's
     * top-level element must be a RelativeLayout or that cast throws ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The five RippleView fields come from the ids btnBack, btnColor, btnContent, btnFont and
     * btnOk. Each lookup result is cast to RippleView, so the layout must declare that class, or a
     * subclass, for these ids.
     */
    @NonNull
    public final RippleView btnBack;

    @NonNull
    public final RippleView btnColor;

    @NonNull
    public final RippleView btnContent;

    @NonNull
    public final RippleView btnFont;

    @NonNull
    public final RippleView btnOk;

    @NonNull
    public final ImageView imageViewAvatarReceiver;

    @NonNull
    public final ImageView imageViewAvatarSent;

    /**
     * Several fields pair a base name with a 1 suffix: imgStyle and imgStyle1, ivProfileOther and
     * ivProfileOther1, and the rlCallStyle, tvDateCall, tvDuration, tvName and tvNumber pairs.
     * Each member of a pair is found through its own id, such as iv_profile_other and
     * iv_profile_other_1, so the two fields always refer to separate views.
     */
    @NonNull
    public final ImageView imgStyle;

    @NonNull
    public final ImageView imgStyle1;

    @NonNull
    public final ImageView ivProfileOther;

    @NonNull
    public final ImageView ivProfileOther1;

    /**
     * Snake-case ids map to camel-case fields here, so ll_bg_sms becomes llBgSms and ll_font
     * becomes llFont.
     */
    @NonNull
    public final LinearLayout llBgSms;

    @NonNull
    public final LinearLayout llFont;

    /**
     * Typed as the Material components MaterialCardView, so the element with id messageReceiver
     * must be that class or a subclass.
     */
    @NonNull
    public final MaterialCardView messageReceiver;

    @NonNull
    public final RelativeLayout rlBack;

    @NonNull
    public final RelativeLayout rlCallStyle;

    @NonNull
    public final RelativeLayout rlCallStyle1;

    @NonNull
    public final RelativeLayout rlMid;

    /**
     * rv_color and rvFontSms are bound as RecyclerViews. Nothing in this class sets their adapter
     * or layout manager.
     */
    @NonNull
    public final RecyclerView rvColor;

    @NonNull
    public final RecyclerView rvFontSms;

    /**
     * The rv prefix comes from the id rv_message, but the field is a ConstraintLayout, matching
     * the type that bind's local variable casts the lookup result to.
     */
    @NonNull
    public final ConstraintLayout rvMessage;

    /**
     * Six TextViews form receiver and sent pairs for content, name and time, and each one is
     * looked up by its own id.
     */
    @NonNull
    public final TextView textViewContentReceiver;

    @NonNull
    public final TextView textViewContentSent;

    @NonNull
    public final TextView textViewNameReceiver;

    @NonNull
    public final TextView textViewNameSent;

    @NonNull
    public final TextView textViewTimeReceiver;

    @NonNull
    public final TextView textViewTimeSent;

    @NonNull
    public final TextView tvColor;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvDateCall;

    @NonNull
    public final TextView tvDateCall1;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvDuration1;

    @NonNull
    public final TextView tvFont;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvName1;

    @NonNull
    public final TextView tvNumber;

    @NonNull
    public final TextView tvNumber1;

    /**
     * Private, so instances come only from bind, which calls this only after every one of the
     * thirty-eight lookups succeeded. The constructor itself stores the arguments without checking
     * them.
     */
    private ActivityFontSmsBinding(@NonNull RelativeLayout rootView, @NonNull RippleView btnBack,
            @NonNull RippleView btnColor, @NonNull RippleView btnContent,
            @NonNull RippleView btnFont, @NonNull RippleView btnOk,
            @NonNull ImageView imageViewAvatarReceiver, @NonNull ImageView imageViewAvatarSent,
            @NonNull ImageView imgStyle, @NonNull ImageView imgStyle1,
            @NonNull ImageView ivProfileOther, @NonNull ImageView ivProfileOther1,
            @NonNull LinearLayout llBgSms, @NonNull LinearLayout llFont,
            @NonNull MaterialCardView messageReceiver, @NonNull RelativeLayout rlBack,
            @NonNull RelativeLayout rlCallStyle, @NonNull RelativeLayout rlCallStyle1,
            @NonNull RelativeLayout rlMid, @NonNull RecyclerView rvColor,
            @NonNull RecyclerView rvFontSms, @NonNull ConstraintLayout rvMessage,
            @NonNull TextView textViewContentReceiver, @NonNull TextView textViewContentSent,
            @NonNull TextView textViewNameReceiver, @NonNull TextView textViewNameSent,
            @NonNull TextView textViewTimeReceiver, @NonNull TextView textViewTimeSent,
            @NonNull TextView tvColor, @NonNull TextView tvContent, @NonNull TextView tvDateCall,
            @NonNull TextView tvDateCall1, @NonNull TextView tvDuration,
            @NonNull TextView tvDuration1, @NonNull TextView tvFont, @NonNull TextView tvName,
            @NonNull TextView tvName1, @NonNull TextView tvNumber, @NonNull TextView tvNumber1) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnColor = btnColor;
        this.btnContent = btnContent;
        this.btnFont = btnFont;
        this.btnOk = btnOk;
        this.imageViewAvatarReceiver = imageViewAvatarReceiver;
        this.imageViewAvatarSent = imageViewAvatarSent;
        this.imgStyle = imgStyle;
        this.imgStyle1 = imgStyle1;
        this.ivProfileOther = ivProfileOther;
        this.ivProfileOther1 = ivProfileOther1;
        this.llBgSms = llBgSms;
        this.llFont = llFont;
        this.messageReceiver = messageReceiver;
        this.rlBack = rlBack;
        this.rlCallStyle = rlCallStyle;
        this.rlCallStyle1 = rlCallStyle1;
        this.rlMid = rlMid;
        this.rvColor = rvColor;
        this.rvFontSms = rvFontSms;
        this.rvMessage = rvMessage;
        this.textViewContentReceiver = textViewContentReceiver;
        this.textViewContentSent = textViewContentSent;
        this.textViewNameReceiver = textViewNameReceiver;
        this.textViewNameSent = textViewNameSent;
        this.textViewTimeReceiver = textViewTimeReceiver;
        this.textViewTimeSent = textViewTimeSent;
        this.tvColor = tvColor;
        this.tvContent = tvContent;
        this.tvDateCall = tvDateCall;
        this.tvDateCall1 = tvDateCall1;
        this.tvDuration = tvDuration;
        this.tvDuration1 = tvDuration1;
        this.tvFont = tvFont;
        this.tvName = tvName;
        this.tvName1 = tvName1;
        this.tvNumber = tvNumber;
        this.tvNumber1 = tvNumber1;
    }

    /**
     * Returns the very RelativeLayout instance that bind received, so every view held in the
     * fields is a descendant of it.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and does not attach, so the root appears on screen only once the
     * caller places getRoot() into a window or view group.
     */
    @NonNull
    public static ActivityFontSmsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because the attach branch calls
     * parent.addView on it directly.
     */
    @NonNull
    public static ActivityFontSmsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false to the inflater even when attaching. LayoutInflater then returns the
        // layout's own root rather than parent and uses parent only for layout params; the
        // explicit addView below does the attaching.
        View root = inflater.inflate(R.layout.activity_font_sms, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so when attachToParent is true and a view is missing, the root
        // is already inside parent when bind throws.
        return bind(root);
    }

    /**
     * Also works on a view tree inflated elsewhere. findChildViewById searches the root's
     * descendants, and its result is cast to the local variable's declared type, so a view with
     * the right id but another class throws ClassCastException rather than the missing-view error.
     */
    @NonNull
    public static ActivityFontSmsBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first view that is missing.
        int id;
        missingId: {
            // Lookups run in this listed order and stop at the first null. For example, if both
            // btnBack and tvNumber1 are missing, only btnBack is reported.
            id = R.id.btnBack;
            RippleView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnColor;
            RippleView btnColor = ViewBindings.findChildViewById(rootView, id);
            if (btnColor == null) {
                break missingId;
            }

            id = R.id.btnContent;
            RippleView btnContent = ViewBindings.findChildViewById(rootView, id);
            if (btnContent == null) {
                break missingId;
            }

            id = R.id.btnFont;
            RippleView btnFont = ViewBindings.findChildViewById(rootView, id);
            if (btnFont == null) {
                break missingId;
            }

            id = R.id.btnOk;
            RippleView btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.imageViewAvatarReceiver;
            ImageView imageViewAvatarReceiver = ViewBindings.findChildViewById(rootView, id);
            if (imageViewAvatarReceiver == null) {
                break missingId;
            }

            id = R.id.imageViewAvatarSent;
            ImageView imageViewAvatarSent = ViewBindings.findChildViewById(rootView, id);
            if (imageViewAvatarSent == null) {
                break missingId;
            }

            id = R.id.imgStyle;
            ImageView imgStyle = ViewBindings.findChildViewById(rootView, id);
            if (imgStyle == null) {
                break missingId;
            }

            id = R.id.imgStyle1;
            ImageView imgStyle1 = ViewBindings.findChildViewById(rootView, id);
            if (imgStyle1 == null) {
                break missingId;
            }

            id = R.id.iv_profile_other;
            ImageView ivProfileOther = ViewBindings.findChildViewById(rootView, id);
            if (ivProfileOther == null) {
                break missingId;
            }

            id = R.id.iv_profile_other_1;
            ImageView ivProfileOther1 = ViewBindings.findChildViewById(rootView, id);
            if (ivProfileOther1 == null) {
                break missingId;
            }

            id = R.id.ll_bg_sms;
            LinearLayout llBgSms = ViewBindings.findChildViewById(rootView, id);
            if (llBgSms == null) {
                break missingId;
            }

            id = R.id.ll_font;
            LinearLayout llFont = ViewBindings.findChildViewById(rootView, id);
            if (llFont == null) {
                break missingId;
            }

            id = R.id.messageReceiver;
            MaterialCardView messageReceiver = ViewBindings.findChildViewById(rootView, id);
            if (messageReceiver == null) {
                break missingId;
            }

            id = R.id.rlBack;
            RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
            if (rlBack == null) {
                break missingId;
            }

            id = R.id.rl_call_style;
            RelativeLayout rlCallStyle = ViewBindings.findChildViewById(rootView, id);
            if (rlCallStyle == null) {
                break missingId;
            }

            id = R.id.rl_call_style_1;
            RelativeLayout rlCallStyle1 = ViewBindings.findChildViewById(rootView, id);
            if (rlCallStyle1 == null) {
                break missingId;
            }

            id = R.id.rlMid;
            RelativeLayout rlMid = ViewBindings.findChildViewById(rootView, id);
            if (rlMid == null) {
                break missingId;
            }

            id = R.id.rv_color;
            RecyclerView rvColor = ViewBindings.findChildViewById(rootView, id);
            if (rvColor == null) {
                break missingId;
            }

            id = R.id.rvFontSms;
            RecyclerView rvFontSms = ViewBindings.findChildViewById(rootView, id);
            if (rvFontSms == null) {
                break missingId;
            }

            // The declared type ConstraintLayout is what findChildViewById's result is cast to
            // here, so changing the field type also means changing this local.
            id = R.id.rv_message;
            ConstraintLayout rvMessage = ViewBindings.findChildViewById(rootView, id);
            if (rvMessage == null) {
                break missingId;
            }

            id = R.id.textViewContentReceiver;
            TextView textViewContentReceiver = ViewBindings.findChildViewById(rootView, id);
            if (textViewContentReceiver == null) {
                break missingId;
            }

            id = R.id.textViewContentSent;
            TextView textViewContentSent = ViewBindings.findChildViewById(rootView, id);
            if (textViewContentSent == null) {
                break missingId;
            }

            id = R.id.textViewNameReceiver;
            TextView textViewNameReceiver = ViewBindings.findChildViewById(rootView, id);
            if (textViewNameReceiver == null) {
                break missingId;
            }

            id = R.id.textViewNameSent;
            TextView textViewNameSent = ViewBindings.findChildViewById(rootView, id);
            if (textViewNameSent == null) {
                break missingId;
            }

            id = R.id.textViewTimeReceiver;
            TextView textViewTimeReceiver = ViewBindings.findChildViewById(rootView, id);
            if (textViewTimeReceiver == null) {
                break missingId;
            }

            id = R.id.textViewTimeSent;
            TextView textViewTimeSent = ViewBindings.findChildViewById(rootView, id);
            if (textViewTimeSent == null) {
                break missingId;
            }

            id = R.id.tvColor;
            TextView tvColor = ViewBindings.findChildViewById(rootView, id);
            if (tvColor == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_date_call;
            TextView tvDateCall = ViewBindings.findChildViewById(rootView, id);
            if (tvDateCall == null) {
                break missingId;
            }

            id = R.id.tv_date_call_1;
            TextView tvDateCall1 = ViewBindings.findChildViewById(rootView, id);
            if (tvDateCall1 == null) {
                break missingId;
            }

            id = R.id.tvDuration;
            TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.tvDuration1;
            TextView tvDuration1 = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration1 == null) {
                break missingId;
            }

            id = R.id.tvFont;
            TextView tvFont = ViewBindings.findChildViewById(rootView, id);
            if (tvFont == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvName1;
            TextView tvName1 = ViewBindings.findChildViewById(rootView, id);
            if (tvName1 == null) {
                break missingId;
            }

            id = R.id.tvNumber;
            TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
                break missingId;
            }

            // tvNumber1 is the last lookup, so a layout missing only this view passes thirty-seven
            // successful lookups before failing.
            id = R.id.tvNumber1;
            TextView tvNumber1 = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber1 == null) {
                break missingId;
            }

            // The cast of rootView to RelativeLayout happens here, after all lookups. A root of
            // another type therefore fails only once every child has been found.
            return new ActivityFontSmsBinding((RelativeLayout) rootView, btnBack, btnColor,
                    btnContent, btnFont, btnOk, imageViewAvatarReceiver, imageViewAvatarSent,
                    imgStyle, imgStyle1, ivProfileOther, ivProfileOther1, llBgSms, llFont,
                    messageReceiver, rlBack, rlCallStyle, rlCallStyle1, rlMid, rvColor, rvFontSms,
                    rvMessage, textViewContentReceiver, textViewContentSent, textViewNameReceiver,
                    textViewNameSent, textViewTimeReceiver, textViewTimeSent, tvColor, tvContent,
                    tvDateCall, tvDateCall1, tvDuration, tvDuration1, tvFont, tvName, tvName1,
                    tvNumber, tvNumber1);
        }
        // Reached only through a break. getResourceName returns the full "package:type/entry"
        // form; for example, a missing btnBack yields "com.elmeria.smsprint:id/btnBack".
        String missingId = rootView.getResources().getResourceName(id);
        // id still holds the value assigned just before the failing lookup, which is why each step
        // sets id before calling findChildViewById. Only one id is reported per call.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
