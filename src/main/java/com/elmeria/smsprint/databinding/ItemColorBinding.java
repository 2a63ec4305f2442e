/*
 * Binds the item_color layout to a RippleView and two ImageViews under a RelativeLayout root. Each
 * inflate overload creates the tree and calls bind. bind resolves the three children in order and
 * either returns a fully filled, immutable binding or throws.
 */
package com.elmeria.smsprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.elmeria.smsprint.R;

public final class ItemColorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RippleView btnColor;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final ImageView imgColor;

  private ItemColorBinding(@NonNull RelativeLayout rootView, @NonNull RippleView btnColor,
      @NonNull ImageView imgCheck, @NonNull ImageView imgColor) {
    this.rootView = rootView;
    this.btnColor = btnColor;
    this.imgCheck = imgCheck;
    this.imgColor = imgColor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's LayoutParams here, and attaching happens in the next step.
    // With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // imgCheck and imgColor are searched only after btnColor is found, so a tree lacking all
      // three reports btnColor.
      id = R.id.btnColor;
      RippleView btnColor = ViewBindings.findChildViewById(rootView, id);
      if (btnColor == null) {
        break missingId;
      }

      id = R.id.imgCheck;
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.imgColor;
      ImageView imgColor = ViewBindings.findChildViewById(rootView, id);
      if (imgColor == null) {
        break missingId;
      }

      // Only the root is cast here. Each child's type comes from the generic return of
      // findChildViewById, so a child of a different type fails with ClassCastException at its own
      // assignment.
      return new ItemColorBinding((RelativeLayout) rootView, btnColor, imgCheck, imgColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
