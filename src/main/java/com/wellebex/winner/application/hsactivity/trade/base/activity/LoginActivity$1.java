/*
 * Handles the result of a service connection made for the login screen. Success does nothing.
 * Failure shows a notice that the network connection failed and offers to switch to another site
 * or to cancel.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.wellebex.winner.application.hsactivity.sites.ServiceConnectionListener;
import com.wellebex.winner.tools.ForwardUtils;

class LoginActivity$1 implements ServiceConnectionListener {
    final LoginActivity loginActivity;

    LoginActivity$1(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onSuccess(boolean z) {
    }

    @Override
    public void onFailure(CharSequence charSequence) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.loginActivity);
        // The positive button routes to switchSite. The negative button has a null listener, so it
        // only closes the dialog.
        DialogInterface.OnClickListener switchSiteListener = (dialogInterface, i) -> switchSite(dialogInterface, i);
        builder.setTitle("提示").setMessage("很抱歉，网络连接失败，您可以尝试切换其他站点").setPositiveButton("切换其他站点", switchSiteListener).setNegativeButton("取消", null).show();
    }

    private void switchSite(DialogInterface dialogInterface, int i) {
        // Both dialog arguments are ignored, and the activity is forwarded to the "1-1" target.
        ForwardUtils.forwardTo(this.loginActivity, "1-1");
    }
}
