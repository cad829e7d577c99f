/*
 * Receives the result of the photo permission request made by NewPersonalInformationActivity$21.
 * On grant it opens the activity's photo chooser. On denial it shows a fixed alert with a cancel
 * button and a button that leads to app settings.
 */
package com.wellebex.winner.application.hsactivity.setting;

import com.wellebex.winner.application.widget.dialog.HsAlertDialog;
import com.wellebex.winner.tools.IPermissionsCallback;

class NewPersonalInformationActivity$21$1 implements IPermissionsCallback {
    final NewPersonalInformationActivity$21 clickListener;

    NewPersonalInformationActivity$21$1(NewPersonalInformationActivity$21 clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void denied(String[] permissions) {
        new HsAlertDialog.Builder(this.clickListener.activity).setTitle("开启照片权限后才可设置头像").setMessage2("您已关闭照片访问权限，若需要进行该业务，需要开启照片访问权限").setNegativeButton("取消").setPositiveButton("去开启", new NewPersonalInformationActivity$21$1$1(this)).show();
    }

    @Override
    public void granted() {
        this.clickListener.activity.fileChooserCommonPhoto();
    }
}
