/*
 * Logs each OkHttp exchange to a caller-supplied Logger, at the detail the level sets; NONE passes
 * requests straight through with no logging.
 */
package com.mitator.signstandardsdk.base.http.retrofit;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Logs each call: the request line, and with BODY the answer's code and body.
 */
public class HttpLoggingInterceptor implements Interceptor {
    public enum Level {NONE, BASIC, HEADERS, BODY}

    public interface Logger {
        void log(String message);
    }

    private final Logger mLogger;
    /**
     * Volatile so a level set on one thread is seen by calls running on others.
     */
    private volatile Level mLevel = Level.NONE;

    public HttpLoggingInterceptor(Logger logger) {
        mLogger = logger;
    }

    public HttpLoggingInterceptor setLevel(Level level) {
        mLevel = level;
        return this;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (mLevel == Level.NONE) {
            return chain.proceed(request);
        }
        mLogger.log("--> " + request.method() + " " + request.url());
        if (mLevel == Level.HEADERS || mLevel == Level.BODY) {
            mLogger.log(request.headers().toString());
        }
        Response response = chain.proceed(request);
        // BASIC and above log this status line; only HEADERS and BODY add the request headers.
        mLogger.log("<-- " + response.code() + " " + response.request().url());
        if (mLevel == Level.BODY && response.body() != null) {
            // peekBody copies at most 1 MiB (1,048,576 bytes) without consuming the real body, so
            // the caller still reads it whole.
            ResponseBody body = response.peekBody(1024 * 1024);
            mLogger.log(body.string());
        }
        return response;
    }
}
