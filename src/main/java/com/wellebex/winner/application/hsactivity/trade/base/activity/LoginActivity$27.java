/*
 * Dismisses the dialog and records "login_location_is_requested" as true without requesting any
 * permission. Together with the positive-button handler, this sets the flag whichever button is
 * pressed.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;
import android.content.SharedPreferences;

class LoginActivity$27 implements DialogInterface.OnClickListener {
    final LoginActivity activity;
    final SharedPreferences.Editor editor;

    LoginActivity$27(LoginActivity loginActivity, SharedPreferences.Editor editor) {
        this.activity = loginActivity;
        this.editor = editor;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        this.editor.putBoolean("login_location_is_requested", true);
        this.editor.apply();
    }
}
