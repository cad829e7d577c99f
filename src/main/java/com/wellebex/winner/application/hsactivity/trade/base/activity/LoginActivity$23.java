/*
 * Click handler for the shared FutureTradeDialog that dismisses the dialog and then unchecks
 * confirmRisk, so this choice leaves the box cleared.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.view.View;

import com.wellebex.winner.application.hsactivity.trade.items.FutureTradeDialog;

class LoginActivity$23 implements View.OnClickListener {
    final LoginActivity activity;

    LoginActivity$23(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onClick(View view) {
        FutureTradeDialog.getInstance().dismiss();
        this.activity.confirmRisk.setChecked(false);
    }
}
