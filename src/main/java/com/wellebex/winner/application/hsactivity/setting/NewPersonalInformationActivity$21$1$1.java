/*
 * Positive-button handler for the photo-permission denial alert. It opens the system settings
 * screen for the activity, reached through the enclosing callback and its click listener, then
 * closes the alert.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.content.DialogInterface;

import com.wellebex.winner.data.key.IntentTools;

class NewPersonalInformationActivity$21$1$1 implements DialogInterface.OnClickListener {
    final NewPersonalInformationActivity$21$1 permissionsCallback;

    NewPersonalInformationActivity$21$1$1(NewPersonalInformationActivity$21$1 permissionsCallback) {
        this.permissionsCallback = permissionsCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        IntentTools.openAppSettings(this.permissionsCallback.clickListener.activity);
        dialog.dismiss();
    }
}
