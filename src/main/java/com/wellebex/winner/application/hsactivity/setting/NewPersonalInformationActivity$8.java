/*
 * Handler that refreshes the profile views from the strings NewPersonalInformationActivity$7
 * stores on the activity. It acts only on message 1 and ignores every other what value.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.os.Handler;
import android.os.Message;

import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.tools.ImageViewUtil;
import com.wellebex.winner.tools.Tool;

class NewPersonalInformationActivity$8 extends Handler {
    final NewPersonalInformationActivity activity;

    NewPersonalInformationActivity$8(NewPersonalInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {

        if (message.what == 1) {
            // The avatar comes from the runtime config, not from the profile reply. A non-empty
            // value is loaded after setting the static ImageViewUtil.isHeadImage flag.
            String headImage = WinnerApplication.getInstance().getRuntimeConfig().getValue("user_head_image");
            if (!Tool.isEmpty(headImage)) {
                ImageViewUtil.isHeadImage = true;
                ImageViewUtil.loadImage(this.activity.userimg, headImage);
            } else if ("1".equals(WinnerApplication.getInstance().getParamConfig().getConfig("app_theme_style"))) {
                this.activity.userimg.setImageResource(R.drawable.am_grzx_icon_03_blue);
            } else {
                this.activity.userimg.setImageResource(R.drawable.am_grzx_icon_03);
            }
            // Each text view falls back to a fixed placeholder when its value is empty. The
            // nickname view shows a nickname label, and the others show the not-set text.
            if (Tool.isEmpty(this.activity.ncstr)) {
                this.activity.username.setText("昵称");
            } else {
                this.activity.username.setText(this.activity.ncstr);
            }
            if (Tool.isEmpty(this.activity.accountstr)) {
                this.activity.useraccount.setText("未设置");
            } else {
                this.activity.useraccount.setText(this.activity.accountstr);
            }
            if (Tool.isEmpty(this.activity.namestr)) {
                this.activity.userxm.setText("未设置");
            } else {
                this.activity.userxm.setText(this.activity.namestr);
            }
            if (Tool.isEmpty(this.activity.crdentstr)) {
                this.activity.usercrdent.setText("未设置");
            } else {
                this.activity.usercrdent.setText(this.activity.crdentstr);
            }
        }
    }
}
