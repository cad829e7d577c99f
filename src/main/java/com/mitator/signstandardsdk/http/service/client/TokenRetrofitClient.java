/*
 * Keeps one process-wide Retrofit client for fetching the token. It is built from the
 * token-specific OkHttp builder and a FastJson converter factory created with true. It is a
 * separate singleton from the business client, so each keeps its own base URL and HTTP setup.
 */
package com.mitator.signstandardsdk.http.service.client;

import com.mitator.signstandardsdk.Base;
import com.mitator.signstandardsdk.base.http.retrofit.BaseRetrofitClient;
import com.mitator.signstandardsdk.http.factory.MyFastJsonConvertFactory;
import com.mitator.signstandardsdk.http.okhttp.TokenOkhttpClient;

/**
 * 获取token的retrofit2
 */
public class TokenRetrofitClient extends BaseRetrofitClient {
    /**
     * This field is volatile so that the double-checked lock in getInstance publishes a fully
     * constructed client to other threads.
     */
    private static volatile TokenRetrofitClient mInstance;

    /**
     * 获取单例对象
     */
    public static TokenRetrofitClient getInstance(String baseUrl) {
        // baseUrl only takes effect on the first call. Later calls get the existing client
        // whatever URL they pass.
        if (mInstance == null) {
            synchronized (TokenRetrofitClient.class) {
                // This line is reached only if the field is still null while holding the class
                // lock, so racing callers share one client.
                if (mInstance == null) {
                    mInstance = new TokenRetrofitClient(baseUrl);
                }
            }
        }
        return mInstance;
    }

    /**
     * 使用自定义的okhttpclient和fastjson转换工厂
     */
    public TokenRetrofitClient(String baseUrl) {
        //传入自定义okhttpClient和MyFastJsonConvertFactory
        attchBaseUrl(baseUrl, Base.getContext(), TokenOkhttpClient.getClientBuilder(), MyFastJsonConvertFactory.create(true));
    }
}
