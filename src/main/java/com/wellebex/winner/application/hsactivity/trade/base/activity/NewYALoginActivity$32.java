/*
 * OkHttp callback. On any response it calls updateInviteRegisterType(), then getKaihu(), then
 * closes the response. Failures are ignored.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import com.wellebex.winner.tools.HsLog;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class NewYALoginActivity$32 implements Callback {
    final NewYALoginActivity this$0;

    NewYALoginActivity$32(NewYALoginActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        HsLog.debugWithTag("test", "path");
        this.this$0.updateInviteRegisterType();
        this.this$0.getKaihu();
        // The body is never read, so close() is what frees the connection.
        response.close();
    }
}
