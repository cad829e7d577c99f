/*
 * Dialog click listener that first dismisses its dialog and then asks PermissionUtils for photo
 * permission. It passes a callback that reacts to a denial with a prompt to open settings.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

import com.wellebex.winner.tools.PermissionUtils;

class LightUserLoginActivity$20 implements DialogInterface.OnClickListener {
    final LightUserLoginActivity activity;

    LightUserLoginActivity$20(LightUserLoginActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        PermissionUtils.requestPhotoPermission(this.activity, new LightUserLoginActivity$20$1(this));
    }
}
