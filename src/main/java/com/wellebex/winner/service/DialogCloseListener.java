/*
 * Closes DialogActivity from its dialog's back button by cancelling the stored dialog and
 * finishing the activity, whatever button value is passed.
 */
package com.wellebex.winner.service;

import android.content.DialogInterface;

class DialogCloseListener implements DialogInterface.OnClickListener {
    final DialogActivity activity;

    DialogCloseListener(DialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        activity.dialog.cancel();
        activity.finish();
    }

}
