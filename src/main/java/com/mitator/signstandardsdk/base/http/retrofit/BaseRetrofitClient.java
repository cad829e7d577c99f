/*
 * Each attchBaseUrl call replaces the Retrofit instance, built on the subclass's base URL, OkHttp
 * builder and converter. Subclasses then get typed service proxies from it, and every service
 * returns RxJava 1 Observables through the call adapter.
 */
package com.mitator.signstandardsdk.base.http.retrofit;

import android.content.Context;

import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * A Retrofit (RxJava 1 calls) on a base URL, an OkHttp client and a converter.
 */
public abstract class BaseRetrofitClient {
    private Retrofit mRetrofit;

    protected void attchBaseUrl(String baseUrl, Context context, OkHttpClient.Builder builder, Converter.Factory factory) {
        mRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(builder.build())
                .addConverterFactory(factory)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    /**
     * Must follow attchBaseUrl, since mRetrofit stays null until then.
     */
    public <T> T createService(Class<T> service) {
        return mRetrofit.create(service);
    }
}
