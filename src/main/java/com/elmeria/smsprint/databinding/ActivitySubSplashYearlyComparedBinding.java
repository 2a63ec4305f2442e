/*
 * Gives typed, non-null access to the eleven views of the activity_sub_splash_yearly_compared
 * layout, rooted at a ConstraintLayout, including three MaterialCardView options for week, month
 * and year. Inflation and binding follow one path: either inflate overload creates the tree and
 * hands it to bind, which checks each required id in a fixed order. Binding is all or nothing, so
 * a missing view aborts before any object exists, and the failure is a NullPointerException
 * carrying the resource name. Fields are final and set only by the private constructor.
 */
package com.elmeria.smsprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmeria.smsprint.R;
import com.google.android.material.card.MaterialCardView;

/**
 * A ViewBinding whose getRoot returns the ConstraintLayout checked in bind.
 */
public final class ActivitySubSplashYearlyComparedBinding implements ViewBinding {
    /**
     * Private; callers reach the root only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The public view fields are safe to dereference without null checks, since bind throws before
     * construction if any of them is missing.
     */
    @NonNull
    public final ImageView animation;

    @NonNull
    public final ImageButton btnClose;

    @NonNull
    public final MaterialCardView buttonMonth;

    @NonNull
    public final MaterialCardView buttonWeek;

    @NonNull
    public final MaterialCardView buttonYear;

    @NonNull
    public final Button countDown;

    @NonNull
    public final CardView layoutClose;

    @NonNull
    public final TextView textViewMonthPrice;

    @NonNull
    public final TextView textViewPolicy;

    @NonNull
    public final TextView textViewWeekPrice;

    @NonNull
    public final TextView textViewYearPrice;

    /**
     * Private so every instance comes from bind, which has already verified all eleven views.
     */
    private ActivitySubSplashYearlyComparedBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView animation, @NonNull ImageButton btnClose,
            @NonNull MaterialCardView buttonMonth, @NonNull MaterialCardView buttonWeek,
            @NonNull MaterialCardView buttonYear, @NonNull Button countDown,
            @NonNull CardView layoutClose, @NonNull TextView textViewMonthPrice,
            @NonNull TextView textViewPolicy, @NonNull TextView textViewWeekPrice,
            @NonNull TextView textViewYearPrice) {
        this.rootView = rootView;
        this.animation = animation;
        this.btnClose = btnClose;
        this.buttonMonth = buttonMonth;
        this.buttonWeek = buttonWeek;
        this.buttonYear = buttonYear;
        this.countDown = countDown;
        this.layoutClose = layoutClose;
        this.textViewMonthPrice = textViewMonthPrice;
        this.textViewPolicy = textViewPolicy;
        this.textViewWeekPrice = textViewWeekPrice;
        this.textViewYearPrice = textViewYearPrice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the exact root handed to bind, not a copy or a new lookup.
        return rootView;
    }

    @NonNull
    public static ActivitySubSplashYearlyComparedBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Shortcut for a detached tree: no parent is used, so the caller must attach getRoot()
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySubSplashYearlyComparedBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned View is the layout root; attaching, if
        // requested, is done separately by the next step.
        View root = inflater.inflate(R.layout.activity_sub_splash_yearly_compared, parent, false);
        // Calling with attachToParent true and a null parent fails with a NullPointerException at
        // addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySubSplashYearlyComparedBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The lookup order decides which id is reported: if both button_week and
            // textView_year_price are missing, the break happens at button_week and that is the
            // only name in the message.
            id = R.id.animation;
            ImageView animation = ViewBindings.findChildViewById(rootView, id);
            if (animation == null) {
                break missingId;
            }

            id = R.id.btn_close;
            ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.button_month;
            MaterialCardView buttonMonth = ViewBindings.findChildViewById(rootView, id);
            if (buttonMonth == null) {
                break missingId;
            }

            id = R.id.button_week;
            MaterialCardView buttonWeek = ViewBindings.findChildViewById(rootView, id);
            if (buttonWeek == null) {
                break missingId;
            }

            id = R.id.button_year;
            MaterialCardView buttonYear = ViewBindings.findChildViewById(rootView, id);
            if (buttonYear == null) {
                break missingId;
            }

            id = R.id.count_down;
            Button countDown = ViewBindings.findChildViewById(rootView, id);
            if (countDown == null) {
                break missingId;
            }

            id = R.id.layout_close;
            CardView layoutClose = ViewBindings.findChildViewById(rootView, id);
            if (layoutClose == null) {
                break missingId;
            }

            id = R.id.textView_month_price;
            TextView textViewMonthPrice = ViewBindings.findChildViewById(rootView, id);
            if (textViewMonthPrice == null) {
                break missingId;
            }

            id = R.id.textView_policy;
            TextView textViewPolicy = ViewBindings.findChildViewById(rootView, id);
            if (textViewPolicy == null) {
                break missingId;
            }

            id = R.id.textView_week_price;
            TextView textViewWeekPrice = ViewBindings.findChildViewById(rootView, id);
            if (textViewWeekPrice == null) {
                break missingId;
            }

            id = R.id.textView_year_price;
            TextView textViewYearPrice = ViewBindings.findChildViewById(rootView, id);
            if (textViewYearPrice == null) {
                break missingId;
            }

            // Reached only after every lookup succeeded; a root that is not a ConstraintLayout
            // causes a ClassCastException here instead of the missing-view error.
            return new ActivitySubSplashYearlyComparedBinding((ConstraintLayout) rootView, animation,
                    btnClose, buttonMonth, buttonWeek, buttonYear, countDown, layoutClose,
                    textViewMonthPrice, textViewPolicy, textViewWeekPrice, textViewYearPrice);
        }
        // A missing view is reported as a NullPointerException carrying the resource name, e.g.
        // "com.elmeria.smsprint:id/button_year".
        String missingId = rootView.getResources().getResourceName(id);
        // The exception propagates to whoever called bind or inflate; nothing here catches or
        // recovers from it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
