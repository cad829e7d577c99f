/*
 * Starts loading the image the user picked. If mFilePathCallback is null or has zero length, it
 * only dismisses progressDialog. Otherwise it logs a timestamp, resolves the first element to a
 * path through getRealPathFromUri and passes that path to getHttpBitmap.
 */
package com.wellebex.winner.application.hsactivity.setting;

import com.wellebex.winner.tools.HsLog;

import java.text.SimpleDateFormat;
import java.util.Date;

class NewPersonalInformationActivity$11 implements Runnable {
    final NewPersonalInformationActivity activity;

    NewPersonalInformationActivity$11(NewPersonalInformationActivity newPersonalInformationActivity) {
        this.activity = newPersonalInformationActivity;
    }

    @Override
    public void run() {
        if (this.activity.mFilePathCallback == null || this.activity.mFilePathCallback.length <= 0) {
            this.activity.progressDialog.dismiss();
        } else {
            HsLog.debug("time开始q：", new SimpleDateFormat("yyyy/MM/dd-HH:mm:ss:SSS").format(new Date()));
            this.activity.getHttpBitmap(this.activity.getRealPathFromUri(this.activity, this.activity.mFilePathCallback[0]));
        }

    }
}
