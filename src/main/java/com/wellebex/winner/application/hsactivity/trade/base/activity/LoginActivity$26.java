/*
 * Handles the positive button of the location prompt. It records "login_location_is_requested" as
 * true, closes the dialog, then requests location permission with a callback that does nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.wellebex.winner.tools.PermissionUtils;

class LoginActivity$26 implements DialogInterface.OnClickListener {
    final LoginActivity activity;
    final SharedPreferences.Editor editor;

    LoginActivity$26(LoginActivity loginActivity, SharedPreferences.Editor editor) {
        this.activity = loginActivity;
        this.editor = editor;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.editor.putBoolean("login_location_is_requested", true);
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background.
        this.editor.apply();
        dialogInterface.dismiss();
        PermissionUtils.requestLocationPermission(this.activity, new LoginActivity$26$1(this));
    }
}
