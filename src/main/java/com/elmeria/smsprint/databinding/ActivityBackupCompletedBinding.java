/*
 * Binds the backup-completed screen's layout to typed fields. inflate builds the view tree from a
 * layout resource and passes it to bind. bind looks up each of the fifteen required children by ID
 * and hands them to the private constructor. The root must be a RelativeLayout and every child
 * must be present, otherwise bind throws before any binding object exists. So every public field
 * is set and non-null for as long as an instance lives.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.elmeria.smsprint.R;

public final class ActivityBackupCompletedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RippleView btnBack;

  @NonNull
  public final RippleView btnBackup;

  /**
   * Unlike the RippleView buttons, this entry and btnSmsBackup are RelativeLayouts, which is the
   * type bind looks them up as.
   */
  @NonNull
  public final RelativeLayout btnCallLogBackup;

  @NonNull
  public final RippleView btnCallUp;

  @NonNull
  public final RippleView btnMessage;

  @NonNull
  public final RippleView btnRestore;

  @NonNull
  public final RelativeLayout btnSmsBackup;

  @NonNull
  public final ImageView btnSuggestion;

  @NonNull
  public final LinearLayout layoutRestoreAndBackup;

  @NonNull
  public final SwitchCompat switchCallLog;

  @NonNull
  public final SwitchCompat switchSms;

  @NonNull
  public final TextView tvCallCount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSmsCount;

  @NonNull
  public final TextView tvTime;

  private ActivityBackupCompletedBinding(@NonNull RelativeLayout rootView,
      @NonNull RippleView btnBack, @NonNull RippleView btnBackup,
      @NonNull RelativeLayout btnCallLogBackup, @NonNull RippleView btnCallUp,
      @NonNull RippleView btnMessage, @NonNull RippleView btnRestore,
      @NonNull RelativeLayout btnSmsBackup, @NonNull ImageView btnSuggestion,
      @NonNull LinearLayout layoutRestoreAndBackup, @NonNull SwitchCompat switchCallLog,
      @NonNull SwitchCompat switchSms, @NonNull TextView tvCallCount, @NonNull TextView tvDate,
      @NonNull TextView tvSmsCount, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBackup = btnBackup;
    this.btnCallLogBackup = btnCallLogBackup;
    this.btnCallUp = btnCallUp;
    this.btnMessage = btnMessage;
    this.btnRestore = btnRestore;
    this.btnSmsBackup = btnSmsBackup;
    this.btnSuggestion = btnSuggestion;
    this.layoutRestoreAndBackup = layoutRestoreAndBackup;
    this.switchCallLog = switchCallLog;
    this.switchSms = switchSms;
    this.tvCallCount = tvCallCount;
    this.tvDate = tvDate;
    this.tvSmsCount = tvSmsCount;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackupCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackupCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so bind works on the bare root. When attachment is asked for, the
    // root is added afterwards, which needs a non-null parent or addView throws.
    View root = inflater.inflate(2131558428, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackupCompletedBinding bind(@NonNull View rootView) {
    // Each step stores its ID before the lookup, so a failed lookup that breaks out of the labeled
    // block leaves id naming the missing view. Only the first absent view in this order is
    // reported; for example, if tvDate and tvTime are both absent, only tvDate is named.
    int id;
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

      id = R.id.btnCallLogBackup;
      RelativeLayout btnCallLogBackup = ViewBindings.findChildViewById(rootView, id);
      if (btnCallLogBackup == null) {
        break missingId;
      }

      id = R.id.btnCallUp;
      RippleView btnCallUp = ViewBindings.findChildViewById(rootView, id);
      if (btnCallUp == null) {
        break missingId;
      }

      id = R.id.btnMessage;
      RippleView btnMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnMessage == null) {
        break missingId;
      }

      id = R.id.btnRestore;
      RippleView btnRestore = ViewBindings.findChildViewById(rootView, id);
      if (btnRestore == null) {
        break missingId;
      }

      id = R.id.btnSmsBackup;
      RelativeLayout btnSmsBackup = ViewBindings.findChildViewById(rootView, id);
      if (btnSmsBackup == null) {
        break missingId;
      }

      id = R.id.btnSuggestion;
      ImageView btnSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (btnSuggestion == null) {
        break missingId;
      }

      id = R.id.layoutRestoreAndBackup;
      LinearLayout layoutRestoreAndBackup = ViewBindings.findChildViewById(rootView, id);
      if (layoutRestoreAndBackup == null) {
        break missingId;
      }

      id = R.id.switchCallLog;
      SwitchCompat switchCallLog = ViewBindings.findChildViewById(rootView, id);
      if (switchCallLog == null) {
        break missingId;
      }

      id = R.id.switchSms;
      SwitchCompat switchSms = ViewBindings.findChildViewById(rootView, id);
      if (switchSms == null) {
        break missingId;
      }

      id = R.id.tvCallCount;
      TextView tvCallCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCallCount == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvSmsCount;
      TextView tvSmsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsCount == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout, even when
      // every child was found.
      return new ActivityBackupCompletedBinding((RelativeLayout) rootView, btnBack, btnBackup,
          btnCallLogBackup, btnCallUp, btnMessage, btnRestore, btnSmsBackup, btnSuggestion,
          layoutRestoreAndBackup, switchCallLog, switchSms, tvCallCount, tvDate, tvSmsCount,
          tvTime);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its resource name,
    // so the message names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
