/*
 * Binds the item_call_logs layout to six typed child references under a RelativeLayout root: two
 * LinearLayouts, a nested RelativeLayout, a RoundedImageView and two TextViews. inflate creates
 * the tree and defers to bind, and bind can also wrap a tree inflated elsewhere. Every lookup must
 * succeed before the instance exists, so a caller holding a binding can use any field without null
 * checks.
 */
package com.elmeria.smsprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmeria.smsprint.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemCallLogsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout itemCallLog;

  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final RelativeLayout layoutImage;

  @NonNull
  public final LinearLayout layoutText;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTelephone;

  private ItemCallLogsBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout itemCallLog,
      @NonNull RoundedImageView ivImage, @NonNull RelativeLayout layoutImage,
      @NonNull LinearLayout layoutText, @NonNull TextView tvName, @NonNull TextView tvTelephone) {
    this.rootView = rootView;
    this.itemCallLog = itemCallLog;
    this.ivImage = ivImage;
    this.layoutImage = layoutImage;
    this.layoutText = layoutText;
    this.tvName = tvName;
    this.tvTelephone = tvTelephone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallLogsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root element produce no LayoutParams at
    // inflate time, and the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent build the root's LayoutParams, while attaching stays
    // under the control of attachToParent below.
    View root = inflater.inflate(R.layout.item_call_logs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallLogsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in declaration order. Each one reassigns id before the search so the error
      // path can name the view that was absent.
      id = R.id.item_CallLog;
      LinearLayout itemCallLog = ViewBindings.findChildViewById(rootView, id);
      if (itemCallLog == null) {
        break missingId;
      }

      id = R.id.ivImage;
      RoundedImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.layout_image;
      RelativeLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.layout_text;
      LinearLayout layoutText = ViewBindings.findChildViewById(rootView, id);
      if (layoutText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_telephone;
      TextView tvTelephone = ViewBindings.findChildViewById(rootView, id);
      if (tvTelephone == null) {
        break missingId;
      }

      // rootView becomes both getRoot's value and the ancestor every field was found under. The
      // cast fails if it is not a RelativeLayout.
      return new ItemCallLogsBinding((RelativeLayout) rootView, itemCallLog, ivImage, layoutImage,
          layoutText, tvName, tvTelephone);
    }
    // For example, a tree with every view but tv_telephone reaches here with id set to
    // R.id.tv_telephone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
