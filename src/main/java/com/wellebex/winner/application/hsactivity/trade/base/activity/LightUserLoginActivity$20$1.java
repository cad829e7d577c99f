/*
 * Permission result callback for the photo request. On denial it shows an HsAlertDialog on the
 * activity, with a cancel button and a button whose listener opens app settings. A grant does
 * nothing here.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import com.wellebex.winner.application.widget.dialog.HsAlertDialog;
import com.wellebex.winner.tools.IPermissionsCallback;

class LightUserLoginActivity$20$1 implements IPermissionsCallback {
    final LightUserLoginActivity$20 clickListener;

    LightUserLoginActivity$20$1(LightUserLoginActivity$20 clickListener) {
        super();
        this.clickListener = clickListener;
    }

    @Override
    public void denied(String[] permissions) {
        new HsAlertDialog.Builder(this.clickListener.activity).setMessage2("开启照片权限后才可设置头像").setMessage2("您已关闭照片访问权限，若需要进行该业务，需要开启照片访问权限").setNegativeButton("取消").setPositiveButton("去开启", new LightUserLoginActivity$20$1$1(this)).show();
    }

    @Override
    public void granted() {
    }
}
