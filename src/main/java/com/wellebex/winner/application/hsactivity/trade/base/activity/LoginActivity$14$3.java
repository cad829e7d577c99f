/*
 * Click handler that dismisses the shared FutureTradeDialog and resets the login attempt. It
 * clears the trade session, reconnects with the default SSL connection, redraws the captcha,
 * empties both password fields and dismisses the progress dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.view.View;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.items.FutureTradeDialog;
import com.wellebex.winner.network.MacsNetManager;

class LoginActivity$14$3 implements View.OnClickListener {
    final LoginActivity$14 handler;

    LoginActivity$14$3(LoginActivity$14 loginActivity$14) {
        this.handler = loginActivity$14;
    }

    @Override
    public void onClick(View view) {
        FutureTradeDialog.getInstance().dismiss();
        // These are the same reset steps as the 1521 and 1008 reply handling, plus the progress
        // dialog dismissal.
        WinnerApplication.getInstance().getTradeManager().clearSession();
        MacsNetManager.connectSslDefault();
        this.handler.activity.captchaView.invalidate();
        this.handler.activity.safetyPwdET.setText("");
        this.handler.activity.passwordET.setText("");
        this.handler.activity.progressDialog.dismiss();
    }
}
