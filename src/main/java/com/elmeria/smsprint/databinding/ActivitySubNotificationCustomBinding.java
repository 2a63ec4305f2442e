/*
 * Holds typed references to the eleven required views of the subscription offer layout, so callers
 * reach the close controls, price and title texts, countdown button, images and subscribe card
 * without their own lookups. Either `inflate` overload turns the layout into a view tree and
 * passes its root to `bind`. `bind` looks up every child by ID in a fixed order and only then
 * calls the private constructor, so a binding never holds a missing view. `getRoot` returns the
 * `ConstraintLayout` at the top of the tree.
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
import com.veeyaar.supergradienttextview.GradientTextView;

public final class ActivitySubNotificationCustomBinding implements ViewBinding {
  /**
   * Held privately and exposed only through `getRoot`, which returns it already typed as
   * `ConstraintLayout`.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final MaterialCardView buttonSubscribeNow;

  @NonNull
  public final Button countDown;

  @NonNull
  public final ImageView imgBannerOffer;

  @NonNull
  public final ImageView imgSale;

  @NonNull
  public final CardView layoutClose;

  @NonNull
  public final TextView textViewFooterOffer;

  @NonNull
  public final TextView textViewOldPrice;

  @NonNull
  public final TextView textViewTimeOffer;

  @NonNull
  public final GradientTextView textViewTitleBanner;

  @NonNull
  public final TextView textviewNewPrice;

  private ActivitySubNotificationCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnClose, @NonNull MaterialCardView buttonSubscribeNow,
      @NonNull Button countDown, @NonNull ImageView imgBannerOffer, @NonNull ImageView imgSale,
      @NonNull CardView layoutClose, @NonNull TextView textViewFooterOffer,
      @NonNull TextView textViewOldPrice, @NonNull TextView textViewTimeOffer,
      @NonNull GradientTextView textViewTitleBanner, @NonNull TextView textviewNewPrice) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.buttonSubscribeNow = buttonSubscribeNow;
    this.countDown = countDown;
    this.imgBannerOffer = imgBannerOffer;
    this.imgSale = imgSale;
    this.layoutClose = layoutClose;
    this.textViewFooterOffer = textViewFooterOffer;
    this.textViewOldPrice = textViewOldPrice;
    this.textViewTimeOffer = textViewTimeOffer;
    this.textViewTitleBanner = textViewTitleBanner;
    this.textviewNewPrice = textviewNewPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubNotificationCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubNotificationCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `attachToParent` is handled below rather than passed to the inflater, so this call returns
    // the layout's own root, which is what `bind` needs. Parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_sub_notification_custom, parent, false);
    // A parent must be given when this is true, since `addView` is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubNotificationCustomBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The labelled block lets any failed lookup jump past the return with `id` still set to the ID
    // that failed. Success returns from inside the block, so the lines after it run only on
    // failure.
    missingId: {
      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.button_subscribe_now;
      MaterialCardView buttonSubscribeNow = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubscribeNow == null) {
        break missingId;
      }

      id = R.id.count_down;
      Button countDown = ViewBindings.findChildViewById(rootView, id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.img_banner_offer;
      ImageView imgBannerOffer = ViewBindings.findChildViewById(rootView, id);
      if (imgBannerOffer == null) {
        break missingId;
      }

      // For example, if this lookup fails, `id` still holds `R.id.img_sale` and the five views
      // found above are dropped. The exception names `img_sale` even when later views are missing
      // too.
      id = R.id.img_sale;
      ImageView imgSale = ViewBindings.findChildViewById(rootView, id);
      if (imgSale == null) {
        break missingId;
      }

      id = R.id.layout_close;
      CardView layoutClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutClose == null) {
        break missingId;
      }

      id = R.id.textView_footer_offer;
      TextView textViewFooterOffer = ViewBindings.findChildViewById(rootView, id);
      if (textViewFooterOffer == null) {
        break missingId;
      }

      id = R.id.textView_old_price;
      TextView textViewOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewOldPrice == null) {
        break missingId;
      }

      id = R.id.textView_time_offer;
      TextView textViewTimeOffer = ViewBindings.findChildViewById(rootView, id);
      if (textViewTimeOffer == null) {
        break missingId;
      }

      id = R.id.textView_title_banner;
      GradientTextView textViewTitleBanner = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleBanner == null) {
        break missingId;
      }

      id = R.id.textview_new_price;
      TextView textviewNewPrice = ViewBindings.findChildViewById(rootView, id);
      if (textviewNewPrice == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a `ConstraintLayout`; any other root type throws
      // `ClassCastException` here.
      return new ActivitySubNotificationCustomBinding((ConstraintLayout) rootView, btnClose,
          buttonSubscribeNow, countDown, imgBannerOffer, imgSale, layoutClose, textViewFooterOffer,
          textViewOldPrice, textViewTimeOffer, textViewTitleBanner, textviewNewPrice);
    }
    // Turns the int ID into its resource name, e.g. "com.elmeria.smsprint:id/btn_close", for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception rather than returning null keeps `bind`'s `@NonNull` result true
    // for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
