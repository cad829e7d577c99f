/*
 * Click handler that closes the shared FutureTradeDialog and sends the user to PasswordActivity to
 * change the trade password. It sets the static isNeedPassWordType flag. It then copies the stock
 * and origin activity id from the activity's current intent into a new intent.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.Intent;
import android.view.View;

import com.wellebex.winner.application.hsactivity.trade.items.FutureTradeDialog;
import com.wellebex.winner.application.hsactivity.trade.stock.PasswordActivity;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.tools.ForwardUtils;

class LoginActivity$14$2 implements View.OnClickListener {
    final LoginActivity$14 handler;

    LoginActivity$14$2(LoginActivity$14 loginActivity$14) {
        this.handler = loginActivity$14;
    }

    @Override
    public void onClick(View view) {
        FutureTradeDialog.getInstance().dismiss();
        LoginActivity.isNeedPassWordType = true;
        // Both extras must be read before the intent field is reassigned below, because the old
        // intent is no longer reachable afterwards.
        Stock stock = (Stock) this.handler.activity.intent.getSerializableExtra("stock_key");
        String fromActivityId = this.handler.activity.intent.getStringExtra("from_activity_id");
        this.handler.activity.intent = new Intent(this.handler.activity, PasswordActivity.class);
        // The title extra means "password change", and show_types means "trade password".
        this.handler.activity.intent.putExtra("title", "密码修改");
        this.handler.activity.intent.putExtra("show_types", "交易密码");
        this.handler.activity.intent.putExtra("stock_key", stock);
        this.handler.activity.intent.putExtra("from_activity_id", fromActivityId);
        // The new intent stays in the activity's intent field after forwarding.
        ForwardUtils.forward(this.handler.activity, "1-21-2", this.handler.activity.intent);
    }
}
