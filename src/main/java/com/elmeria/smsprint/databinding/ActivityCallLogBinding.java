/*
 * Binds the call-log screen: a RelativeLayout root holding five RippleView controls and a
 * RecyclerView, rvSms. inflate produces the view tree, and bind collects the six children by ID
 * into the private constructor, so every public field is non-null once an instance exists. A
 * missing child ends bind with a NullPointerException naming that child. A root of the wrong class
 * ends it with a ClassCastException.
 */
package com.elmeria.smsprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.elmeria.smsprint.R;

public final class ActivityCallLogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RippleView btnBack;

  @NonNull
  public final RippleView btnCall;

  @NonNull
  public final RippleView btnFilter;

  @NonNull
  public final RippleView btnRefresh;

  @NonNull
  public final RippleView btnSms;

  /**
   * Looked up by R.id.rvSms, so the layout must give the list that ID.
   */
  @NonNull
  public final RecyclerView rvSms;

  private ActivityCallLogBinding(@NonNull RelativeLayout rootView, @NonNull RippleView btnBack,
      @NonNull RippleView btnCall, @NonNull RippleView btnFilter, @NonNull RippleView btnRefresh,
      @NonNull RippleView btnSms, @NonNull RecyclerView rvSms) {
    // The constructor only stores references; all lookups and null checks happen in bind before it
    // is called.
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCall = btnCall;
    this.btnFilter = btnFilter;
    this.btnRefresh = btnRefresh;
    this.btnSms = btnSms;
    this.rvSms = rvSms;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attachment happens by hand right after, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(2131558431, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallLogBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID of the lookup in progress. On the first null, break jumps past the return so
    // the code below reports that ID. The lookups run in the order btnBack, btnCall, btnFilter,
    // btnRefresh, btnSms, rvSms. For example, if btnFilter and rvSms are both missing, only
    // btnFilter is named.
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

      id = R.id.btnFilter;
      RippleView btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btnRefresh;
      RippleView btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.btnSms;
      RippleView btnSms = ViewBindings.findChildViewById(rootView, id);
      if (btnSms == null) {
        break missingId;
      }

      id = R.id.rvSms;
      RecyclerView rvSms = ViewBindings.findChildViewById(rootView, id);
      if (rvSms == null) {
        break missingId;
      }

      // Every child is non-null here, so the root cast is the only check left that can fail.
      return new ActivityCallLogBinding((RelativeLayout) rootView, btnBack, btnCall, btnFilter,
          btnRefresh, btnSms, rvSms);
    }
    // Reached only through break missingId, so id is the ID of the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
