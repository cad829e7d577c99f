/*
 * OkHttp callback that, for any HTTP response whatever its status, calls updateInviteRegisterType
 * and then getKaihu on the activity before closing the response. A network failure is ignored.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class LightUserLoginActivity$17 implements Callback {
    final LightUserLoginActivity activity;

    LightUserLoginActivity$17(LightUserLoginActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        this.activity.updateInviteRegisterType();
        this.activity.getKaihu();
        response.close();
    }
}
