/*
 * Handler that draws the head image in userimg according to the message code. Code 111 uses
 * bitMap, and code 222 falls back to a built-in drawable. Code 333 loads the address stored as
 * user_head_image, falling back to the same drawable when that is empty. Other codes are ignored.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.tools.FastBlurUtil;
import com.wellebex.winner.tools.ImageViewUtil;
import com.wellebex.winner.tools.Tool;

class NewPersonalInformationActivity$16 extends Handler {
    final NewPersonalInformationActivity activity;

    NewPersonalInformationActivity$16(NewPersonalInformationActivity newPersonalInformationActivity) {
        this.activity = newPersonalInformationActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 111) {
            if (this.activity.bitMap != null) {
                // The blurred copy only becomes the application background. userimg gets a round
                // version of the unblurred bitMap, which is also stored as the head bitmap.
                Bitmap bitmap2 = FastBlurUtil.doBlur(this.activity.bitMap, 8);//图片高斯模糊效果
                this.activity.userimg.setImageBitmap(this.activity.toRoundBitmap(this.activity.bitMap));
                WinnerApplication.getInstance().setBackgroundBitmap(bitmap2);
                WinnerApplication.getInstance().setHeadBitmap(this.activity.bitMap);
            }
        } else if (msg.what == 222) {
            // An app_theme_style of exactly 1 selects the blue variant; any other value, including
            // null, selects the default drawable.
            if ("1".equals(WinnerApplication.getInstance().getParamConfig().getConfig("app_theme_style"))) {
                this.activity.userimg.setImageResource(R.drawable.am_grzx_icon_03_blue);
            } else {
                this.activity.userimg.setImageResource(R.drawable.am_grzx_icon_03);
            }
        } else if (msg.what == 333) {
            String imgurl = WinnerApplication.getInstance().getRuntimeConfig().getValue("user_head_image");
            if (!Tool.isEmpty(imgurl)) {
                // The static flag is set before each load and is not reset here, so it still holds
                // for later ImageViewUtil loads.
                ImageViewUtil.headImageMode = true;
                ImageViewUtil.loadImage(this.activity.userimg, imgurl);
            } else {
                if ("1".equals(WinnerApplication.getInstance().getParamConfig().getConfig("app_theme_style"))) {
                    this.activity.userimg.setImageResource(R.drawable.am_grzx_icon_03_blue);
                } else {
                    this.activity.userimg.setImageResource(R.drawable.am_grzx_icon_03);
                }
            }
        }
    }
}
