/*
 * Gives typed access to the child views of one inflated layout whose root is a ConstraintLayout:
 * an ImageButton, three MaterialButtons, a RelativeLayout, a CardView and a RatingBar. Both
 * inflate methods build the tree and delegate to bind, which looks up the seven children by id and
 * either returns an instance with all of them set or throws naming the first missing id.
 */
package com.elmeria.smsprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmeria.smsprint.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityExportSuccessfullyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonBack;

  @NonNull
  public final MaterialButton buttonPrint;

  @NonNull
  public final MaterialButton buttonRateUs5Star;

  @NonNull
  public final MaterialButton buttonShare;

  @NonNull
  public final RelativeLayout layoutActionBar;

  @NonNull
  public final CardView nativeAdsLayout;

  @NonNull
  public final RatingBar rating;

  /**
   * Private, so instances come only from bind, after each of the seven lookups has returned
   * non-null.
   */
  private ActivityExportSuccessfullyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonBack, @NonNull MaterialButton buttonPrint,
      @NonNull MaterialButton buttonRateUs5Star, @NonNull MaterialButton buttonShare,
      @NonNull RelativeLayout layoutActionBar, @NonNull CardView nativeAdsLayout,
      @NonNull RatingBar rating) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonPrint = buttonPrint;
    this.buttonRateUs5Star = buttonRateUs5Star;
    this.buttonShare = buttonShare;
    this.layoutActionBar = layoutActionBar;
    this.nativeAdsLayout = nativeAdsLayout;
    this.rating = rating;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExportSuccessfullyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExportSuccessfullyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the inflated root, not parent; attaching is
    // left to the check below.
    View root = inflater.inflate(2131558434, parent, false);
    // addView is called on parent directly, so callers must pass a non-null parent whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks only among rootView's descendants, and in the listed order, so when several ids are
   * absent the error names whichever comes first, starting with buttonBack.
   */
  @NonNull
  public static ActivityExportSuccessfullyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.buttonBack;
      ImageButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonPrint;
      MaterialButton buttonPrint = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrint == null) {
        break missingId;
      }

      id = R.id.buttonRateUs5Star;
      MaterialButton buttonRateUs5Star = ViewBindings.findChildViewById(rootView, id);
      if (buttonRateUs5Star == null) {
        break missingId;
      }

      id = R.id.buttonShare;
      MaterialButton buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.layoutActionBar;
      RelativeLayout layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = R.id.nativeAdsLayout;
      CardView nativeAdsLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdsLayout == null) {
        break missingId;
      }

      id = R.id.rating;
      RatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      // Reached only when all seven children exist; the cast then fails with ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivityExportSuccessfullyBinding((ConstraintLayout) rootView, buttonBack,
          buttonPrint, buttonRateUs5Star, buttonShare, layoutActionBar, nativeAdsLayout, rating);
    }
    // If buttonShare is the first absent view, id is R.id.buttonShare here and its resource name
    // completes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
