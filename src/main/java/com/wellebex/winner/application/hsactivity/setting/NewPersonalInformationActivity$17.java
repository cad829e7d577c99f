/*
 * Starts fetching the head image: reads user_head_image from the runtime config and passes it to
 * getNetBitmap unchanged, without checking it first.
 */
package com.wellebex.winner.application.hsactivity.setting;

import com.wellebex.winner.application.base.WinnerApplication;

class NewPersonalInformationActivity$17 implements Runnable {
    final NewPersonalInformationActivity activity;

    NewPersonalInformationActivity$17(NewPersonalInformationActivity newPersonalInformationActivity) {
        this.activity = newPersonalInformationActivity;
    }

    @Override
    public void run() {
        this.activity.getNetBitmap(WinnerApplication.getInstance().getRuntimeConfig().getValue("user_head_image"));
    }
}
