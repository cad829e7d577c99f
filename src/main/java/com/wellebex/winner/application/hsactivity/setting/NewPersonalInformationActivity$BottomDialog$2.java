/*
 * Photo option of the bottom picker dialog: it clears the activity's pending file-path callback,
 * closes the dialog and opens the photo picker.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.view.View;

class NewPersonalInformationActivity$BottomDialog$2 implements View.OnClickListener {
    final NewPersonalInformationActivity.BottomDialog bottomDialog;
    final NewPersonalInformationActivity activity;

    NewPersonalInformationActivity$BottomDialog$2(NewPersonalInformationActivity.BottomDialog bottomDialog, NewPersonalInformationActivity activity) {
        this.bottomDialog = bottomDialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Clearing mFilePathCallback first means openPhoto starts with no callback left from an
        // earlier chooser.
        this.bottomDialog.activity.mFilePathCallback = null;
        this.bottomDialog.dialog.dismiss();
        this.bottomDialog.activity.openPhoto();
    }
}
