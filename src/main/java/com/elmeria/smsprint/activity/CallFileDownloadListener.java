/*
 * Second step of the two-file restore started by download2File: when the call file's task
 * succeeds, it passes the SMS temp file and id to the activity's helper c task and attaches
 * SmsFileDownloadListener and DownloadFailureListener, each holding this listener to reach the
 * activity and both files.
 */
package com.elmeria.smsprint.activity;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

import java.io.File;

public class CallFileDownloadListener implements OnSuccessListener<Void> {
    public final BackupRestoreActivity activity;
    public final File callFile;
    public final File smsFile;
    public final String smsFileId;

    public CallFileDownloadListener(BackupRestoreActivity activity, File callFile, File smsFile, String smsFileId) {
        this.activity = activity;
        this.callFile = callFile;
        this.smsFile = smsFile;
        this.smsFileId = smsFileId;
    }

    @Override
    public void onSuccess(Void unused) {
        Log.d("backup_restore", "onSuccess:downloadFileCall2 " + callFile.length());

        // Khi gọi Call file thành công, gọi tiếp SMS file:
        activity.mDriveServiceHelper.c(smsFile, smsFileId)
                .addOnSuccessListener(new SmsFileDownloadListener(this))
                .addOnFailureListener(new DownloadFailureListener(this));
    }
}
