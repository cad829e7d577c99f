/*
 * Runnable that closes the login progress dialog through the activity, so the dismissal can be
 * posted to a handler.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

class LoginActivity$3 implements Runnable {
    final LoginActivity activity;

    LoginActivity$3(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void run() {
        this.activity.dismissLoginProcessdialog();
    }
}
