package com.wellebex.servicegmu.rpc.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The answer of a gateway request. a(response, id) checks the HTTP answer (a 2xx passes), b(response, id)
 * reads it into the result, then a(result, id) (onResponse) or a(call, error, id) (onError) runs on the
 * main thread, and a(id) last. c is a callback that does nothing.
 */
public abstract class Callback<T> {
    public static final Callback c = new Callback() {
        @Override
        public Object b(Response response, int id) {
            return null;
        }
    };

    public boolean a(Response response, int id) {
        return response.isSuccessful();
    }

    public abstract T b(Response response, int id) throws Exception;

    public void a(Call call, Exception e, int id) {
        onError(call, e, id);
    }

    public void a(T response, int id) {
        onResponse(response, id);
    }

    public void onError(Call call, Exception e, int id) {
    }

    public void onResponse(T response, int id) {
    }

    public void a(int id) {
    }
}
