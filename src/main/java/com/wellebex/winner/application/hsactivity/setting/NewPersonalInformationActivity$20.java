/*
 * Dialog click handler that closes the dialog and then requests camera permission. It hands the
 * answer to NewPersonalInformationActivity$20$1.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.content.DialogInterface;

import com.wellebex.winner.tools.PermissionUtils;

class NewPersonalInformationActivity$20 implements DialogInterface.OnClickListener {
    final NewPersonalInformationActivity activity;

    NewPersonalInformationActivity$20(NewPersonalInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        PermissionUtils.requestCameraPermission(this.activity, new NewPersonalInformationActivity$20$1(this));
    }
}
