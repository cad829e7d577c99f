/*
 * Click handler for the future-trade dialog that dismisses the dialog, opens page 1-4 through
 * UiManager and then finishes the login activity, in that order.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.view.View;

import com.wellebex.winner.application.activitycontrol.manage.UiManager;
import com.wellebex.winner.application.hsactivity.trade.items.FutureTradeDialog;

class LoginActivity$15 implements View.OnClickListener {
    final LoginActivity activity;

    LoginActivity$15(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onClick(View v) {
        FutureTradeDialog.getInstance().dismiss();
        UiManager.getInstance().openPage("1-4", null);
        this.activity.finish();
    }
}
