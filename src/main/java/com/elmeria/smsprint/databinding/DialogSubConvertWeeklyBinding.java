/*
 * Holds typed references to the views of the dialog_sub_convert_weekly layout. inflate builds the
 * tree and hands its root to bind, and bind resolves six children by id before the private
 * constructor stores them. The shape matches the monthly binding, but the two price views use the
 * ids newPrice and oldPrice rather than the text_view_ names.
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

public final class DialogSubConvertWeeklyBinding implements ViewBinding {
  /**
   * Root view, cast to ConstraintLayout in bind, so the layout's top element must be of that type.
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
   * The view under newPrice must be a StrokeTextView, or the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final StrokeTextView newPrice;

  @NonNull
  public final TextView oldPrice;

  /**
   * Reached only from bind, once every required view has been found, so no field is ever null.
   */
  private DialogSubConvertWeeklyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView animation, @NonNull ImageButton btnClose,
      @NonNull RelativeLayout buttonSubscribeNow, @NonNull CardView layoutClose,
      @NonNull StrokeTextView newPrice, @NonNull TextView oldPrice) {
    this.rootView = rootView;
    this.animation = animation;
    this.btnClose = btnClose;
    this.buttonSubscribeNow = buttonSubscribeNow;
    this.layoutClose = layoutClose;
    this.newPrice = newPrice;
    this.oldPrice = oldPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubConvertWeeklyBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that returns a detached root with no parent, ready for a dialog to take as
    // its content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubConvertWeeklyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it always returns the inflated root rather than
    // the parent.
    View root = inflater.inflate(R.layout.dialog_sub_convert_weekly, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubConvertWeeklyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each step records the id before the search, so a failed search leaves exactly that id for
      // the error. For example, if the first five views exist and oldPrice does not, id equals
      // R.id.oldPrice when the block is left.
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

      id = R.id.newPrice;
      StrokeTextView newPrice = ViewBindings.findChildViewById(rootView, id);
      if (newPrice == null) {
        break missingId;
      }

      id = R.id.oldPrice;
      TextView oldPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }

      return new DialogSubConvertWeeklyBinding((ConstraintLayout) rootView, animation, btnClose,
          buttonSubscribeNow, layoutClose, newPrice, oldPrice);
    }
    // Reached only through a break; the resource name gives the failing id in a readable form for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
