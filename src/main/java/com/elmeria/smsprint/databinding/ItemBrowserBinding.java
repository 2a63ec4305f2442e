/*
 * Binds the item_browser layout, whose root is a RelativeLayout, to two typed child references: a
 * RelativeLayout and a RippleView. Both inflate overloads funnel into bind, which looks up each
 * child by id and throws on the first one that is absent.
 */
package com.elmeria.smsprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.elmeria.smsprint.R;

public final class ItemBrowserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnLanguage;

  @NonNull
  public final RippleView imgTikTik;

  private ItemBrowserBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout btnLanguage,
      @NonNull RippleView imgTikTik) {
    this.rootView = rootView;
    this.btnLanguage = btnLanguage;
    this.imgTikTik = imgTikTik;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so bind gets the item's root rather than
    // parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrowserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnLanguage;
      RelativeLayout btnLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnLanguage == null) {
        break missingId;
      }

      id = R.id.imgTikTik;
      RippleView imgTikTik = ViewBindings.findChildViewById(rootView, id);
      if (imgTikTik == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException when a view of another type is passed in.
      return new ItemBrowserBinding((RelativeLayout) rootView, btnLanguage, imgTikTik);
    }
    // id still holds the lookup that failed. If btnLanguage is found but imgTikTik is not, the
    // message names imgTikTik.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
