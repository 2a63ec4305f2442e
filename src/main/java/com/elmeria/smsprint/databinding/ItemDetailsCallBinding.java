/*
 * Binds the item_details_call layout, rooted in a RelativeLayout, to nine typed children: three
 * ImageViews, a RelativeLayout, a RippleView and four TextViews. The inflate overloads produce the
 * view tree and pass it to bind, which is also the entry point for a tree the caller already
 * holds. bind checks the children one at a time in a fixed order. It reaches the private
 * constructor only when all nine are present, so no field of a returned binding is null.
 */
package com.elmeria.smsprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.elmeria.smsprint.R;

public final class ItemDetailsCallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final ImageView imgStyle;

  @NonNull
  public final ImageView ivProfileOther;

  @NonNull
  public final RelativeLayout rlCallStyle;

  @NonNull
  public final RippleView ticketSelect;

  @NonNull
  public final TextView tvDateCall;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  private ItemDetailsCallBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgSelect,
      @NonNull ImageView imgStyle, @NonNull ImageView ivProfileOther,
      @NonNull RelativeLayout rlCallStyle, @NonNull RippleView ticketSelect,
      @NonNull TextView tvDateCall, @NonNull TextView tvDuration, @NonNull TextView tvName,
      @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.imgSelect = imgSelect;
    this.imgStyle = imgStyle;
    this.ivProfileOther = ivProfileOther;
    this.rlCallStyle = rlCallStyle;
    this.ticketSelect = ticketSelect;
    this.tvDateCall = tvDateCall;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailsCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a container: the root is left detached and no parent
    // LayoutParams are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailsCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching inside inflate keeps the return value the item's own root. With attachToRoot
    // true, LayoutInflater would return parent instead, and bind would search and cast that.
    View root = inflater.inflate(R.layout.item_details_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailsCallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order matters only for error reporting. The nine checks run top to bottom, and the first
      // null result decides which id the exception names.
      id = R.id.imgSelect;
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.imgStyle;
      ImageView imgStyle = ViewBindings.findChildViewById(rootView, id);
      if (imgStyle == null) {
        break missingId;
      }

      id = R.id.iv_profile_other;
      ImageView ivProfileOther = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileOther == null) {
        break missingId;
      }

      id = R.id.rlCallStyle;
      RelativeLayout rlCallStyle = ViewBindings.findChildViewById(rootView, id);
      if (rlCallStyle == null) {
        break missingId;
      }

      id = R.id.ticketSelect;
      RippleView ticketSelect = ViewBindings.findChildViewById(rootView, id);
      if (ticketSelect == null) {
        break missingId;
      }

      id = R.id.tvDateCall;
      TextView tvDateCall = ViewBindings.findChildViewById(rootView, id);
      if (tvDateCall == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when rootView is not a RelativeLayout. The
      // children were already typed by their own assignments.
      return new ItemDetailsCallBinding((RelativeLayout) rootView, imgSelect, imgStyle,
          ivProfileOther, rlCallStyle, ticketSelect, tvDateCall, tvDuration, tvName, tvNumber);
    }
    // id is the last value written before the break. For example, it is R.id.tvDuration when
    // tvDateCall and every earlier view exist but tvDuration does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
