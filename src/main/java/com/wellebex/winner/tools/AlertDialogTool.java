/*
 * Shows a two-button AlertDialog with a message and caller-given labels. The positive button calls
 * onSuperListener and the negative one calls onNegativeListener.
 */
package com.wellebex.winner.tools;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/** A confirm dialog with two buttons. */
public final class AlertDialogTool {

    /**
     * Neither method runs when the dialog is closed another way, such as by the back key, since no
     * cancel listener is set.
     */
    public interface AlertDialogToolCallback {
        void onSuperListener();

        void onNegativeListener();
    }

    /**
     * No instances; the class only offers its static method.
     */
    private AlertDialogTool() {
    }

    public static void showConfirmDialog(Context context, String message, String ok, String cancel, final AlertDialogToolCallback callback) {
        // A null context shows nothing and calls neither callback.
        if (context == null) {
            return;
        }
        new AlertDialog.Builder(context).setMessage(message)
                .setPositiveButton(ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A null callback is allowed; the button then only closes the dialog.
                        if (callback != null) {
                            callback.onSuperListener();
                        }
                    }
                })
                .setNegativeButton(cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (callback != null) {
                            callback.onNegativeListener();
                        }
                    }
                }).show();
    }
}
