/*
 * Binds the free-trial subscription layout to twelve typed view fields: three `MaterialCardView`
 * options, their price and label texts, the policy texts, a countdown button, an image and the
 * close controls. `inflate` creates the tree and hands its root to `bind`. `bind` finds each child
 * by ID in field order and builds the object only when all are present; otherwise it throws,
 * naming the first absent ID. `getRoot` gives the `ConstraintLayout` root.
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

public final class ActivitySubSplashFreeTrialBinding implements ViewBinding {
  /**
   * Private; callers reach the top view only via `getRoot`, which returns it as
   * `ConstraintLayout`.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain `ImageView`, so callers get only `ImageView` methods through this field.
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
   * Only `bind` calls this, and only after all twelve lookups returned non-null.
   */
  private ActivitySubSplashFreeTrialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView animation, @NonNull ImageButton btnClose, @NonNull TextView btnPolicy,
      @NonNull MaterialCardView buttonFreeTrial, @NonNull MaterialCardView buttonMonth,
      @NonNull MaterialCardView buttonWeek, @NonNull Button countDown,
      @NonNull CardView layoutClose, @NonNull TextView textViewFreeTrial,
      @NonNull TextView textViewMonthPrice, @NonNull TextView textViewPolicy,
      @NonNull TextView textViewWeekPrice) {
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
    return rootView;
  }

  @NonNull
  public static ActivitySubSplashFreeTrialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubSplashFreeTrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `attachToRoot` is false here so the inflater returns the layout root itself; parent, if
    // given, only shapes its layout params.
    View root = inflater.inflate(R.layout.activity_sub_splash_free_trial, parent, false);
    // Attaching by hand needs a non-null parent, because `addView` is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubSplashFreeTrialBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups follow field order, so a root missing every child reports `animation`, the first
      // ID tried.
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

      // If only `count_down` is absent, the six lookups above succeed, `id` is left at
      // `R.id.count_down`, and the message ends with that ID's resource name.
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

      // The root must be a `ConstraintLayout`; any other type makes this cast throw
      // `ClassCastException`.
      return new ActivitySubSplashFreeTrialBinding((ConstraintLayout) rootView, animation, btnClose,
          btnPolicy, buttonFreeTrial, buttonMonth, buttonWeek, countDown, layoutClose,
          textViewFreeTrial, textViewMonthPrice, textViewPolicy, textViewWeekPrice);
    }
    // Reached only after a break; `getResourceName` turns the failing int ID into its
    // package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
