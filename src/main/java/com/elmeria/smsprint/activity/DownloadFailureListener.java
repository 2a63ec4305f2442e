/*
 * Failure handler for the SMS step of the chained two-file restore; it only logs the error and
 * shows a toast through the parent's activity, and no restore runs.
 */
package com.elmeria.smsprint.activity;

import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

public class DownloadFailureListener implements OnFailureListener {
    public final CallFileDownloadListener parent;

    public DownloadFailureListener(CallFileDownloadListener parent) {
        this.parent = parent;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        Log.d("backup_restore", "onFailure:downloadFile " + e.getMessage());
        Toast.makeText(parent.activity, "Cannot download file from google drive!", Toast.LENGTH_SHORT).show();
    }
}
