/*
 * Wraps one built request and lazily makes its OkHttp call on RpcManager's shared client, with
 * per-request timeouts when any are set. execute() runs it on the calling thread. The callback
 * methods hand this object to RpcManager, which runs it in the background. Timeouts must be set
 * before buildCall() first runs, because the call is made only once.
 */
package com.wellebex.servicegmu.rpc.request;

import com.wellebex.servicegmu.RpcManager;
import com.wellebex.servicegmu.rpc.callback.Callback;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * A built request ready to run on the gateway client: readTimeOut, writeTimeOut and connTimeOut set the
 * timeouts; buildCall() is its okhttp call; execute() runs it at once; execute(cb), enqueue2(cb) and
 * enqueueRetryNoCode(cb) run it in the background through RpcManager's enqueueWithRetry, enqueue2 and
 * enqueueRetryNoCode.
 */
public class RequestCall {
    private final OkHttpRequest okHttpRequest;
    private long readTimeOut;
    private long writeTimeOut;
    private long connTimeOut;
    /**
     * Cached after the first buildCall(), so every run and cancel() act on the same call.
     */
    private Call call;

    public RequestCall(OkHttpRequest request) {
        this.okHttpRequest = request;
    }

    public RequestCall readTimeOut(long ms) {
        readTimeOut = ms;
        return this;
    }

    public RequestCall writeTimeOut(long ms) {
        writeTimeOut = ms;
        return this;
    }

    public RequestCall connTimeOut(long ms) {
        connTimeOut = ms;
        return this;
    }

    public OkHttpRequest getOkHttpRequest() {
        return okHttpRequest;
    }

    /**
     * Synchronized so two threads asking at once still create one call. Timeouts changed after the
     * first call is made have no effect.
     */
    public synchronized Call buildCall() {
        if (call == null) {
            OkHttpClient client = RpcManager.getInstance().getHttpClient();
            // A timeout of 0, the default, keeps the shared client's value. For example,
            // readTimeOut(5000) alone overrides only the read timeout.
            if (readTimeOut > 0 || writeTimeOut > 0 || connTimeOut > 0) {
                OkHttpClient.Builder builder = client.newBuilder();
                if (readTimeOut > 0) {
                    builder.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
                }
                if (writeTimeOut > 0) {
                    builder.writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS);
                }
                if (connTimeOut > 0) {
                    builder.connectTimeout(connTimeOut, TimeUnit.MILLISECONDS);
                }
                // The derived client comes from newBuilder, so it shares the shared client's
                // settings.
                client = builder.build();
            }
            call = client.newCall(okHttpRequest.generateRequest());
        }
        return call;
    }

    public Response execute() throws IOException {
        // Blocks the calling thread until the response arrives or an IOException is thrown.
        return buildCall().execute();
    }

    public void execute(Callback callback) {
        // Despite its name, this does not block: the call goes through RpcManager's
        // enqueueWithRetry.
        RpcManager.getInstance().enqueueWithRetry(this, callback);
    }

    public void enqueue2(Callback callback) {
        RpcManager.getInstance().enqueue2(this, callback);
    }

    public void enqueueRetryNoCode(Callback callback) {
        RpcManager.getInstance().enqueueRetryNoCode(this, callback);
    }

    public void cancel() {
        // Does nothing if the call has not been built yet.
        if (call != null) {
            call.cancel();
        }
    }
}
