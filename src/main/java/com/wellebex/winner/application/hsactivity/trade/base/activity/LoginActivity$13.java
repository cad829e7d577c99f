/*
 * Task that saves the typed account as a comma-joined record through
 * TradeAccountUtils.saveAccount. It takes the trade type id from the session rather than the
 * current selection. It inserts the session's trade_server login parameter before the remember
 * flag.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import com.wellebex.winner.model.Session;
import com.wellebex.winner.tools.DBUtils;
import com.wellebex.winner.tools.TradeAccountUtils;

class LoginActivity$13 implements Runnable {
    final LoginActivity loginActivity;
    final Session session;
    final boolean remember;
    final DBUtils dbUtils;

    LoginActivity$13(LoginActivity loginActivity, Session session, boolean z, DBUtils dBUtils) {
        this.loginActivity = loginActivity;
        this.session = session;
        this.remember = z;
        this.dbUtils = dBUtils;
    }

    @Override
    public void run() {
        int typeId = this.session.getTradeType().getTypeId();
        // Example: account 123, type id 2, account type X, server S and remember false give
        // "123,2,X,S,false". If the trade_server lookup returns null, the text "null" is appended.
        TradeAccountUtils.saveAccount(this.dbUtils, new StringBuilder(this.loginActivity.accountET.getText().toString()).append(",").append(typeId).append(",").append(this.loginActivity.accountTypeSpinner.getAdapter().getItem(this.loginActivity.accountTypeSpinner.getSelectedItemPosition())).append(",").append((String) this.session.getLoginParams().get("trade_server")).append(",").append(this.remember).toString(), this.remember);
    }
}
