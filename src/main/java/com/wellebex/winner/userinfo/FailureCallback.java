/*
 * Gives OkHttp callbacks a shared default handling for failures and error replies. A connection
 * failure raises the connection-error toast, and a 400 reply has its body parsed as JSON so that
 * the server's error_info text is shown as a toast. Subclasses extend it and may override either
 * method.
 */
package com.wellebex.winner.userinfo;

import com.alibaba.fastjson.JSONObject;
import com.wellebex.winner.tools.Tool;
import com.wellebex.winner.userinfo.utils.ToastHelper;

import java.io.IOException;
import java.net.ConnectException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * **************************************************
 * File： FailureCallback.java
 * <p>
 * Description： 回调的统一处理类
 * ***************************************************
 */

public abstract class FailureCallback implements Callback {
    @Override
    public void onFailure(Call call, IOException e) {
        if (e instanceof ConnectException) {
            ToastHelper.showConnectError();
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {

        // Only status 400 is read here; any other code, success included, goes straight to close
        // without touching the body.
        if (response.code() == 400) {
            try {
                // A body that fails to read or parse is swallowed by the empty catch below, so
                // close still runs.
                JSONObject jsonObject = JSONObject.parseObject(response.body().string());
                Tool.showToast(jsonObject.getString("error_info"));
            } catch (Exception e) {

            }
        }

        response.close();
    }
}
