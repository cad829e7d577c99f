/*
 * Keeps one process-wide Retrofit client for ordinary business calls. It is built from the SDK's
 * custom OkHttp builder and a FastJson converter factory created with false.
 */
package com.mitator.signstandardsdk.http.service.client;

import com.mitator.signstandardsdk.Base;
import com.mitator.signstandardsdk.base.http.retrofit.BaseRetrofitClient;
import com.mitator.signstandardsdk.http.factory.MyFastJsonConvertFactory;
import com.mitator.signstandardsdk.http.okhttp.MyOkhttpClient;

/**
 * 一般业务接口的retrofit
 */
public class RetrofitComClient extends BaseRetrofitClient {
    /**
     * This field is volatile so that the double-checked lock in getInstance publishes a fully
     * constructed client to other threads.
     */
    private static volatile RetrofitComClient mInstance;

    /**
     * 获取单例对象
     */
    public static RetrofitComClient getInstance(String baseUrl) {
        // baseUrl only takes effect on the first call. Later calls return the existing client even
        // when they pass a different URL.
        if (mInstance == null) {
            synchronized (RetrofitComClient.class) {
                // The check is repeated inside the lock so that two threads which both passed the
                // outer check still create only one client.
                if (mInstance == null) {
                    mInstance = new RetrofitComClient(baseUrl);
                }
            }
        }
        return mInstance;
    }

    /**
     * 使用自定义的okhttpclient和fastjson转换工厂
     */
    public RetrofitComClient(String baseUrl) {
        //传入自定义okhttpClient和MyFastJsonConvertFactory
        attchBaseUrl(baseUrl, Base.getContext(), MyOkhttpClient.getClientBuilder(), MyFastJsonConvertFactory.create(false));
    }
}
