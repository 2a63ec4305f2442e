/*
 * Creates or wraps the restore_suggestion_dialog view tree and exposes its root and its required
 * setup button, a RippleView, as typed fields. Inflation always goes through bind, so a binding is
 * only returned once the button has been found.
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

/**
 * Binding for restore_suggestion_dialog: a RelativeLayout root with the required btnSetup button.
 */
public final class RestoreSuggestionDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RippleView btnSetup;

  private RestoreSuggestionDialogBinding(@NonNull RelativeLayout rootView, @NonNull RippleView btnSetup) {
    this.rootView = rootView;
    this.btnSetup = btnSetup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestoreSuggestionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from one and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestoreSuggestionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching is done separately below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.restore_suggestion_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestoreSuggestionDialogBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break means the button was not found under rootView, and the code
    // after it throws.
    missingId: {
      id = R.id.btnSetup;
      RippleView btnSetup = ViewBindings.findChildViewById(rootView, id);
      if (btnSetup == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout fails this cast with ClassCastException.
      return new RestoreSuggestionDialogBinding((RelativeLayout) rootView, btnSetup);
    }
    // The message carries the id's resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
