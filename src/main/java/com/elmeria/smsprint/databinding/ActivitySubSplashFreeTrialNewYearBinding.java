/*
 * Holds direct references to the twelve required views of the
 * activity_sub_splash_free_trial_new_year layout, whose root is a ConstraintLayout, so callers
 * reach them through fields instead of repeated lookups. Both inflate overloads build the view
 * tree and pass it to bind, which looks up every id in a fixed order and only constructs the
 * object once all of them are found. The first id that cannot be found stops binding and is
 * reported as a NullPointerException naming that resource. All fields are final and set once in
 * the private constructor, so a binding stays tied to the one tree it was built from.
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
 * Implementing ViewBinding lets generic code obtain the root through getRoot without knowing which
 * layout this is.
 */
public final class ActivitySubSplashFreeTrialNewYearBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which narrows the return type to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Every public view field can be marked non-null because bind refuses to call the constructor
     * if any lookup returned null.
     */
    @NonNull
    public final ImageView animation;

    @NonNull
    public final ImageButton btnClose;

    @NonNull
    public final TextView btnPolicy;

    @NonNull
    public final MaterialCardView buttonFreeTrial;

    @NonNull
    public final MaterialCardView buttonMonth;

    @NonNull
    public final MaterialCardView buttonWeek;

    @NonNull
    public final Button countDown;

    @NonNull
    public final CardView layoutClose;

    @NonNull
    public final TextView textViewFreeTrial;

    @NonNull
    public final TextView textViewMonthPrice;

    @NonNull
    public final TextView textViewPolicy;

    @NonNull
    public final TextView textViewWeekPrice;

    /**
     * Private, so bind is the only way in; it has already checked every argument, and the
     * constructor stores them without further checks.
     */
    private ActivitySubSplashFreeTrialNewYearBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView animation, @NonNull ImageButton btnClose,
            @NonNull TextView btnPolicy, @NonNull MaterialCardView buttonFreeTrial,
            @NonNull MaterialCardView buttonMonth, @NonNull MaterialCardView buttonWeek,
            @NonNull Button countDown, @NonNull CardView layoutClose,
            @NonNull TextView textViewFreeTrial, @NonNull TextView textViewMonthPrice,
            @NonNull TextView textViewPolicy, @NonNull TextView textViewWeekPrice) {
        this.rootView = rootView;
        this.animation = animation;
        this.btnClose = btnClose;
        this.btnPolicy = btnPolicy;
        this.buttonFreeTrial = buttonFreeTrial;
        this.buttonMonth = buttonMonth;
        this.buttonWeek = buttonWeek;
        this.countDown = countDown;
        this.layoutClose = layoutClose;
        this.textViewFreeTrial = textViewFreeTrial;
        this.textViewMonthPrice = textViewMonthPrice;
        this.textViewPolicy = textViewPolicy;
        this.textViewWeekPrice = textViewWeekPrice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The same object that was passed to bind; the cast to ConstraintLayout happens in bind,
        // so a root of another type fails there with a ClassCastException rather than here.
        return rootView;
    }

    /**
     * Inflates with no parent, so layout attributes on the root element are not applied against a
     * parent; the caller must add getRoot() to a hierarchy or set it as content itself.
     */
    @NonNull
    public static ActivitySubSplashFreeTrialNewYearBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySubSplashFreeTrialNewYearBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root's layout attributes resolve against it, but
        // attachToRoot is fixed to false so that inflate returns the layout's own root instead of
        // parent.
        View root = inflater.inflate(R.layout.activity_sub_splash_free_trial_new_year, parent, false);
        // With attachToParent true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any tree that is already inflated; when several views are missing, only the first
     * in lookup order is reported, with animation checked first and textView_week_price last.
     */
    @NonNull
    public static ActivitySubSplashFreeTrialNewYearBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // id is assigned before each lookup so that after a break it still holds the failing
            // id: if button_month is absent, the first four lookups succeed, id is
            // R.id.button_month, and the exception names that id.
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

            id = R.id.btn_policy;
            TextView btnPolicy = ViewBindings.findChildViewById(rootView, id);
            if (btnPolicy == null) {
                break missingId;
            }

            id = R.id.button_free_trial;
            MaterialCardView buttonFreeTrial = ViewBindings.findChildViewById(rootView, id);
            if (buttonFreeTrial == null) {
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

            id = R.id.textView_free_trial;
            TextView textViewFreeTrial = ViewBindings.findChildViewById(rootView, id);
            if (textViewFreeTrial == null) {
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

            // Reached only when all twelve lookups succeeded; the cast assumes the layout's root
            // element is a ConstraintLayout.
            return new ActivitySubSplashFreeTrialNewYearBinding((ConstraintLayout) rootView, animation,
                    btnClose, btnPolicy, buttonFreeTrial, buttonMonth, buttonWeek, countDown,
                    layoutClose, textViewFreeTrial, textViewMonthPrice, textViewPolicy,
                    textViewWeekPrice);
        }
        // getResourceName turns the numeric id into a readable package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing here catches the exception, so the caller sees a NullPointerException whose
        // message is the fixed prefix followed by that name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
