/*
 * Receives the result of the camera permission request made by NewPersonalInformationActivity$20.
 * On grant it starts the activity's file chooser. On denial it shows an alert with a cancel button
 * and a button that leads to app settings.
 */
package com.wellebex.winner.application.hsactivity.setting;

import com.wellebex.winner.R;
import com.wellebex.winner.application.widget.dialog.HsAlertDialog;
import com.wellebex.winner.tools.IPermissionsCallback;

class NewPersonalInformationActivity$20$1 implements IPermissionsCallback {
    final NewPersonalInformationActivity$20 clickListener;

    NewPersonalInformationActivity$20$1(NewPersonalInformationActivity$20 clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void denied(String[] permissions) {
        // The message is formatted with the app_name string, so the prompt names the app.
        new HsAlertDialog.Builder(this.clickListener.activity).setTitle("开启相机权限后才可拍照").setMessage2(String
                .format("%s需要您授权访问相机和文件，这些可在“设置”中配置。", new Object[]{this.clickListener.activity.getString(R.string.app_name)})).setNegativeButton("取消").setPositiveButton("去开启", new NewPersonalInformationActivity$20$1$1(this)).show();
    }

    @Override
    public void granted() {
        this.clickListener.activity.fileChooserCommon();
    }
}
