/*
 * Holds typed references to the views of the dialog_sub_convert_monthly layout, so callers can
 * reach them without repeated id lookups. An instance is obtained through inflate, which builds
 * the view tree and passes its root to bind, or by calling bind directly on an existing tree. bind
 * looks up six child views by id and only then runs the private constructor. Each field is set
 * once and never changes, and getRoot returns the ConstraintLayout at the top of the tree.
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
import com.maggie.stroketextviewlibrary.StrokeTextView;

public final class DialogSubConvertMonthlyBinding implements ViewBinding {
  /**
   * Top of the layout tree. bind casts the view it receives to ConstraintLayout, so a layout with
   * any other root type fails there with ClassCastException.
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
   * Declared as the library StrokeTextView, so the view under text_view_new_price must be of that
   * class, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final StrokeTextView textViewNewPrice;

  @NonNull
  public final TextView textViewOldPrice;

  private DialogSubConvertMonthlyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView animation, @NonNull ImageButton btnClose,
      @NonNull RelativeLayout buttonSubscribeNow, @NonNull CardView layoutClose,
      @NonNull StrokeTextView textViewNewPrice, @NonNull TextView textViewOldPrice) {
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
  public static DialogSubConvertMonthlyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root comes back detached, and the inflater has no
    // container to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubConvertMonthlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so that the inflater returns the layout's own root rather than the
    // parent; the parent, if given, still lets it build matching layout params.
    View root = inflater.inflate(R.layout.dialog_sub_convert_monthly, parent, false);
    // Attaching is done here instead, which means parent must be non-null whenever attachToParent
    // is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubConvertMonthlyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order. For example, if animation is found but btn_close is absent,
      // id still holds R.id.btn_close when the block is left, the last four views are never
      // searched, and the message names btn_close.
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
      StrokeTextView textViewNewPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewNewPrice == null) {
        break missingId;
      }

      id = R.id.text_view_old_price;
      TextView textViewOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewOldPrice == null) {
        break missingId;
      }

      return new DialogSubConvertMonthlyBinding((ConstraintLayout) rootView, animation, btnClose,
          buttonSubscribeNow, layoutClose, textViewNewPrice, textViewOldPrice);
    }
    // Turns the stored int id into its full resource name, so the message shows a readable name
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
