/*
 * Dialog click handler that closes the dialog and then requests photo permission. It hands the
 * answer to NewPersonalInformationActivity$21$1.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.content.DialogInterface;

import com.wellebex.winner.tools.PermissionUtils;

class NewPersonalInformationActivity$21 implements DialogInterface.OnClickListener {
    final NewPersonalInformationActivity activity;

    NewPersonalInformationActivity$21(NewPersonalInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        PermissionUtils.requestPhotoPermission(this.activity, new NewPersonalInformationActivity$21$1(this));
    }
}
