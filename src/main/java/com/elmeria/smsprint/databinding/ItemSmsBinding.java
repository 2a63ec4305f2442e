/*
 * Binds the item_sms layout to ten typed references under a RelativeLayout root: two
 * LinearLayouts, a CardView, six TextViews, and the root itself exposed again as rvItem. The
 * inflate overloads create the tree and call bind. bind resolves nine children by id, throws on
 * the first one absent, and wraps them in an immutable instance.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmeria.smsprint.R;

public final class ItemSmsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout itemImage;

  @NonNull
  public final CardView layoutImage;

  @NonNull
  public final LinearLayout layoutText;

  /**
   * Same object that getRoot returns; it is not looked up by id.
   */
  @NonNull
  public final RelativeLayout rvItem;

  @NonNull
  public final TextView senderName;

  @NonNull
  public final TextView senderNumber;

  @NonNull
  public final TextView senderTime;

  @NonNull
  public final TextView smsContent;

  @NonNull
  public final TextView snderType;

  @NonNull
  public final TextView tvProfile;

  private ItemSmsBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout itemImage,
      @NonNull CardView layoutImage, @NonNull LinearLayout layoutText,
      @NonNull RelativeLayout rvItem, @NonNull TextView senderName, @NonNull TextView senderNumber,
      @NonNull TextView senderTime, @NonNull TextView smsContent, @NonNull TextView snderType,
      @NonNull TextView tvProfile) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.layoutImage = layoutImage;
    this.layoutText = layoutText;
    this.rvItem = rvItem;
    this.senderName = senderName;
    this.senderNumber = senderNumber;
    this.senderTime = senderTime;
    this.smsContent = smsContent;
    this.snderType = snderType;
    this.tvProfile = tvProfile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached. Its layout_ attributes are not turned into LayoutParams because no
    // parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done by hand after inflating so that bind receives the item root. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.item_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_image;
      LinearLayout itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      // layout_image is bound as a CardView here. A layout that puts another view type under this
      // id fails with ClassCastException at this assignment.
      id = R.id.layout_image;
      CardView layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.layout_text;
      LinearLayout layoutText = ViewBindings.findChildViewById(rootView, id);
      if (layoutText == null) {
        break missingId;
      }

      // No lookup happens for rvItem; the root view is used directly. It can never be the missing
      // view, and id keeps its previous value here.
      RelativeLayout rvItem = (RelativeLayout) rootView;

      id = R.id.senderName;
      TextView senderName = ViewBindings.findChildViewById(rootView, id);
      if (senderName == null) {
        break missingId;
      }

      id = R.id.sender_number;
      TextView senderNumber = ViewBindings.findChildViewById(rootView, id);
      if (senderNumber == null) {
        break missingId;
      }

      id = R.id.senderTime;
      TextView senderTime = ViewBindings.findChildViewById(rootView, id);
      if (senderTime == null) {
        break missingId;
      }

      id = R.id.sms_content;
      TextView smsContent = ViewBindings.findChildViewById(rootView, id);
      if (smsContent == null) {
        break missingId;
      }

      id = R.id.snder_type;
      TextView snderType = ViewBindings.findChildViewById(rootView, id);
      if (snderType == null) {
        break missingId;
      }

      id = R.id.tv_profile;
      TextView tvProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvProfile == null) {
        break missingId;
      }

      // rootView is cast a second time for the constructor's root argument. Both casts yield the
      // same object, so rvItem == getRoot().
      return new ItemSmsBinding((RelativeLayout) rootView, itemImage, layoutImage, layoutText,
          rvItem, senderName, senderNumber, senderTime, smsContent, snderType, tvProfile);
    }
    // For a tree lacking only tv_profile, all earlier checks pass and id holds R.id.tv_profile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
