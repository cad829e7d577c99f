/*
 * Loads the local image at imgstr, shows it and uploads it. Both branches open the file and decode
 * it downsampled with BitmapFactory. They store the unrotated bitmap as the application background
 * and a round copy in bitMap, then rotate bitmap by the picture's recorded degree. Last, they send
 * an empty message to handler and pass a compressed, string-encoded copy to postHttpImg. Every
 * early exit dismisses progressDialog, while the success path leaves it open.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Message;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.Tool;

import java.io.FileInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

class NewPersonalInformationActivity$14 implements Runnable {
    final NewPersonalInformationActivity activity;

    NewPersonalInformationActivity$14(NewPersonalInformationActivity newPersonalInformationActivity) {
        this.activity = newPersonalInformationActivity;
    }

    @Override
    public void run() {
        HsLog.debug("time开始：", new SimpleDateFormat("yyyy/MM/dd-HH:mm:ss:SSS").format(new Date()));
        // A null or empty imgstr makes run do nothing, and progressDialog is not dismissed.
        if (this.activity.imgstr != null && !"".equals(this.activity.imgstr)) {
            HsLog.info("newpersion", "imgstr==" + this.activity.imgstr);
            if (this.activity.imgstr.indexOf("file:") != -1) {
                // Every occurrence of the prefix is removed and the result is written back to the
                // activity, so later reads of imgstr see a plain path, e.g. file:/sdcard/a.jpg
                // becomes /sdcard/a.jpg.
                this.activity.imgstr = this.activity.imgstr.replace("file:", "");

                FileInputStream fis_ = null;
                try {
                    HsLog.debug("time开始读取：", new SimpleDateFormat("yyyy/MM/dd-HH:mm:ss:SSS").format(new Date()));
                    fis_ = new FileInputStream(this.activity.imgstr);
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // A sample size of 8 decodes at one eighth of each dimension, so a 4000 by
                    // 3000 photo comes out near 500 by 375, one sixty-fourth of the pixels.
                    options.inSampleSize = 8;

                    new Rect(1, 1, 1, 1);
                    HsLog.debug("time开始读取：", new SimpleDateFormat("yyyy/MM/dd-HH:mm:ss:SSS").format(new Date()));
                    this.activity.bitmap = BitmapFactory.decodeStream(fis_, null, options);
                    HsLog.debug("time读取bitmap：", new SimpleDateFormat("yyyy/MM/dd-HH:mm:ss:SSS").format(new Date()));
                    fis_.close();
                } catch (IOException e1) {
                    this.activity.progressDialog.dismiss();
                    e1.printStackTrace();
                    return;
                }

                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                // decodeStream returns null for data it cannot decode, and that case stops before
                // any shared state changes.
                if (this.activity.bitmap == null) {
                    this.activity.progressDialog.dismiss();
                    return;
                }
                WinnerApplication.getInstance().setBackgroundBitmap(this.activity.bitmap);
                // The background and the round copy are made before rotation, so only the uploaded
                // bitmap reflects the orientation degree.
                this.activity.bitMap = this.activity.toRoundBitmap(this.activity.bitmap);
                if (!Tool.isEmpty(this.activity.imgstr)) {
                    int degree = Tool.readPictureDegree(this.activity.imgstr);
                    this.activity.bitmap = Tool.rotateBitmap(degree, this.activity.bitmap);

                }
                Message message = new Message();
                // The message has what 0 and no payload.
                this.activity.handler.sendMessage(message);
                if (this.activity.bitmap != null) {
                    // The result of rotateBitmap is checked again before it is compressed and
                    // encoded.
                    this.activity.postHttpImg(NewPersonalInformationActivity.convertIconToString(NewPersonalInformationActivity.compressScale(this.activity.bitmap)));
                } else {
                    this.activity.progressDialog.dismiss();
                }
            } else {
                FileInputStream fis = null;
                try {
                    fis = new FileInputStream(this.activity.imgstr);
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // This branch samples at 4, a quarter of each dimension, and passes a Rect to
                    // decodeStream as its padding argument.
                    options.inSampleSize = 4;
                    Rect outrect = new Rect(1, 1, 1, 1);
                    this.activity.bitmap = BitmapFactory.decodeStream(fis, outrect, options);
                    fis.close();
                } catch (IOException e) {
                    this.activity.progressDialog.dismiss();
                    e.printStackTrace();
                    return;
                }

                if (this.activity.bitmap == null) {
                    this.activity.progressDialog.dismiss();
                    return;
                }
                WinnerApplication.getInstance().setBackgroundBitmap(this.activity.bitmap);
                this.activity.bitMap = this.activity.toRoundBitmap(this.activity.bitmap);
                if (!Tool.isEmpty(this.activity.imgstr)) {
                    int degree = Tool.readPictureDegree(this.activity.imgstr);
                    this.activity.bitmap = Tool.rotateBitmap(degree, this.activity.bitmap);

                }
                Message message = new Message();
                this.activity.handler.sendMessage(message);
                if (this.activity.bitmap != null) {
                    this.activity.postHttpImg(NewPersonalInformationActivity.convertIconToString(NewPersonalInformationActivity.compressScale(this.activity.bitmap)));
                } else {
                    this.activity.progressDialog.dismiss();
                }
            }
        }
    }
}
