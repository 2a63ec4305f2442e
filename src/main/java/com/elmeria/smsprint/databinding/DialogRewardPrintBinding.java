/*
 * Inflates the dialog_reward_print layout and wraps its ConstraintLayout root and three required
 * children, the ImageView animation and the MaterialButtons buttonNoThankYou and buttonUseNow.
 * inflate delegates to bind, which confirms each child in declaration order before the private
 * constructor runs. bind throws with the resource name of the first child not found.
 */
package com.elmeria.smsprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmeria.smsprint.R;
import com.google.android.material.button.MaterialButton;

public final class DialogRewardPrintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView animation;

  /**
   * Same type as buttonUseNow, so a mix-up of the two IDs in the layout would go unnoticed by
   * bind.
   */
  @NonNull
  public final MaterialButton buttonNoThankYou;

  @NonNull
  public final MaterialButton buttonUseNow;

  private DialogRewardPrintBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView animation, @NonNull MaterialButton buttonNoThankYou,
      @NonNull MaterialButton buttonUseNow) {
    this.rootView = rootView;
    this.animation = animation;
    this.buttonNoThankYou = buttonNoThankYou;
    this.buttonUseNow = buttonUseNow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRewardPrintBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, leaving the root detached and without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is consulted for layout params only; attaching is left to the addView below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_reward_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardPrintBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.animation;
      ImageView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.buttonNoThankYou;
      MaterialButton buttonNoThankYou = ViewBindings.findChildViewById(rootView, id);
      if (buttonNoThankYou == null) {
        break missingId;
      }

      id = R.id.buttonUseNow;
      MaterialButton buttonUseNow = ViewBindings.findChildViewById(rootView, id);
      if (buttonUseNow == null) {
        break missingId;
      }

      return new DialogRewardPrintBinding((ConstraintLayout) rootView, animation, buttonNoThankYou,
          buttonUseNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For a layout missing only buttonUseNow, the first two lookups pass and the message names
    // buttonUseNow.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
