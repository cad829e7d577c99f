/*
 * Saves the security-info checkbox state to the parameter config under
 * "trade_login_show_security_info" each time the box is toggled.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.widget.CompoundButton;

import com.wellebex.winner.application.base.WinnerApplication;

class LoginActivity$20 implements CompoundButton.OnCheckedChangeListener {
    final LoginActivity activity;

    LoginActivity$20(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // The state is stored as the text "true" or "false", not as a boolean.
        if (z) {
            WinnerApplication.getInstance().getParamConfig().setValue("trade_login_show_security_info", "true");
        } else {
            WinnerApplication.getInstance().getParamConfig().setValue("trade_login_show_security_info", "false");
        }
    }
}
