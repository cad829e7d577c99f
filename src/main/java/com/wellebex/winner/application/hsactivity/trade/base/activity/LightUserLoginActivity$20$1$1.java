/*
 * Positive-button listener of the photo-permission alert. It reaches the activity through the
 * enclosing permission callback and its click listener, opens that activity's app settings screen,
 * then dismisses the dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

import com.wellebex.winner.data.key.IntentTools;

class LightUserLoginActivity$20$1$1 implements DialogInterface.OnClickListener {
    final LightUserLoginActivity$20$1 permissionsCallback;

    LightUserLoginActivity$20$1$1(LightUserLoginActivity$20$1 permissionsCallback) {
        super();
        this.permissionsCallback = permissionsCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        IntentTools.openAppSettings(this.permissionsCallback.clickListener.activity);
        dialog.dismiss();
    }
}
