/*
 * Inflates the dialog_rename layout and binds its RelativeLayout root to two required children:
 * btnOk, a RippleView, and edFileName, an EditText. Callers reach an instance through either
 * inflate overload or by passing an already inflated view to bind. Every path checks both children
 * before the private constructor runs.
 */
package com.elmeria.smsprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.elmeria.smsprint.R;

public final class DialogRenameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RippleView btnOk;

  @NonNull
  public final EditText edFileName;

  private DialogRenameBinding(@NonNull RelativeLayout rootView, @NonNull RippleView btnOk,
      @NonNull EditText edFileName) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.edFileName = edFileName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; when attachToParent is true, parent.addView below needs
    // it non-null.
    View root = inflater.inflate(R.layout.dialog_rename, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRenameBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnOk;
      RippleView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.edFileName;
      EditText edFileName = ViewBindings.findChildViewById(rootView, id);
      if (edFileName == null) {
        break missingId;
      }

      // If rootView is not a RelativeLayout, this cast throws ClassCastException after both
      // lookups have succeeded.
      return new DialogRenameBinding((RelativeLayout) rootView, btnOk, edFileName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name, for example com.elmeria.smsprint:id/edFileName when
    // only the text field is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
