/*
 * Receives the downloaded head image as a Bitmap. A non-null bitmap is stored in bitMap and code
 * 111 goes to handler1, while a null one sends 222 to handler1. A transport failure sends 222 to
 * handler. The overload that takes a raw Response does nothing.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.graphics.Bitmap;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

class NewPersonalInformationActivity$15 implements NewPersonCentreActivity.BitmapCallBack {
    final NewPersonalInformationActivity activity;

    NewPersonalInformationActivity$15(NewPersonalInformationActivity newPersonalInformationActivity) {
        this.activity = newPersonalInformationActivity;
    }

    @Override
    public void onFailure(Call call, IOException exception) {
        this.activity.handler.sendEmptyMessage(222);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {

    }

    @Override
    public void onResponse(Call call, Bitmap response) throws IOException {
        if (response == null) {
            this.activity.handler1.sendEmptyMessage(222);
            return;
        }

        this.activity.bitMap = response;
        this.activity.handler1.sendEmptyMessage(111);
    }
}
