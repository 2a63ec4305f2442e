/*
 * Holds typed references to the views of the dialog_successfully layout: two counter rows, each a
 * container with a count label, plus a title label. inflate builds the tree and passes its root to
 * bind. bind finds the five children by id in a fixed order, throws on the first one absent, and
 * only then calls the private constructor. getRoot returns the LinearLayout at the top.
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

public final class DialogSuccessfullyBinding implements ViewBinding {
  /**
   * Layout root; bind casts the given view to LinearLayout, so a layout with another top element
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Row containers for the call and SMS counts; the views under these ids must be RelativeLayout.
   */
  @NonNull
  public final RelativeLayout callLayout;

  @NonNull
  public final RelativeLayout smsLayout;

  /**
   * Count labels that sit beside the matching row containers, typed TextView so any TextView
   * subclass fits.
   */
  @NonNull
  public final TextView tvCallCount;

  @NonNull
  public final TextView tvSmsCount;

  @NonNull
  public final TextView tvTittle;

  /**
   * Private and reached only from bind, once all five views have been found.
   */
  private DialogSuccessfullyBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout callLayout, @NonNull RelativeLayout smsLayout,
      @NonNull TextView tvCallCount, @NonNull TextView tvSmsCount, @NonNull TextView tvTittle) {
    this.rootView = rootView;
    this.callLayout = callLayout;
    this.smsLayout = smsLayout;
    this.tvCallCount = tvCallCount;
    this.tvSmsCount = tvSmsCount;
    this.tvTittle = tvTittle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSuccessfullyBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuccessfullyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here, so the inflater returns the layout root even when a parent is supplied.
    View root = inflater.inflate(R.layout.dialog_successfully, parent, false);
    // Attaches manually; a null parent with this flag set makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuccessfullyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The order is call_layout, sms_layout, tv_call_count, tv_sms_count, tv_tittle. For example,
      // if only tv_sms_count is absent, id holds R.id.tv_sms_count at the break and tv_tittle is
      // never searched.
      id = R.id.call_layout;
      RelativeLayout callLayout = ViewBindings.findChildViewById(rootView, id);
      if (callLayout == null) {
        break missingId;
      }

      id = R.id.sms_layout;
      RelativeLayout smsLayout = ViewBindings.findChildViewById(rootView, id);
      if (smsLayout == null) {
        break missingId;
      }

      id = R.id.tv_call_count;
      TextView tvCallCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCallCount == null) {
        break missingId;
      }

      id = R.id.tv_sms_count;
      TextView tvSmsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsCount == null) {
        break missingId;
      }

      id = R.id.tv_tittle;
      TextView tvTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvTittle == null) {
        break missingId;
      }

      return new DialogSuccessfullyBinding((LinearLayout) rootView, callLayout, smsLayout,
          tvCallCount, tvSmsCount, tvTittle);
    }
    // Reached only after a break; the resource name labels the first missing view in the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
