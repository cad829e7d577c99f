/*
 * Builds the shared OkHttp client builder used for token requests. It sets 20-second timeouts and
 * adds a logging interceptor tagged "http token" plus a header interceptor. Unlike the business
 * client, it adds no access token and does not encrypt the body. Each request only gains an appid
 * header holding Base.APPID, AES-encrypted with constant key and IV strings.
 */
package com.mitator.signstandardsdk.http.okhttp;

import com.mitator.signstandardsdk.Base;
import com.mitator.signstandardsdk.base.http.retrofit.HttpLoggingInterceptor;
import com.mitator.signstandardsdk.utils.AESUtils;
import com.mitator.signstandardsdk.utils.LogUtil;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class TokenOkhttpClient {
    private static TokenOkhttpClient mInstance;
    /**
     * The static builder is replaced whenever a TokenOkhttpClient is constructed; getInstance and
     * getClientBuilder construct one only when none exists.
     */
    private static OkHttpClient.Builder mClientBuilder;
    private HeaderInterceptor mHeaderInterceptor;
    private HttpLoggingInterceptor mHttpLoggingInterceptor;

    //单例模式
    public static synchronized TokenOkhttpClient getInstance() {
        if (mInstance == null) {
            mInstance = new TokenOkhttpClient();
        }
        return mInstance;
    }

    public static OkHttpClient.Builder getClientBuilder() {
        if (mInstance == null) {
            mInstance = new TokenOkhttpClient();
        }
        return mClientBuilder;
    }


    public TokenOkhttpClient() {
        initInterceptor();
        mClientBuilder = new OkHttpClient.Builder();
        mClientBuilder.connectTimeout(20, TimeUnit.SECONDS);
        mClientBuilder.readTimeout(20, TimeUnit.SECONDS);
        mClientBuilder.writeTimeout(20, TimeUnit.SECONDS);
        // Logging is added before the header interceptor, so it runs earlier in the chain.
        mClientBuilder.addInterceptor(mHttpLoggingInterceptor).addInterceptor(mHeaderInterceptor);
    }

    private void initInterceptor() {
        mHeaderInterceptor = new HeaderInterceptor();
        mHttpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                LogUtil.loge("http token", message);
            }
        });
        mHttpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
    }


    // 添加加密后的 appid 请求头
    static class HeaderInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            String appId = null;
            try {
                // The appid header value is recomputed on every request from the same inputs.
                appId = AESUtils.aesEncipherString(AESUtils.getKey("<AES_KEY>"), AESUtils.getIv("<AES_IV>"), Base.APPID);
            } catch (Exception e) {
                e.printStackTrace();
            }

            Request request = chain.request()
                    .newBuilder()
                    .addHeader("appid", appId)
                    .build();
            return chain.proceed(request);
        }
    }
}
