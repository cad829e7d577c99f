/*
 * Dialog button listener that abandons a pending login. It dismisses the progress dialog, empties
 * the password and safety password fields, clears the trade session and reconnects with the
 * default SSL connection.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.network.MacsNetManager;

class LoginActivity$14$5 implements DialogInterface.OnClickListener {
    final LoginActivity$14 handler;

    LoginActivity$14$5(LoginActivity$14 loginActivity$14) {
        this.handler = loginActivity$14;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.handler.activity.progressDialog.dismiss();
        this.handler.activity.passwordET.setText("");
        this.handler.activity.safetyPwdET.setText("");
        WinnerApplication.getInstance().getTradeManager().clearSession();
        MacsNetManager.connectSslDefault();
    }
}
