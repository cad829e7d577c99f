/*
 * Dialog button listener whose only action is to call the activity's loginfcbcsend method. The
 * dialog and button index are ignored.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

class LoginActivity$14$4 implements DialogInterface.OnClickListener {
    final LoginActivity$14 handler;

    LoginActivity$14$4(LoginActivity$14 loginActivity$14) {
        this.handler = loginActivity$14;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.handler.activity.loginfcbcsend();
    }
}
