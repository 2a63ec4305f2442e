/*
 * Holds typed references to the views of the dialog_sub_convert_yearly layout. inflate creates the
 * tree from that resource and passes its root to bind, and bind finds six children by id in a
 * fixed order, throwing on the first one absent, before the private constructor stores them.
 * Unlike the monthly and weekly bindings, both price views here are plain TextView, so any
 * TextView subclass satisfies the lookup.
 */
package com.elmeria.smsprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmeria.smsprint.R;

public final class DialogSubConvertYearlyBinding implements ViewBinding {
  /**
   * The layout's top view; bind casts to ConstraintLayout, so another root type throws
   * ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView animation;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final RelativeLayout buttonSubscribeNow;

  @NonNull
  public final CardView layoutClose;

  /**
   * Plain TextView, so the view under text_view_new_price may be a TextView or any subclass of it.
   */
  @NonNull
  public final TextView textViewNewPrice;

  @NonNull
  public final TextView textViewOldPrice;

  /**
   * Private and called only from bind after all six lookups succeed.
   */
  private DialogSubConvertYearlyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView animation, @NonNull ImageButton btnClose,
      @NonNull RelativeLayout buttonSubscribeNow, @NonNull CardView layoutClose,
      @NonNull TextView textViewNewPrice, @NonNull TextView textViewOldPrice) {
    this.rootView = rootView;
    this.animation = animation;
    this.btnClose = btnClose;
    this.buttonSubscribeNow = buttonSubscribeNow;
    this.layoutClose = layoutClose;
    this.textViewNewPrice = textViewNewPrice;
    this.textViewOldPrice = textViewOldPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubConvertYearlyBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached, with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubConvertYearlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here so the result is the layout's root; the parent is used only to build
    // layout params.
    View root = inflater.inflate(R.layout.dialog_sub_convert_yearly, parent, false);
    // Manual attach; parent must not be null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubConvertYearlyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Views are searched in the order listed, and each failed search breaks out with id still
      // set to it. For example, if text_view_new_price is absent, id holds that value,
      // text_view_old_price is never searched, and the exception names text_view_new_price.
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

      id = R.id.buttonSubscribeNow;
      RelativeLayout buttonSubscribeNow = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubscribeNow == null) {
        break missingId;
      }

      id = R.id.layoutClose;
      CardView layoutClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutClose == null) {
        break missingId;
      }

      id = R.id.text_view_new_price;
      TextView textViewNewPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewNewPrice == null) {
        break missingId;
      }

      id = R.id.text_view_old_price;
      TextView textViewOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewOldPrice == null) {
        break missingId;
      }

      return new DialogSubConvertYearlyBinding((ConstraintLayout) rootView, animation, btnClose,
          buttonSubscribeNow, layoutClose, textViewNewPrice, textViewOldPrice);
    }
    // Only reached through a break, when id names the first missing view; the resource name makes
    // the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
