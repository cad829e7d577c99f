/*
 * Dialog button listener that closes its dialog and then passes the stored network event to the
 * activity's forward method. This is the same call the 1532 reply path makes.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;

class LoginActivity$14$6 implements DialogInterface.OnClickListener {
    final LoginActivity$14 handler;
    final INetworkEvent event;

    LoginActivity$14$6(LoginActivity$14 loginActivity$14, INetworkEvent iNetworkEvent) {
        this.handler = loginActivity$14;
        this.event = iNetworkEvent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        this.handler.activity.forward(this.event);
    }
}
