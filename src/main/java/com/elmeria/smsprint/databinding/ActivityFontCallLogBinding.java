/*
 * Gives typed access to the child views of one inflated layout whose root is a RelativeLayout:
 * five RippleViews, two LinearLayouts, a nested RelativeLayout and three RecyclerViews. The
 * inflate methods build the tree and pass it to bind, which finds the eleven children by id in a
 * fixed order and either returns an instance with every field set or throws with the resource name
 * of the first one it could not find. getRoot returns the root that was bound.
 */
package com.elmeria.smsprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.elmeria.smsprint.R;

public final class ActivityFontCallLogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RippleView btnBack;

  @NonNull
  public final RippleView btnCall;

  @NonNull
  public final RippleView btnContent;

  @NonNull
  public final RippleView btnOk;

  @NonNull
  public final RippleView btnSms;

  @NonNull
  public final LinearLayout llCallLog;

  @NonNull
  public final LinearLayout llFont;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvFontSms;

  @NonNull
  public final RecyclerView rvTitle;

  /**
   * Private, so bind is the only caller, and it passes all eleven children only after checking
   * each is non-null.
   */
  private ActivityFontCallLogBinding(@NonNull RelativeLayout rootView, @NonNull RippleView btnBack,
      @NonNull RippleView btnCall, @NonNull RippleView btnContent, @NonNull RippleView btnOk,
      @NonNull RippleView btnSms, @NonNull LinearLayout llCallLog, @NonNull LinearLayout llFont,
      @NonNull RelativeLayout rlBack, @NonNull RecyclerView rvContent,
      @NonNull RecyclerView rvFontSms, @NonNull RecyclerView rvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCall = btnCall;
    this.btnContent = btnContent;
    this.btnOk = btnOk;
    this.btnSms = btnSms;
    this.llCallLog = llCallLog;
    this.llFont = llFont;
    this.rlBack = rlBack;
    this.rvContent = rvContent;
    this.rvFontSms = rvFontSms;
    this.rvTitle = rvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFontCallLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFontCallLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the inflated root itself; a given parent contributes
    // layout params only.
    View root = inflater.inflate(2131558435, parent, false);
    // Attaching is done after inflation via addView on parent, which must therefore be non-null
    // when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView's descendants only, never rootView itself, and assigns each result to a
   * typed local, so a view of a different class under one of these ids throws ClassCastException
   * instead of the missing-view error.
   */
  @NonNull
  public static ActivityFontCallLogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.btnBack;
      RippleView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCall;
      RippleView btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btnContent;
      RippleView btnContent = ViewBindings.findChildViewById(rootView, id);
      if (btnContent == null) {
        break missingId;
      }

      id = R.id.btnOk;
      RippleView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btnSms;
      RippleView btnSms = ViewBindings.findChildViewById(rootView, id);
      if (btnSms == null) {
        break missingId;
      }

      id = R.id.llCallLog;
      LinearLayout llCallLog = ViewBindings.findChildViewById(rootView, id);
      if (llCallLog == null) {
        break missingId;
      }

      id = R.id.llFont;
      LinearLayout llFont = ViewBindings.findChildViewById(rootView, id);
      if (llFont == null) {
        break missingId;
      }

      // rlBack is a RelativeLayout like the root, but it is found by its own id among the
      // descendants and is a separate view from rootView.
      id = R.id.rlBack;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rvFontSms;
      RecyclerView rvFontSms = ViewBindings.findChildViewById(rootView, id);
      if (rvFontSms == null) {
        break missingId;
      }

      id = R.id.rvTitle;
      RecyclerView rvTitle = ViewBindings.findChildViewById(rootView, id);
      if (rvTitle == null) {
        break missingId;
      }

      // The cast to RelativeLayout applies to the root passed in; a tree with another root type
      // fails here even with every child present.
      return new ActivityFontCallLogBinding((RelativeLayout) rootView, btnBack, btnCall, btnContent,
          btnOk, btnSms, llCallLog, llFont, rlBack, rvContent, rvFontSms, rvTitle);
    }
    // id holds the first lookup that came back null; for example, with btnBack through llFont
    // present and rlBack absent, id is R.id.rlBack and the three RecyclerView lookups after it are
    // never made.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
