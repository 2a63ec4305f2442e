/*
 * Final step of the two-file restore: parses both temp files into the activity's restore lists,
 * sets isDownloadAndRestore, dismisses the loading dialog, then builds the call rows and starts
 * the call insert.
 */
package com.elmeria.smsprint.activity;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

public class SmsFileDownloadListener implements OnSuccessListener<Void> {
    public final CallFileDownloadListener parent;

    public SmsFileDownloadListener(CallFileDownloadListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(Void unused) {
        BackupRestoreActivity activity = parent.activity;
        Log.d("backup_restore", "onSuccess:downloadFileSms2 " + parent.smsFile.length());

        activity.smsLogRestoreList.clear();
        activity.smsLogRestoreList.addAll(activity.convertSmsLogFileToListPojo(parent.smsFile));
        activity.callLogRestoreList.clear();
        activity.callLogRestoreList.addAll(activity.convertCallLogFileToListPojo(parent.callFile));

        activity.isDownloadAndRestore = true;

        if (activity.dialogLoading != null && activity.dialogLoading.isShowing()) {
            activity.dialogLoading.dismiss();
        }

        // Restore dữ liệu gọi với CallLog Provider:
        activity.restoreCallData();
        activity.restoreCallLogAction();

        // This runs on the main thread before the executor's posted SMS step can, so mListSms is
        // ready when restoreSmsAction reads it.
        activity.restoreSmsData();
    }
}
