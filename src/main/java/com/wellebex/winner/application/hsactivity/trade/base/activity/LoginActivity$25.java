/*
 * Click handler that opens route "2-16" with the open-account flag set to true, then closes the
 * activity's alertDialogs dialog. It shares its bundle and intent with whoever created it, and
 * this click overwrites their "openaccount" entry.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.Tool;

class LoginActivity$25 implements View.OnClickListener {
    final LoginActivity activity;
    final Bundle bundle;
    final Intent intent;

    LoginActivity$25(LoginActivity loginActivity, Bundle bundle, Intent intent) {
        this.activity = loginActivity;
        this.bundle = bundle;
        this.intent = intent;
    }

    @Override
    public void onClick(View view) {
        this.activity.isopenaccount = true;
        this.bundle.putBoolean("openaccount", this.activity.isopenaccount);
        // The bundle is updated before it is copied into the intent; reversing these two lines
        // would send the old flag value.
        this.intent.putExtras(this.bundle);
        // An entry type (param "entry_type") of "trade" selects the "third" URL key; any other type selects "normal".
        if (Tool.isEmpty("trade".equals(WinnerApplication.getInstance().getParamConfig().getString2("entry_type")) ? (CharSequence) WinnerApplication.getInstance().getParamConfig().getString2("trade_open_account_url_third") : (CharSequence) WinnerApplication.getInstance().getParamConfig().getString2("trade_open_account_url_normal"))) {
            ForwardUtils.forward(this.activity, "2-16", this.intent);
        } else {
            ForwardUtils.forward(this.activity, "2-16", this.intent);
        }
        // The dialog closes after the forward is requested, matching the handler that sets the
        // flag to false.
        this.activity.alertDialogs.dismiss();
    }
}
