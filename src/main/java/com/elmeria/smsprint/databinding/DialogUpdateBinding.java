/*
 * Binds the dialog_update layout, rooted in a ConstraintLayout, to typed references: three
 * TextViews, two MaterialButtons and an ImageView. Callers either inflate the layout through one
 * of the two inflate methods or pass an already inflated root to bind. Both paths end in bind,
 * which finds each child by id and builds the instance through the private constructor. The fields
 * are final, so each binding stays tied to the one view tree it was built from.
 */
package com.elmeria.smsprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmeria.smsprint.R;
import com.google.android.material.button.MaterialButton;

public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aboutUpdate;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final MaterialButton buttonOK;

  @NonNull
  public final TextView fixSomeTerribleBug;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView improveExperience;

  private DialogUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView aboutUpdate,
      @NonNull MaterialButton buttonCancel, @NonNull MaterialButton buttonOK,
      @NonNull TextView fixSomeTerribleBug, @NonNull ImageView imageView,
      @NonNull TextView improveExperience) {
    this.rootView = rootView;
    this.aboutUpdate = aboutUpdate;
    this.buttonCancel = buttonCancel;
    this.buttonOK = buttonOK;
    this.fixSomeTerribleBug = fixSomeTerribleBug;
    this.imageView = imageView;
    this.improveExperience = improveExperience;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes produce no LayoutParams and the root is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies the root's LayoutParams here. Attaching is done
    // separately so that inflate returns the layout's own root rather than parent, and bind
    // searches that root. If attachToParent is true, parent must be non-null or addView below
    // fails.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Views are looked up in this fixed order, and the first null result stops the search. A
      // tree missing both buttons therefore reports only buttonCancel.
      id = R.id.About_update;
      TextView aboutUpdate = ViewBindings.findChildViewById(rootView, id);
      if (aboutUpdate == null) {
        break missingId;
      }

      id = R.id.buttonCancel;
      MaterialButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonOK;
      MaterialButton buttonOK = ViewBindings.findChildViewById(rootView, id);
      if (buttonOK == null) {
        break missingId;
      }

      id = R.id.fix_some_terrible_bug;
      TextView fixSomeTerribleBug = ViewBindings.findChildViewById(rootView, id);
      if (fixSomeTerribleBug == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.improve_experience;
      TextView improveExperience = ViewBindings.findChildViewById(rootView, id);
      if (improveExperience == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when every
      // child was found.
      return new DialogUpdateBinding((ConstraintLayout) rootView, aboutUpdate, buttonCancel,
          buttonOK, fixSomeTerribleBug, imageView, improveExperience);
    }
    // Reached only through a break, with id holding the lookup that failed. For example, a missing
    // buttonOK gives a message whose resource name ends in "id/buttonOK".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
