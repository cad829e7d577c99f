/*
 * Builds the shared OkHttp client builder for business requests. It sets 30-second connect, read
 * and write timeouts and adds three interceptors, which run in the order added: logging, then
 * headers, then body encryption. For each request, the URL path without its leading slash is the
 * key for the access token read from Base.getToken(). HeaderInterceptor adds that token, the
 * encrypted app id and an MD5 of the form fields; SingInterceptor then replaces the form with an
 * AES-encrypted copy. Because headers run first, the digest covers the plain fields.
 */
package com.mitator.signstandardsdk.http.okhttp;

import com.alibaba.fastjson.JSONObject;
import com.mitator.signstandardsdk.Base;
import com.mitator.signstandardsdk.base.http.retrofit.HttpLoggingInterceptor;
import com.mitator.signstandardsdk.utils.AESUtils;
import com.mitator.signstandardsdk.utils.LogUtil;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.commons.codec.digest.DigestUtils;

public class MyOkhttpClient {
    /**
     * The instance and the builder are both static. Each constructor call replaces the shared
     * builder, and getClientBuilder creates the instance only on first use.
     */
    private static MyOkhttpClient mInstance;
    private static OkHttpClient.Builder mClientBuilder;
    private SingInterceptor mSingInterceptor;
    private HeaderInterceptor mHeaderInterceptor;
    private HttpLoggingInterceptor mHttpLoggingInterceptor;
    private static final String TAG = "MyOkhttpClient";
    private static long mTime;


    public static OkHttpClient.Builder getClientBuilder() {
        if (mInstance == null) {
            mInstance = new MyOkhttpClient();
        }
        return mClientBuilder;
    }

    public MyOkhttpClient() {
        mTime = System.currentTimeMillis();
        // 初始化拦截器
        initInterceptor();
        mClientBuilder = new OkHttpClient.Builder();
        mClientBuilder.connectTimeout(30, TimeUnit.SECONDS);
        mClientBuilder.readTimeout(30, TimeUnit.SECONDS);
        mClientBuilder.writeTimeout(30, TimeUnit.SECONDS);
        mClientBuilder.addInterceptor(mHttpLoggingInterceptor).addInterceptor(mHeaderInterceptor).addInterceptor(mSingInterceptor);
    }


    private void initInterceptor() {
        mSingInterceptor = new SingInterceptor();
        mHeaderInterceptor = new HeaderInterceptor();
        mHttpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                LogUtil.loge("http", message);
            }
        });
        mHttpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
    }

    // 将表单参数转为json并加密后作为 body 参数重新提交
    class SingInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request original = chain.request();
            HttpUrl httpUrl = original.url();
            String path = httpUrl.url().getPath();
            // Drops the leading slash; for example, /sign/upload becomes the token key
            // sign/upload.
            String key = path.substring(1);
            String accessToken = (String) Base.getToken().get(key);
            Request request;


            JSONObject jsonObject = new JSONObject();
            // Requests reaching this point must carry a FormBody or no body at all; any other body
            // type fails this cast.
            FormBody body = (FormBody) original.body();
            if (body != null && body.size() > 0) {
                for (int i = 0; i < body.size(); i++) {
                    // FormBody keeps names and values percent-encoded. Decoding the value restores
                    // the original text (for example, a%2Fb becomes a/b), while the name stays
                    // encoded.
                    jsonObject.put(body.encodedName(i), URLDecoder.decode(body.encodedValue(i)));
                }
            }


            LogUtil.loge(TAG, "contentType:" + (body != null ? body.contentType() : null));
            LogUtil.loge(TAG, "jsonObject:" + jsonObject);
            // A request without a body (a GET) may not be given one; it goes on unchanged.
            if (body == null) {
                return chain.proceed(original);
            }

            String body_value = null;
            try {
                // Encrypts the JSON of the form fields, using the path's access token as the key
                // and Base.APPID as the IV. A failure is rethrown as an IOException so the call
                // fails.
                body_value = AESUtils.aesEncipherString(AESUtils.getKey(accessToken), AESUtils.getIv(Base.APPID), jsonObject.toString());
            } catch (Exception e) {
                throw new IOException(e);
            }


            RequestBody formBody = null;
            FormBody.Builder builder = new FormBody.Builder();
            LogUtil.loge(TAG, "body_value:" + body_value);
            // The new form has a single field named body that carries the ciphertext and replaces
            // all the original fields. The URL and the method are kept.
            builder.add("body", body_value);
            formBody = builder.build();
            request = original.newBuilder()
                    .url(original.url())
                    .method(original.method(), formBody)
                    .build();
            return chain.proceed(request);
        }
    }

    // 添加 accesstoken、加密后的 appid 及参数摘要请求头
    static class HeaderInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request original = chain.request();
            HttpUrl httpUrl = original.url();
            String path = httpUrl.url().getPath();
            // Uses the same path-to-key rule as SingInterceptor, so both interceptors use the same
            // token.
            String key = path.substring(1);
            String accessToken = (String) Base.getToken().get(key);
            // A null header value would throw a NullPointerException in addHeader below.
            if (accessToken == null) {
                throw new IOException("no access token for " + key);
            }

            String appId = null;
            try {
                // Here the token serves as both the AES key and the IV.
                appId = AESUtils.aesEncipherString(AESUtils.getKey(accessToken), AESUtils.getIv(accessToken), Base.APPID);
            } catch (Exception e) {
                throw new IOException(e);
            }

            // Rebuilds the same JSON as SingInterceptor from the still-unencrypted form, because
            // this interceptor runs first.
            JSONObject jsonObject = new JSONObject();
            FormBody body = (FormBody) original.body();
            if (body != null && body.size() > 0) {
                for (int i = 0; i < body.size(); i++) {
                    jsonObject.put(body.encodedName(i), URLDecoder.decode(body.encodedValue(i)));
                }
            }
            Request request = original.newBuilder()
                    .addHeader("accesstoken", accessToken)
                    .addHeader("appid",  appId)
                    .addHeader("cm", DigestUtils.md5Hex(jsonObject.toString()))
                    .build();
            return chain.proceed(request);
        }
    }
}
