/*
 * Task that Base64-encodes the value DeviceInfoManager.a returns for the application context and
 * stores it in the runtime config under "ctp_app_sys_info".
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.tools.HSBase64;
import com.alvoto.ctp.info.DeviceInfoManager;

class LoginActivity$4 implements Runnable {
    final LoginActivity activity;

    LoginActivity$4(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void run() {
        // Any exception is swallowed, so on failure the key keeps whatever value it had.
        try {
            WinnerApplication.getInstance().getRuntimeConfig().setValue("ctp_app_sys_info", HSBase64.encode(DeviceInfoManager.a(WinnerApplication.getInstance().getApplicationContext())));
        } catch (Exception e) {
        }
    }
}
