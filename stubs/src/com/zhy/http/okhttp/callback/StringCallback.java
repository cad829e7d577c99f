// Stand-in for okhttputils (com.zhy.http.okhttp), served only on jcenter: the string callback, as
// the app hands it to its own OkHttpUtils, which takes an okhttp3.Callback.
package com.zhy.http.okhttp.callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/** Gets the answer's body as text, or the failure; id is the request's id (0 here). */
public abstract class StringCallback implements Callback {
    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(String response, int id);

    @Override
    public void onFailure(Call call, IOException e) {
        onError(call, e, 0);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (!response.isSuccessful() || response.body() == null) {
            onError(call, new IOException("HTTP " + response.code()), 0);
            return;
        }
        onResponse(response.body().string(), 0);
    }
}
