/*
 * Click handler for the risk confirmation. It acts only when the runtime config has a non-blank
 * corp_risk_level value and the confirmRisk box is checked. It then either forwards to the "2-7-3"
 * screen or opens a dialog and records in default shared preferences that it was shown.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.Tool;

class LoginActivity$10 implements View.OnClickListener {
    final LoginActivity loginActivity;

    LoginActivity$10(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onClick(View view) {
        // Both conditions must hold; if either fails, the click does nothing.
        if (!Tool.isBlank(WinnerApplication.getInstance().getRuntimeConfig().getValue("corp_risk_level")) && loginActivity.confirmRisk.isChecked()) {
            // A null or an empty confirmRiskstr takes the same forward path, so only a non-empty
            // string reaches the dialog branch.
            if (loginActivity.confirmRiskstr == null) {
                ForwardUtils.forward((Context) loginActivity, "2-7-3", (Intent) null);
            } else if ("".equals(loginActivity.confirmRiskstr)) {
                ForwardUtils.forward((Context) loginActivity, "2-7-3", (Intent) null);
            } else {
                loginActivity.createWinnerDialog(view);
                // The string "1" is stored under is_fengxian_show. apply() updates memory at once
                // and writes to disk asynchronously.
                SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(WinnerApplication.getInstance()).edit();
                edit.putString("is_fengxian_show", "1");
                edit.apply();
            }
        }
    }
}
