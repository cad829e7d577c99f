/*
 * Handles a network reply on the login screen through the handler's activity reference. Error
 * 716044 on function id 200 or 28017 rebuilds the safety type list from the reply's
 * auth_product_type. Otherwise, function 1532 marks the trade manager logged in and forwards.
 * Functions 1521 and 1008 reset the session, reconnect, redraw the captcha and clear the
 * passwords. The progress dialog is then dismissed in every case, and the error info is toasted
 * for every function id but 1532.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.widget.Toast;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.TradeView.Future.FutureTradeBottomView;
import com.wellebex.winner.application.base.viewImpl.TradeView.Future.FutureTradeView;
import com.wellebex.winner.network.MacsNetManager;
import com.wellebex.winner.tools.Tool;

class LoginActivity$14$1 implements Runnable {
    final LoginActivity$14 handler;
    final INetworkEvent event;

    LoginActivity$14$1(LoginActivity$14 loginActivity$14, INetworkEvent iNetworkEvent) {
        this.handler = loginActivity$14;
        this.event = iNetworkEvent;
    }

    @Override
    public void run() {
        // The test is the negation of "function id is 200 or 28017 and error is 716044". That pair
        // goes to the else branch, and every other event comes here. getErrorNo must be non-null
        // for 200 and 28017, because equals is called on it.
        if ((this.event.getFunctionId() != 200 && this.event.getFunctionId() != 28017) || !this.event.getErrorNo().equals("716044")) {
            if (this.event.getFunctionId() == 1532) {
                WinnerApplication.getInstance().getTradeManager().setLoginState(true);
                // The static fields are set before forwarding, so the future trade views start on
                // the first bottom tab and show the monitor on resume.
                FutureTradeBottomView.selectedTab = 0;
                FutureTradeView.showMonitorOnResume = true;
                this.handler.activity.forward(this.event);
            } else if (this.event.getFunctionId() == 1521 || this.event.getFunctionId() == 1008) {
                // The session is cleared before the default SSL reconnect. The captcha is redrawn
                // and both password fields are emptied for a fresh attempt.
                WinnerApplication.getInstance().getTradeManager().clearSession();
                MacsNetManager.connectSslDefault();
                this.handler.activity.captchaView.invalidate();
                this.handler.activity.safetyPwdET.setText("");
                this.handler.activity.passwordET.setText("");
            }
        } else {
            // error 716044: rebuild the safety types from the returned auth_product_type
            String stringValue = new TradePacket(this.event.getMessageBody()).getStringValue("auth_product_type");
            // An empty value leaves the current safety types untouched. Otherwise the list is
            // cleared first, so initSafetyType refills it without old entries.
            if (!Tool.isEmpty(stringValue)) {
                if (this.handler.activity.mSafetyMapList.size() > 0) {
                    this.handler.activity.mSafetyMapList.clear();
                }
                this.handler.activity.initSafetyType(stringValue);
            }
        }
        this.handler.activity.progressDialog.dismiss();
        // Function 1532 is the forwarding case and gets no toast. Duration 0 is
        // Toast.LENGTH_SHORT.
        if (this.event.getFunctionId() != 1532) {
            Toast.makeText(this.handler.activity, this.event.getErrorInfo(), 0).show();
        }
    }
}
