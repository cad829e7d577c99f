package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * One shared "loading" dialog for the quote web pages: showDialog opens it (once), hideDialog
 * closes it. Both are called on the UI thread.
 */
public final class CustomLoadDialog {

    private static ProgressDialog dialog;

    private CustomLoadDialog() {
    }

    public static void showDialog(Context context) {
        if (context == null) {
            return;
        }
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        try {
            dialog = new ProgressDialog(context);
            dialog.setMessage("加载中...");
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } catch (RuntimeException e) {
            // a non-activity context cannot host a dialog window
            dialog = null;
        }
    }

    public static void hideDialog() {
        if (dialog != null) {
            try {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (RuntimeException ignored) {
                // the window's activity is already gone
            }
            dialog = null;
        }
    }
}
