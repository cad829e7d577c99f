/*
 * Finishes a request made by the activity without using its result. A failure is ignored, and a
 * response is only closed.
 */
package com.wellebex.winner.application.hsactivity.messagecenter;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class MessageCenterSettingActivity$49 implements Callback {
    final MessageCenterSettingActivity activity;

    MessageCenterSettingActivity$49(MessageCenterSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        response.isSuccessful();
        // Closing releases the response body and its connection. OkHttp requires this even when
        // the body is never read.
        response.close();
    }
}
