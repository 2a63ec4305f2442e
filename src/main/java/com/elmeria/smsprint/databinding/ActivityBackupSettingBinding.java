/*
 * Binds the backup-setting screen: a RelativeLayout root with two required RippleView children,
 * btnBack and btnBackup. Both inflate overloads end in bind, so a binding exists only when both
 * children were found. Otherwise bind throws with the missing view's resource name.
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

public final class ActivityBackupSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RippleView btnBack;

  @NonNull
  public final RippleView btnBackup;

  private ActivityBackupSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull RippleView btnBack, @NonNull RippleView btnBackup) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBackup = btnBackup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackupSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackupSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached only after inflation, and only on request. A true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(2131558430, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackupSettingBinding bind(@NonNull View rootView) {
    int id;
    // btnBack is looked up first, so if both children are absent only btnBack is reported, because
    // the first break skips the second lookup.
    missingId: {
      id = R.id.btnBack;
      RippleView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnBackup;
      RippleView btnBackup = ViewBindings.findChildViewById(rootView, id);
      if (btnBackup == null) {
        break missingId;
      }

      return new ActivityBackupSettingBinding((RelativeLayout) rootView, btnBack, btnBackup);
    }
    // Turns the last ID tried into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
