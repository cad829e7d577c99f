package com.wellebex.servicegmu.rpc.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The answer of a gateway request. validateReponse(response, id) checks the HTTP answer (a 2xx passes),
 * parseNetworkResponse(response, id) reads it into the result, then onResponse(result, id) or
 * onError(call, error, id) runs on the main thread, and onAfter(id) last. CALLBACK_DEFAULT is a callback
 * that does nothing.
 */
public abstract class Callback<T> {
    public static final Callback CALLBACK_DEFAULT = new Callback() {
        @Override
        public Object parseNetworkResponse(Response response, int id) {
            return null;
        }
    };

    public boolean validateReponse(Response response, int id) {
        return response.isSuccessful();
    }

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public void onError(Call call, Exception e, int id) {
    }

    public void onResponse(T response, int id) {
    }

    public void onAfter(int id) {
    }
}
