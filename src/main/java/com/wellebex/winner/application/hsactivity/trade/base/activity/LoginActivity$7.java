/*
 * Click handler that dismisses the activity's dialog field, which must be non-null when the click
 * arrives.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.view.View;

class LoginActivity$7 implements android.view.View.OnClickListener {
    final LoginActivity activity;

    LoginActivity$7(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.dialog.dismiss();
    }
}
