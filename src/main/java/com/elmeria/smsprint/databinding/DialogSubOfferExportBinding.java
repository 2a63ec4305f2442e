/*
 * Holds typed references to the views of the dialog_sub_offer_export layout, which offers three
 * plans, each with a selectable container and a price label. inflate builds the tree from that
 * resource and passes its root to bind. bind resolves nine children in a fixed order and only then
 * calls the private constructor, so a returned instance always has every field set. getRoot
 * returns the ConstraintLayout root that a dialog or parent view should hold.
 */
package com.elmeria.smsprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class DialogSubOfferExportBinding implements ViewBinding {
  /**
   * Layout root; bind casts the given view to ConstraintLayout, so a layout with another top
   * element fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView animation;

  @NonNull
  public final ImageButton btnClose;

  /**
   * The three plan buttons are ConstraintLayout containers, so the views under their ids must be
   * ConstraintLayout, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout buttonMonthlySubscribe;

  @NonNull
  public final ConstraintLayout buttonWeeklySubscribe;

  @NonNull
  public final ConstraintLayout buttonYearlySubscribe;

  @NonNull
  public final CardView layoutClose;

  /**
   * The three price labels pair with the three plan containers by name: month, week and year.
   */
  @NonNull
  public final TextView textViewMonthPrice;

  @NonNull
  public final TextView textViewWeekPrice;

  @NonNull
  public final TextView textViewYearPrice;

  /**
   * Private, so bind alone creates instances, and only once all nine views are found; the argument
   * order must match the field assignments below.
   */
  private DialogSubOfferExportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView animation, @NonNull ImageButton btnClose,
      @NonNull ConstraintLayout buttonMonthlySubscribe,
      @NonNull ConstraintLayout buttonWeeklySubscribe,
      @NonNull ConstraintLayout buttonYearlySubscribe, @NonNull CardView layoutClose,
      @NonNull TextView textViewMonthPrice, @NonNull TextView textViewWeekPrice,
      @NonNull TextView textViewYearPrice) {
    this.rootView = rootView;
    this.animation = animation;
    this.btnClose = btnClose;
    this.buttonMonthlySubscribe = buttonMonthlySubscribe;
    this.buttonWeeklySubscribe = buttonWeeklySubscribe;
    this.buttonYearlySubscribe = buttonYearlySubscribe;
    this.layoutClose = layoutClose;
    this.textViewMonthPrice = textViewMonthPrice;
    this.textViewWeekPrice = textViewWeekPrice;
    this.textViewYearPrice = textViewYearPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubOfferExportBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the root detached, with no parent for the inflater to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubOfferExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so it returns the layout root rather than the
    // parent, while a non-null parent still yields fitting layout params.
    View root = inflater.inflate(R.layout.dialog_sub_offer_export, parent, false);
    // Attaches by hand; passing true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubOfferExportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The nine lookups run in order: animation, close button, monthly, weekly and yearly
      // containers, close card, then month, week and year prices. For example, if the first seven
      // are found and text_view_week_price is absent, id holds that value, the year price is never
      // searched, and the message names text_view_week_price.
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

      id = R.id.buttonMonthlySubscribe;
      ConstraintLayout buttonMonthlySubscribe = ViewBindings.findChildViewById(rootView, id);
      if (buttonMonthlySubscribe == null) {
        break missingId;
      }

      id = R.id.buttonWeeklySubscribe;
      ConstraintLayout buttonWeeklySubscribe = ViewBindings.findChildViewById(rootView, id);
      if (buttonWeeklySubscribe == null) {
        break missingId;
      }

      id = R.id.buttonYearlySubscribe;
      ConstraintLayout buttonYearlySubscribe = ViewBindings.findChildViewById(rootView, id);
      if (buttonYearlySubscribe == null) {
        break missingId;
      }

      id = R.id.layoutClose;
      CardView layoutClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutClose == null) {
        break missingId;
      }

      id = R.id.text_view_month_price;
      TextView textViewMonthPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewMonthPrice == null) {
        break missingId;
      }

      id = R.id.text_view_week_price;
      TextView textViewWeekPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewWeekPrice == null) {
        break missingId;
      }

      id = R.id.text_view_year_price;
      TextView textViewYearPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewYearPrice == null) {
        break missingId;
      }

      return new DialogSubOfferExportBinding((ConstraintLayout) rootView, animation, btnClose,
          buttonMonthlySubscribe, buttonWeeklySubscribe, buttonYearlySubscribe, layoutClose,
          textViewMonthPrice, textViewWeekPrice, textViewYearPrice);
    }
    // Reached only after a break, with id set to the first absent view; its resource name makes
    // the exception readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
