/*
 * Task that saves the typed account through TradeAccountUtils.saveAccount. It builds one
 * comma-joined record of account text, trade type id, selected account type and the remember flag,
 * and also passes the flag separately.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import com.wellebex.winner.tools.DBUtils;
import com.wellebex.winner.tools.TradeAccountUtils;

class LoginActivity$12 implements Runnable {
    final LoginActivity loginActivity;
    final boolean remember;
    final DBUtils dbUtils;

    LoginActivity$12(LoginActivity loginActivity, boolean z, DBUtils dBUtils) {
        this.loginActivity = loginActivity;
        this.remember = z;
        this.dbUtils = dBUtils;
    }

    @Override
    public void run() {
        int typeId = this.loginActivity.curTradeType.getTypeId();
        // Example: account 123, type id 1, account type X and remember true give "123,1,X,true".
        // The spinner item is appended through its string form.
        TradeAccountUtils.saveAccount(this.dbUtils, new StringBuilder(this.loginActivity.accountET.getText().toString()).append(",").append(typeId).append(",").append(this.loginActivity.accountTypeSpinner.getAdapter().getItem(this.loginActivity.accountTypeSpinner.getSelectedItemPosition())).append(",").append(this.remember).toString(), this.remember);
    }
}
