/*
 * Inflates the dialog_limited_function layout and exposes its ConstraintLayout root plus seven
 * required child views of mixed widget types. Construction goes through bind only: the inflate
 * overloads inflate and then delegate to it. bind resolves every child by ID before calling the
 * private constructor, so all public fields are set and non-null once an instance exists. The
 * fields are final, so a binding stays tied to the one view tree it was made from.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class DialogLimitedFunctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView animation;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final MaterialCardView buttonSubscribeNow;

  @NonNull
  public final MaterialButton buttonWatchAD;

  @NonNull
  public final Button countDown;

  @NonNull
  public final CardView layoutClose;

  @NonNull
  public final TextView price;

  /**
   * Private, so the only way in is bind, which checks all seven views first.
   */
  private DialogLimitedFunctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView animation, @NonNull ImageButton btnClose,
      @NonNull MaterialCardView buttonSubscribeNow, @NonNull MaterialButton buttonWatchAD,
      @NonNull Button countDown, @NonNull CardView layoutClose, @NonNull TextView price) {
    this.rootView = rootView;
    this.animation = animation;
    this.btnClose = btnClose;
    this.buttonSubscribeNow = buttonSubscribeNow;
    this.buttonWatchAD = buttonWatchAD;
    this.countDown = countDown;
    this.layoutClose = layoutClose;
    this.price = price;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLimitedFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes have no container to resolve
    // against, and the caller must attach getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLimitedFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true; the addView below does the
    // attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_limited_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLimitedFunctionBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups run in the order animation, btnClose, buttonSubscribeNow, buttonWatchAD, countDown,
    // layoutClose, price. For a layout lacking both countDown and price, the first five succeed
    // and the error reports countDown.
    missingId: {
      id = R.id.animation;
      ImageView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.buttonSubscribeNow;
      MaterialCardView buttonSubscribeNow = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubscribeNow == null) {
        break missingId;
      }

      id = R.id.buttonWatchAD;
      MaterialButton buttonWatchAD = ViewBindings.findChildViewById(rootView, id);
      if (buttonWatchAD == null) {
        break missingId;
      }

      id = R.id.countDown;
      Button countDown = ViewBindings.findChildViewById(rootView, id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.layoutClose;
      CardView layoutClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutClose == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // Throws ClassCastException if the view handed to bind is not a ConstraintLayout, even when
      // all seven children were found.
      return new DialogLimitedFunctionBinding((ConstraintLayout) rootView, animation, btnClose,
          buttonSubscribeNow, buttonWatchAD, countDown, layoutClose, price);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
