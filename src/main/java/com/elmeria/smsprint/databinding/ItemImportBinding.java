/*
 * Binds the item_import layout, a FrameLayout root holding a CardView, to one typed reference.
 * inflate creates the tree, optionally adds it to parent and hands it to bind, which returns the
 * binding or throws when the card is absent.
 */
package com.elmeria.smsprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmeria.smsprint.R;

public final class ItemImportBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView itemImport;

  private ItemImportBinding(@NonNull FrameLayout rootView, @NonNull CardView itemImport) {
    this.rootView = rootView;
    this.itemImport = itemImport;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // below.
    View root = inflater.inflate(R.layout.item_import, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_import;
      CardView itemImport = ViewBindings.findChildViewById(rootView, id);
      if (itemImport == null) {
        break missingId;
      }

      // Fails with ClassCastException if the supplied root is not a FrameLayout.
      return new ItemImportBinding((FrameLayout) rootView, itemImport);
    }
    // With a single lookup, this path always reports item_import.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
