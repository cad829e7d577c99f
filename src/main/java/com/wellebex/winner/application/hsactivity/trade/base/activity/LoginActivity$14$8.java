/*
 * Click handler that dismisses the shared FutureTradeDialog singleton. It then passes the network
 * event given at construction to the activity's forward method.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.view.View;

import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.application.hsactivity.trade.items.FutureTradeDialog;

class LoginActivity$14$8 implements View.OnClickListener {
    final LoginActivity$14 handler;
    final INetworkEvent event;

    LoginActivity$14$8(LoginActivity$14 loginActivity$14, INetworkEvent iNetworkEvent) {
        this.handler = loginActivity$14;
        this.event = iNetworkEvent;
    }

    @Override
    public void onClick(View view) {
        // The dialog is closed before forward runs, so it does not remain over the next screen.
        FutureTradeDialog.getInstance().dismiss();
        this.handler.activity.forward(this.event);
    }
}
