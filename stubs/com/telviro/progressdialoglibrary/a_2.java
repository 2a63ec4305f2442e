package com.telviro.progressdialoglibrary;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * Stand-in for the progress-dialog library: a platform ProgressDialog with the members the restore
 * screen calls.
 */
public class a_2 {
    private final ProgressDialog dialog;

    public a_2(Activity activity) {
        dialog = new ProgressDialog(activity);
        dialog.setCancelable(false);
    }

    /** Style: 1 shows a horizontal bar. */
    public void o(int style) {
        dialog.setProgressStyle(style == 1 ? ProgressDialog.STYLE_HORIZONTAL : ProgressDialog.STYLE_SPINNER);
    }

    /** Theme of the library's bar; the platform dialog has one look. */
    public void l(int theme) {
    }

    public void q(String title) {
        dialog.setTitle(title);
    }

    public void r() {
        dialog.show();
    }

    public void m(int percent) {
        dialog.setProgress(percent);
    }

    public void a() {
        dialog.dismiss();
    }
}
