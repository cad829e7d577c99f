/*
 * Click handler for the shared FutureTradeDialog that ticks the activity's confirmRisk checkbox
 * and then dismisses the dialog, so this choice leaves the box checked.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.view.View;

import com.wellebex.winner.application.hsactivity.trade.items.FutureTradeDialog;

class LoginActivity$22 implements View.OnClickListener {
    final LoginActivity activity;

    LoginActivity$22(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.confirmRisk.setChecked(true);
        FutureTradeDialog.getInstance().dismiss();
    }
}
