/*
 * Gives typed access to every child view of one inflated layout whose root is a RelativeLayout:
 * eight RippleViews, an AppCompatEditText, three ImageViews, two LinearLayouts, a RecyclerView and
 * two TextViews. Callers get an instance from either inflate method, which builds the tree and
 * passes it to bind, or from bind directly on a tree they already hold. bind either returns an
 * instance with every field filled or throws, so a caller never sees a partly bound object.
 * getRoot hands back the same root view that bind received.
 */
package com.elmeria.smsprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.elmeria.smsprint.R;

public final class ActivityDetailsSmsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RippleView btnBack;

  @NonNull
  public final RippleView btnBackground;

  @NonNull
  public final RippleView btnExport;

  @NonNull
  public final RippleView btnFont;

  @NonNull
  public final RippleView btnPrint;

  @NonNull
  public final RippleView btnSearch;

  @NonNull
  public final RippleView btnSelectAll;

  @NonNull
  public final RippleView btnShare;

  @NonNull
  public final AppCompatEditText edtSearch;

  @NonNull
  public final ImageView ivAll;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout layoutBg;

  @NonNull
  public final LinearLayout llPrint;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only once all
   * seventeen child lookups have returned non-null.
   */
  private ActivityDetailsSmsBinding(@NonNull RelativeLayout rootView,
      @NonNull RippleView btnBack, @NonNull RippleView btnBackground,
      @NonNull RippleView btnExport, @NonNull RippleView btnFont, @NonNull RippleView btnPrint,
      @NonNull RippleView btnSearch, @NonNull RippleView btnSelectAll,
      @NonNull RippleView btnShare, @NonNull AppCompatEditText edtSearch, @NonNull ImageView ivAll,
      @NonNull ImageView ivSearch, @NonNull ImageView ivShare, @NonNull LinearLayout layoutBg,
      @NonNull LinearLayout llPrint, @NonNull RecyclerView rvChat, @NonNull TextView tvSelect,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBackground = btnBackground;
    this.btnExport = btnExport;
    this.btnFont = btnFont;
    this.btnPrint = btnPrint;
    this.btnSearch = btnSearch;
    this.btnSelectAll = btnSelectAll;
    this.btnShare = btnShare;
    this.edtSearch = edtSearch;
    this.ivAll = ivAll;
    this.ivSearch = ivSearch;
    this.ivShare = ivShare;
    this.layoutBg = layoutBg;
    this.llPrint = llPrint;
    this.rvChat = rvChat;
    this.tvSelect = tvSelect;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root bind was given, which is the view a caller must show or attach for the bound
   * fields to be on screen.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent and no attach, so the inflated root has no layout params from
   * a parent until a caller adds it somewhere.
   */
  @NonNull
  public static ActivityDetailsSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailsSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the inflated root itself rather than
    // parent; a non-null parent only supplies layout params here.
    View root = inflater.inflate(2131558433, parent, false);
    // Attaching is done by hand after inflation; parent must be non-null whenever attachToParent
    // is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only the descendants of rootView, not rootView itself, and each found view is
   * assigned to a typed local, so a view of another class under an expected id fails with
   * ClassCastException rather than the missing-view error below.
   */
  @NonNull
  public static ActivityDetailsSmsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.btnBack;
      RippleView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnBackground;
      RippleView btnBackground = ViewBindings.findChildViewById(rootView, id);
      if (btnBackground == null) {
        break missingId;
      }

      id = R.id.btnExport;
      RippleView btnExport = ViewBindings.findChildViewById(rootView, id);
      if (btnExport == null) {
        break missingId;
      }

      id = R.id.btnFont;
      RippleView btnFont = ViewBindings.findChildViewById(rootView, id);
      if (btnFont == null) {
        break missingId;
      }

      id = R.id.btnPrint;
      RippleView btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      RippleView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btnSelectAll;
      RippleView btnSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectAll == null) {
        break missingId;
      }

      id = R.id.btnShare;
      RippleView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      AppCompatEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.ivAll;
      ImageView ivAll = ViewBindings.findChildViewById(rootView, id);
      if (ivAll == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.layoutBg;
      LinearLayout layoutBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutBg == null) {
        break missingId;
      }

      id = R.id.llPrint;
      LinearLayout llPrint = ViewBindings.findChildViewById(rootView, id);
      if (llPrint == null) {
        break missingId;
      }

      id = R.id.rvChat;
      RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      id = R.id.tvSelect;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to RelativeLayout fails with ClassCastException if the tree's root is some other
      // view type, even when every child was found.
      return new ActivityDetailsSmsBinding((RelativeLayout) rootView, btnBack, btnBackground,
          btnExport, btnFont, btnPrint, btnSearch, btnSelectAll, btnShare, edtSearch, ivAll,
          ivSearch, ivShare, layoutBg, llPrint, rvChat, tvSelect, tvTitle);
    }
    // id still holds the first id that was not found: if btnBack and btnBackground exist but
    // btnExport does not, id is R.id.btnExport and its full resource name goes into the message,
    // while later children are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
