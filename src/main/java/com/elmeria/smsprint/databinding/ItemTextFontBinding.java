/*
 * Creates or wraps the item_text_font view tree and exposes its root and its one required label as
 * typed fields. Both inflate overloads end in bind, the only place an instance is built, so a
 * binding never exists without its label.
 */
package com.elmeria.smsprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmeria.smsprint.R;

/**
 * Binding for item_text_font: a RelativeLayout root with the required tvTextFont label.
 */
public final class ItemTextFontBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvTextFont;

  private ItemTextFontBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvTextFont) {
    this.rootView = rootView;
    this.tvTextFont = tvTextFont;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters during inflation; the root is added by hand
   * afterwards, so with attachToParent true the parent must not be null.
   */
  @NonNull
  public static ItemTextFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_text_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextFontBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left by break only when the label is absent, so reaching the code after
    // it means a missing view.
    missingId: {
      id = R.id.tvTextFont;
      TextView tvTextFont = ViewBindings.findChildViewById(rootView, id);
      if (tvTextFont == null) {
        break missingId;
      }

      // The cast requires the given root to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new ItemTextFontBinding((RelativeLayout) rootView, tvTextFont);
    }
    // Turns the numeric id back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
