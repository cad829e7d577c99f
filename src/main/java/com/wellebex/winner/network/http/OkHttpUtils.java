/*
 * Builds OkHttp requests (GET with query strings, form POST, multipart upload, JSON POST, PATCH)
 * and sends them through one of two lazily built, process-wide clients. Each sending method first
 * calls initClients so both clients exist, then most check the URL with checkUrl and silently drop
 * the request after a toast when it is not http or https. The client is picked per call:
 * httpsClient when the "is_https_verify" flag is on, the app code is "yaqhhq" and the URL starts
 * with ServerAddr.server; defaultClient otherwise. URLs containing ServerAddr.server usually get
 * terminal_id, org_code and, when present, access_token added, while two interceptors add signed
 * identity headers for other back ends. Most calls are asynchronous, but the bitmap and byte
 * loaders block the calling thread and cast the callback to screen-specific types.
 */
package com.wellebex.winner.network.http;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.alibaba.fastjson.JSONObject;
import com.wellebex.privateplacement.PrivatePlacement;
import com.wellebex.privateplacement.app.PrivateApplication;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.appropriateness.RiskRequset;
import com.wellebex.winner.application.hsactivity.info.activity.NewPDFViewActivity;
import com.wellebex.winner.application.hsactivity.setting.NewPersonCentreActivity;
import com.wellebex.winner.tools.HandlerHelper;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.Tool;
import com.wellebex.winner.userinfo.ServerAddr;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * All members are static; the two client fields are the only shared state and are filled on first
 * use by initClients, never reset afterwards.
 */
public class OkHttpUtils {
    /**
     * Uses the platform's default trust store and runs both interceptors; it serves every request
     * that does not meet the httpsClient routing rule.
     */
    private static OkHttpClient defaultClient;
    /**
     * Trusts only the certificate bundled in the assets when its setup succeeds, and runs only the
     * fund-online interceptor.
     */
    private static OkHttpClient httpsClient;
    /**
     * Every uploadFile part is labelled with this type, whatever the file really holds.
     */
    private static final MediaType pngMediaType = MediaType.parse("image/png");

    /**
     * Returns defaultClient only; httpsClient is built as a side effect but is never handed out
     * here.
     */
    public static OkHttpClient getClient() {
        initClients();
        return defaultClient;
    }

    /**
     * The null check is repeated inside the class lock so two threads racing on the first call
     * build a single client; the method always falls through to initHttpsClient so both fields are
     * set before any request is routed.
     */
    private static void initClients() {
        if (defaultClient == null) {
            synchronized (OkHttpUtils.class) {
                if (defaultClient == null) {
                    // Delegates to the platform verifier, so host names are checked exactly as
                    // HttpsURLConnection would check them.
                    HostnameVerifier defaultHostnameVerifier = new HostnameVerifier() {
                        @Override
                        public boolean verify(String hostname, SSLSession session) {
                            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                        }
                    };
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    builder.hostnameVerifier(defaultHostnameVerifier);
                    // The factory comes from a TLS context with default key and trust managers; if
                    // its creation failed it is null, and OkHttp's builder rejects a null factory
                    // by throwing here.
                    builder.sslSocketFactory(createTlsSocketFactory());
                    // Interceptors run in the order added, so the fund-online headers are attached
                    // before the CRM ones; each adds headers only when the URL matches its own
                    // address.
                    builder.addInterceptor(new FundOnlineFixParamsInterceptor());
                    builder.addInterceptor(new CrmFixParamsInterceptor());
                    // Connect, read and write each time out after 30 seconds, the same values
                    // httpsClient uses.
                    builder.connectTimeout(30L, TimeUnit.SECONDS);
                    builder.readTimeout(30, TimeUnit.SECONDS);
                    builder.writeTimeout(30, TimeUnit.SECONDS);
                    defaultClient = builder.build();
                }
            }
        }
        initHttpsClient();
    }

    /**
     * Same double-checked locking as initClients. If any certificate step below throws, the error
     * is only printed and the builder keeps OkHttp's default TLS setup, so httpsClient is still
     * built but then trusts the system store rather than the bundled certificate.
     */
    private static void initHttpsClient() {
        if (httpsClient == null) {
            synchronized (OkHttpUtils.class) {
                if (httpsClient == null) {
                    HostnameVerifier httpsHostnameVerifier = new HostnameVerifier() {
                        @Override
                        public boolean verify(String hostname, SSLSession session) {
                            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                        }
                    };
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    builder.hostnameVerifier(httpsHostnameVerifier);
                    try {
                        CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
                        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                        // Loading with null creates an empty store, so the bundled certificate
                        // added next is its only trust anchor.
                        keyStore.load(null);
                        InputStream inputStream = PrivateApplication.getApplication().getAssets()
                                .open("yaqh/yafco-certnew.cer");
                        // The alias "0" is arbitrary; with one entry in the store, only servers
                        // presenting a chain to this certificate pass the handshake.
                        keyStore.setCertificateEntry(Integer.toString(0), certificateFactory.generateCertificate(inputStream));
                        SSLContext sslContext = SSLContext.getInstance("TLS");
                        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                        trustManagerFactory.init(keyStore);
                        // 只信任assets中打包的证书
                        sslContext.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());
                        builder.sslSocketFactory(sslContext.getSocketFactory());
                    } catch (CertificateException e) {
                        e.printStackTrace();
                    } catch (NoSuchAlgorithmException e) {
                        e.printStackTrace();
                    } catch (KeyStoreException e) {
                        e.printStackTrace();
                    } catch (KeyManagementException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // The CRM interceptor is not installed on this client, so CRM headers are
                    // never added to requests routed here.
                    builder.addInterceptor(new FundOnlineFixParamsInterceptor());
                    builder.connectTimeout(30L, TimeUnit.SECONDS);
                    builder.readTimeout(30, TimeUnit.SECONDS);
                    builder.writeTimeout(30, TimeUnit.SECONDS);
                    httpsClient = builder.build();
                }
            }

        }
    }


    /**
     * The URL is sent exactly as given; no fixed parameters are appended, even for
     * ServerAddr.server URLs.
     */
    public static void get(String url, Callback callback) {
        initClients();
        // On an invalid URL the callback is never invoked, so a caller waiting on it gets neither
        // success nor failure.
        if (!checkUrl(url)) {
            return;
        }

        Request request = new Request.Builder()
                .url(url)
                .build();
        // All three conditions must hold for httpsClient: with the flag true and app code
        // "yaqhhq", a URL starting with ServerAddr.server goes to httpsClient, while the same URL
        // with any other app code goes to defaultClient. The check uses startsWith while the
        // parameter code elsewhere uses contains, so a URL that only contains the server address
        // gets the fixed parameters but still uses defaultClient.
        if (WinnerApplication.getInstance().getParamConfig().getBoolean("is_https_verify") && "yaqhhq".equals(Tool.getAppCode()) && url.startsWith(ServerAddr.server)) {
            httpsClient.newCall(request).enqueue(callback);
        } else {
            defaultClient.newCall(request).enqueue(callback);
        }
    }

    /**
     * get请求：只携带单个参数
     *
     * @param url
     * @param key
     * @param value
     * @param callback
     */
    public static void getWithParam(String url, String key, String value, Callback callback) {
        // Key and value are joined into "?key=value" as raw text without encodeValue, and the
        // query is appended even if the URL already has one.
        initClients();
        if (!checkUrl(url)) {
            return;
        }

        Request request = new Request.Builder()
                .url(url + "?" + key + "=" + value)
                .build();
        if (WinnerApplication.getInstance().getParamConfig().getBoolean("is_https_verify") && "yaqhhq".equals(Tool.getAppCode()) && url.startsWith(ServerAddr.server)) {
            httpsClient.newCall(request).enqueue(callback);
        } else {
            defaultClient.newCall(request).enqueue(callback);
        }
    }

    /**
     * get请求：携带多个参数
     *
     * @param url      请求地址
     * @param params   参数
     * @param callback 回调
     */
    public static void getWithParams(String url, Map<String, String> params, Callback callback) {
        // Values go through encodeValue but keys are used as they are; parameter order follows the
        // map's iteration order.
        initClients();
        if (!checkUrl(url)) {
            return;
        }
        Request.Builder builder = new Request.Builder();
        // With a null or empty map the URL is used unchanged and the fixed terminal_id, org_code
        // and access_token parameters are not added, even for ServerAddr.server URLs.
        if (params != null && params.size() > 0) {

            StringBuilder strBuilder = new StringBuilder();
            Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
            // The first entry opens the query with "?" and the rest join with "&"; for {a:"1",
            // b:"x y"} the suffix becomes "?a=1&b=x+y", since URLEncoder turns spaces into "+".
            // This assumes the URL has no query of its own.
            if (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                strBuilder.append("?" + entry.getKey() + "=" + encodeValue(entry.getValue()));
            }
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                strBuilder.append("&" + entry.getKey() + "=" + encodeValue(entry.getValue()));
            }
            // The fixed parameters start with "&", which is valid only because this branch
            // guarantees at least one user parameter already opened the query.
            if (url.contains(ServerAddr.server)) {
                strBuilder.append("&terminal_id=" + WinnerApplication.getInstance().getRuntimeConfig().getDeviceId());
                strBuilder.append("&org_code=" + WinnerApplication.getInstance().getParamConfig().getString("org_code"));
                // The token is read under the config key "access_tokrn", the same key every other
                // method uses; terminal_id and org_code are appended raw while the token is
                // URL-encoded.
                String access_token = WinnerApplication.getInstance().getRuntimeConfig().getConfig("access_tokrn");
                if (!Tool.isEmpty(access_token)) {
                    try {
                        strBuilder.append("&access_token=" + URLEncoder.encode(access_token, "UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
            builder.url(url + strBuilder.toString());
        } else {
            builder.url(url);
        }
        if (WinnerApplication.getInstance().getParamConfig().getBoolean("is_https_verify") && "yaqhhq".equals(Tool.getAppCode()) && url.startsWith(ServerAddr.server)) {
            httpsClient.newCall(builder.build()).enqueue(callback);
        } else {
            defaultClient.newCall(builder.build()).enqueue(callback);
        }

    }

    /**
     * 带请求头的get请求
     *
     * @param url
     * @param params
     * @param headers
     * @param callback
     */
    public static void getWithHeaders(String url, Map<String, String> params, Map<String, String> headers, Callback callback) {
        // Builds the same query string as getWithParams, except that user values are not passed
        // through encodeValue.
        initClients();
        if (!checkUrl(url)) {
            return;
        }
        Request.Builder builder = new Request.Builder();
        String urlStr = "";
        // With no parameters urlStr stays empty, so the URL is sent as given and no fixed
        // parameters are appended.
        if (params != null && params.size() > 0) {
            StringBuilder strBuilder = new StringBuilder();
            Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
            if (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                strBuilder.append("?" + entry.getKey() + "=" + entry.getValue());
            }
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                strBuilder.append("&" + entry.getKey() + "=" + entry.getValue());
            }
            if (url.contains(ServerAddr.server)) {
                strBuilder.append("&terminal_id=" + WinnerApplication.getInstance().getRuntimeConfig().getDeviceId());
                strBuilder.append("&org_code=" + WinnerApplication.getInstance().getParamConfig().getString("org_code"));
                String access_token = WinnerApplication.getInstance().getRuntimeConfig().getConfig("access_tokrn");
                if (!Tool.isEmpty(access_token)) {
                    try {
                        strBuilder.append("&access_token=" + URLEncoder.encode(access_token, "UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
            urlStr = strBuilder.toString();
        }
        // addHeader appends, so a name already present on the builder gets a second value instead
        // of replacing it.
        if (headers != null && headers.size() > 0) {
            for (Map.Entry<String, String> header : headers.entrySet()
                    ) {
                builder.addHeader(header.getKey(), header.getValue());
            }
        }

        builder.url(url + urlStr);
        if (WinnerApplication.getInstance().getParamConfig().getBoolean("is_https_verify") && "yaqhhq".equals(Tool.getAppCode()) && url.startsWith(ServerAddr.server)) {
            httpsClient.newCall(builder.build()).enqueue(callback);
        } else {
            defaultClient.newCall(builder.build()).enqueue(callback);
        }

    }

    /**
     * 带cookie的请求：有参数时以表单post提交并携带cookie
     *
     * @param url
     * @param params
     * @param cookie
     * @param callback
     */
    public static void getWithCookie(String url, Map<String, String> params, String cookie, Callback callback) {
        // No fixed parameters are added here, for any URL.
        initClients();
        if (!checkUrl(url)) {
            return;
        }
        Request.Builder builder = new Request.Builder();
        // With parameters the request becomes a form POST carrying the cookie header; with none it
        // is a plain GET and the cookie is not sent at all.
        if (params != null && params.size() > 0) {
            FormBody.Builder formBuilder = new FormBody.Builder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                formBuilder.add(entry.getKey(), entry.getValue());
            }
            builder.post(formBuilder.build())
                    .addHeader("cookie", cookie);
        }
        Request request = builder.url(url).build();
        if (WinnerApplication.getInstance().getParamConfig().getBoolean("is_https_verify") && "yaqhhq".equals(Tool.getAppCode()) && url.startsWith(ServerAddr.server)) {
            httpsClient.newCall(request).enqueue(callback);
        } else {
            defaultClient.newCall(request).enqueue(callback);
        }
    }

    /**
     * 传递表单数据：postForm
     *
     * @param url      要请求的服务器接口
     * @param params   要传递的参数
     * @param callback 回调函数
     */
    public static void postForm(String url, Map<String, String> params, Callback callback) {
        // Unlike postFormWithHeaders, this always sends a POST body, even when params is null or
        // empty.
        initClients();
        if (!checkUrl(url)) {
            return;
        }
        Request.Builder builder = new Request.Builder();
        FormBody.Builder formBuilder = new FormBody.Builder();
        if (params != null && params.size() > 0) {
            Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
            try {
                while (iterator.hasNext()) {
                    Map.Entry<String, String> next = iterator.next();
                    // A null value is sent as an empty string rather than skipped, so the field
                    // name still reaches the server.
                    formBuilder.add(next.getKey(), next.getValue() == null ? "" : next.getValue());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The fixed fields are added whenever the URL contains the server address, including when
        // the caller passed no parameters.
        if (url.contains(ServerAddr.server)) {
            formBuilder.add("terminal_id", WinnerApplication.getInstance().getRuntimeConfig().getDeviceId());
            formBuilder.add("org_code", WinnerApplication.getInstance().getParamConfig().getString("org_code"));
            String access_token = WinnerApplication.getInstance().getRuntimeConfig().getConfig("access_tokrn");
            if (!Tool.isEmpty(access_token)) {
                formBuilder.add("access_token", access_token);
            }
        }
        builder.post(formBuilder.build());

        // Each call logs the URL at error level, whether or not it is later sent.
        HsLog.error("============" + url);
        Request request = builder.url(url).build();
        if (WinnerApplication.getInstance().getParamConfig().getBoolean("is_https_verify") && "yaqhhq".equals(Tool.getAppCode()) && url.startsWith(ServerAddr.server)) {
            httpsClient.newCall(request).enqueue(callback);
        } else {
            defaultClient.newCall(request).enqueue(callback);
        }

    }

    /**
     * 传递表单数据：自定义请求头
     *
     * @param url      要请求的服务器接口
     * @param params   要传递的参数
     * @param headers  请求头
     * @param callback 回调函数
     */
    public static void postFormWithHeaders(String url, Map<String, String> params, Map<String, String> headers, Callback callback) {
        // Without parameters no body is set, so the request goes out as a GET and the fixed fields
        // are not added.
        initClients();
        if (!checkUrl(url)) {
            return;
        }
        Request.Builder builder = new Request.Builder();
        if (params != null && params.size() > 0) {
            FormBody.Builder formBuilder = new FormBody.Builder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Entries with a null key or value are dropped silently instead of being sent
                // empty as postForm does.
                if (entry != null && entry.getKey() != null && entry.getValue() != null) {
                    formBuilder.add(entry.getKey(), entry.getValue());
                }
            }
            if (url.contains(ServerAddr.server)) {
                formBuilder.add("terminal_id", WinnerApplication.getInstance().getRuntimeConfig().getDeviceId());
                formBuilder.add("org_code", WinnerApplication.getInstance().getParamConfig().getString("org_code"));
                String access_token = WinnerApplication.getInstance().getRuntimeConfig().getConfig("access_tokrn");
                if (!Tool.isEmpty(access_token)) {
                    formBuilder.add("access_token", access_token);
                }
            }
            builder.post(formBuilder.build());
        }
        if (headers != null && headers.size() > 0) {
            for (Map.Entry<String, String> header : headers.entrySet()
                    ) {
                builder.addHeader(header.getKey(), header.getValue());
            }
        }
        Request request = builder.url(url).build();
        if (WinnerApplication.getInstance().getParamConfig().getBoolean("is_https_verify") && "yaqhhq".equals(Tool.getAppCode()) && url.startsWith(ServerAddr.server)) {
            httpsClient.newCall(request).enqueue(callback);
        } else {
            defaultClient.newCall(request).enqueue(callback);
        }

    }

    /**
     * 基于Post的文件的上传
     *
     * @param url      请求服务器的接口
     * @param params   传递的参数
     * @param file     上传的文件
     * @param callback 回调接口
     */
    /** Form requests of the user centre (POST). */
    public static void request(String url, Map<String, String> params, Callback callback) {
        // Identical to calling postForm directly, so an empty map still yields a POST with the
        // fixed fields.
        postForm(url, params, callback);
    }

    public static void requestWithHeaders(String url, Map<String, String> params, Map<String, String> headers, Callback callback) {
        // Same as postFormWithHeaders, including its fallback to GET when params is empty.
        postFormWithHeaders(url, params, headers, callback);
    }

    public static void post(String url, Map<String, String> params, Map<String, String> headers, Callback callback) {
        // Despite the name, an empty or null params map makes this a GET, because
        // postFormWithHeaders only sets a body when there are parameters.
        postFormWithHeaders(url, params, headers, callback);
    }

    /**
     * Sends a multipart POST with the file under the part name "file_stream" plus one text part
     * per parameter; no fixed parameters are added.
     */
    public static void uploadFile(String url, Map<String, String> params, File file, Callback callback) {
        initClients();
        if (!checkUrl(url)) {
            return;
        }
        // No type is set, so OkHttp's default multipart/mixed is used; with no file and no usable
        // parameter the body has no parts and OkHttp's build call below throws.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        if (file != null) {

            // The file is read when the request body is written, not here, so it must still exist
            // when the call runs.
            RequestBody body = RequestBody.create(pngMediaType, file);
            builder.addFormDataPart("file_stream", file.getName(), body);// 添加图片信息的参数
        }
        if (params != null && params.size() > 0) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry != null && entry.getKey() != null && entry.getValue() != null) {
                    builder.addFormDataPart(entry.getKey(), entry.getValue());
                }

            }
        }
        Request request = new Request.Builder().url(url).post(builder.build()).build();
        if (WinnerApplication.getInstance().getParamConfig().getBoolean("is_https_verify") && "yaqhhq".equals(Tool.getAppCode()) && url.startsWith(ServerAddr.server)) {
            httpsClient.newCall(request).enqueue(callback);
        } else {
            defaultClient.newCall(request).enqueue(callback);
        }
    }

    /**
     * Sends a single form field as a POST; no fixed parameters are added.
     */
    public static void postSingleField(String url, String name, String value, Callback callback) {
        initClients();
        if (!checkUrl(url)) {
            return;
        }
        RequestBody requestBody = new FormBody.Builder()
                .add(name, value)
                .build();
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();
        if (WinnerApplication.getInstance().getParamConfig().getBoolean("is_https_verify") && "yaqhhq".equals(Tool.getAppCode()) && url.startsWith(ServerAddr.server)) {
            httpsClient.newCall(request).enqueue(callback);
        } else {
            defaultClient.newCall(request).enqueue(callback);
        }
    }

    /**
     * The JSON object becomes the POST body, while bodyParam entries and the fixed parameters
     * travel as URL query parameters. bodyParam and headerParam must not be null, since both are
     * iterated without a check.
     */
    public static void postJson(String url, HashMap<String, String> bodyParam, HashMap<String, String> headerParam, JSONObject jsonObject, Callback callback) {
        initClients();
        if (!checkUrl(url)) {
            return;
        }
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(JSON, jsonObject.toJSONString());
        FormBody.Builder formBody = new FormBody.Builder();
        Iterator it = bodyParam.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            formBody.add((String) entry.getKey(), (String) entry.getValue());
        }

        Request.Builder builder = new Request.Builder();
        Iterator itHeader = headerParam.entrySet().iterator();
        while (itHeader.hasNext()) {
            Map.Entry entry = (Map.Entry) itHeader.next();
            // A null or empty header value is sent as an empty string; header() replaces any
            // earlier value with the same name.
            if (Tool.isEmpty((String) entry.getValue())) {
                builder.header((String) entry.getKey(), "");
            } else {
                builder.header((String) entry.getKey(), (String) entry.getValue());
            }

        }
        if (url.contains(ServerAddr.server)) {
            formBody.add("terminal_id", WinnerApplication.getInstance().getRuntimeConfig().getDeviceId());
            formBody.add("org_code", WinnerApplication.getInstance().getParamConfig().getString("org_code"));
            String access_token = WinnerApplication.getInstance().getRuntimeConfig().getConfig("access_tokrn");
            if (!Tool.isEmpty(access_token)) {
                formBody.add("access_token", access_token);
            }
        }
        // The form builder is used only to collect name/value pairs; it is never sent as a body.
        FormBody form = formBody.build();
        HttpUrl.Builder query = HttpUrl.parse(url).newBuilder();
        // Each collected pair is re-encoded as a query parameter, so bodyParam {a:"1"} on a server
        // URL yields "url?a=1&terminal_id=...&org_code=..." followed by access_token when set.
        for (int i = 0; i < form.size(); i++) {
            query.addQueryParameter(form.name(i), form.value(i));
        }
        Request request = builder
                .url(query.build())
                .post(requestBody)
                .build();
        if (WinnerApplication.getInstance().getParamConfig().getBoolean("is_https_verify") && "yaqhhq".equals(Tool.getAppCode()) && url.startsWith(ServerAddr.server)) {
            httpsClient.newCall(request).enqueue(callback);
        } else {
            defaultClient.newCall(request).enqueue(callback);
        }

    }

    /**
     * Runs the request synchronously on the calling thread, so it must be called off Android's
     * main thread; the URL is not checked first.
     */
    public static void loadBitmap(String url, Callback callback) {
        initClients();
        ResponseBody body = null;
        Request request = new Request.Builder().url(url).build();
        try {
            if (WinnerApplication.getInstance().getParamConfig().getBoolean("is_https_verify") && "yaqhhq".equals(Tool.getAppCode()) && url.startsWith(ServerAddr.server)) {
                // The body is taken whatever the status code, so an error page is decoded too.
                body = httpsClient.newCall(request).execute().body();
            } else {
                body = defaultClient.newCall(request).execute().body();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (body == null) {
            // A request that threw or returned no body ends here with onFailure(null, null) on the
            // plain Callback.
            callback.onFailure(null, null);
            return;
        }
        if (body != null) {
            // decodeStream returns null when the bytes are not an image, so the callback can
            // receive a null bitmap.
            Bitmap bitmap = BitmapFactory.decodeStream(body.byteStream());
            body.close();
            // The callback must be a NewPersonCentreActivity.BitmapCallBack; any other Callback
            // type fails with a ClassCastException here.
            NewPersonCentreActivity.BitmapCallBack back = (NewPersonCentreActivity.BitmapCallBack) callback;
            try {
                back.onResponse(null, bitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            NewPersonCentreActivity.BitmapCallBack back = (NewPersonCentreActivity.BitmapCallBack) callback;
            back.onFailure(null, null);
        }


    }

    /**
     * Like loadBitmap but reads the whole body into memory before decoding, and checks the URL
     * first.
     */
    public static void loadBitmapFromBytes(String url, Callback callback) {
        initClients();
        if (!checkUrl(url)) {
            return;
        }
        ResponseBody body = null;
        Request request = new Request.Builder().url(url).build();
        try {
            if (WinnerApplication.getInstance().getParamConfig().getBoolean("is_https_verify") && "yaqhhq".equals(Tool.getAppCode()) && url.startsWith(ServerAddr.server)) {
                body = httpsClient.newCall(request).execute().body();
            } else {
                body = defaultClient.newCall(request).execute().body();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // When the call threw or returned no body the method returns without invoking the callback
        // at all, unlike loadBitmap.
        if (body == null) {
            return;
        }
        if (body != null) {
            try {
                // bytes() reads the full body and closes it, so no explicit close is needed in
                // this path.
                byte[] bytes = body.bytes();
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                // The callback must be a NewPersonCentreActivity.BitmapCallBack; the bitmap is
                // null when the bytes are not an image.
                NewPersonCentreActivity.BitmapCallBack back = (NewPersonCentreActivity.BitmapCallBack) callback;
                back.onResponse(null, bitmap);

            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            NewPersonCentreActivity.BitmapCallBack back = (NewPersonCentreActivity.BitmapCallBack) callback;
            back.onFailure(null, null);
        }


    }

    /**
     * Blocks the calling thread while it downloads the whole body into memory, and does not check
     * the URL first.
     */
    public static void downloadBytes(String url, Callback callback) {
        initClients();
        ResponseBody body = null;
        Request request = new Request.Builder().url(url).build();
        try {
            if (WinnerApplication.getInstance().getParamConfig().getBoolean("is_https_verify") && "yaqhhq".equals(Tool.getAppCode()) && url.startsWith(ServerAddr.server)) {
                body = httpsClient.newCall(request).execute().body();
            } else {
                body = defaultClient.newCall(request).execute().body();
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A failed call reports onFailure(null, e) on the plain Callback, with no Call object.
            callback.onFailure(null, e);
            return;
        }
        if (body == null) {
            return;
        }
        if (body != null) {
            InputStream fileStream = body.byteStream();
            ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
            // The body is copied in 100-byte chunks until read returns -1; a 250-byte body takes
            // reads of 100, 100 and 50 before the end.
            byte[] buffer = new byte[100];
            int len;
            try {
                while (((len = fileStream.read(buffer, 0, 100)) > 0)) {
                    byteBuffer.write(buffer, 0, len);
                }
            } catch (IOException e) {
                e.printStackTrace();
                callback.onFailure(null, e);
                return;
            } finally {
                // The body is closed on both the success and the read-failure path.
                body.close();
            }
            byte[] pdfBytes = byteBuffer.toByteArray();
            // The callback must be a NewPDFViewActivity.ByteCallBack, or this cast throws a
            // ClassCastException.
            NewPDFViewActivity.ByteCallBack callBack = (NewPDFViewActivity.ByteCallBack) callback;
            try {
                callBack.onResponse(null, pdfBytes);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            NewPDFViewActivity.ByteCallBack callBack = (NewPDFViewActivity.ByteCallBack) callback;
            callBack.onFailure(null, null);
        }

    }

    /**
     * The token and client id travel as headers here rather than as form fields, and org_code and
     * terminal_id are not added.
     */
    public static void patchForm(String url, Map<String, String> params, Callback callback) {
        initClients();
        if (!checkUrl(url)) {
            return;
        }
        Request.Builder builder = new Request.Builder();
        String accessToken = WinnerApplication.getInstance().getRuntimeConfig().getConfig("access_tokrn");
        String clientId = WinnerApplication.getInstance().getRuntimeConfig().getConfig("client_id2");
        if (!Tool.isEmpty(accessToken)) {
            builder.addHeader("access_token", accessToken);
        }
        if (!Tool.isEmpty(clientId)) {
            builder.addHeader("client_id", clientId);
        }
        // Without parameters no body is set, so the request goes out as a GET instead of a PATCH.
        if (params != null && params.size() > 0) {
            FormBody.Builder formBuilder = new FormBody.Builder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Entries with null values are skipped; keys are not checked.
                if (entry.getValue() != null) {
                    formBuilder.add(entry.getKey(), entry.getValue());
                }
            }
            builder.patch(formBuilder.build());
        }
        Request request = builder.url(url).build();
        if (WinnerApplication.getInstance().getParamConfig().getBoolean("is_https_verify") && "yaqhhq".equals(Tool.getAppCode()) && url.startsWith(ServerAddr.server)) {
            httpsClient.newCall(request).enqueue(callback);
        } else {
            defaultClient.newCall(request).enqueue(callback);
        }

    }

    /**
     * getErrorMessage returns a non-empty text on every branch, so each rejected URL shows a toast
     * before false is returned.
     */
    private static boolean checkUrl(String url) {
        if (isNetworkUrl(url)) {
            return true;
        }

        String message = getErrorMessage(url);
        if (!TextUtils.isEmpty(message)) {
            Tool.showToast(message);
        }

        return false;
    }

    private static boolean isNetworkUrl(String url) {
        return URLUtil.isNetworkUrl(url);
    }


    /**
     * A Callback that hands over the body as a string: onError for a failed call or a failing
     * status, onResponse with the body otherwise. Both run on OkHttp's thread.
     */
    public static abstract class ResultCallback<T> implements Callback {
        /**
         * Receives the failed request together with either the transport error or a synthetic
         * IOException built from the status.
         */
        public abstract void onError(Request request, IOException e);

        /**
         * Receives the body text; T is reached through an unchecked cast of a String, so only
         * String or a supertype of it works.
         */
        public abstract void onResponse(T response);

        @Override
        public void onFailure(okhttp3.Call call, IOException e) {
            onError(call.request(), e);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onResponse(okhttp3.Call call, Response response) throws IOException {
            // A non-2xx answer has its body closed unread and turns into onError with a message
            // such as "HTTP 404".
            if (!response.isSuccessful()) {
                response.body().close();
                onError(call.request(), new IOException("HTTP " + response.code()));
                return;
            }
            onResponse((T) response.body().string());
        }
    }

    /**
     * A Callback that sorts answers by status: onSuccess(code, body) for 2xx, onFailure(code, body)
     * for any other status, and onFailure(-1, message) when the call fails. Both run on the main
     * thread, since their callers update their views there.
     */
    public static abstract class DefaultResultAnalysisCallback implements Callback {
        public abstract void onSuccess(Object statusCode, Object responseBody);

        /**
         * The default failure handling only passes the status on to onFailureCallback, so
         * subclasses may override either method.
         */
        public void onFailure(Object statusCode, Object responseBody) {
            onFailureCallback(statusCode);
        }

        /** The handling every failure shares: it is logged with its status. */
        public void onFailureCallback(Object statusCode) {
            HsLog.debug("OkHttpUtils", "request failed, status " + statusCode);
        }

        @Override
        public void onFailure(okhttp3.Call call, final IOException e) {
            HandlerHelper.post(new Runnable() {
                @Override
                public void run() {
                    onFailure(-1, e.getMessage());
                }
            });
        }

        @Override
        public void onResponse(okhttp3.Call call, final Response response) throws IOException {
            // The body is read here on OkHttp's thread before posting, because a body can be
            // consumed only once and reading it from the posted runnable would do network I/O
            // there.
            final String body = response.body() == null ? null : response.body().string();
            HandlerHelper.post(new Runnable() {
                @Override
                public void run() {
                    // isSuccessful means a status from 200 to 299; every other status, including
                    // redirects that reach here, goes to onFailure with its code and body.
                    if (response.isSuccessful()) {
                        onSuccess(response.code(), body);
                    } else {
                        onFailure(response.code(), body);
                    }
                }
            });
        }
    }

    /**
     * Adds a signature and identity headers only when the "account_request_encrypt" config value
     * is "1" and the URL contains RiskRequset.base_server; every other request passes through
     * unchanged.
     */
    private static class FundOnlineFixParamsInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request originalRequest = chain.request();
            String url = originalRequest.url().toString();
            if ("1".equals(WinnerApplication.getInstance().getParamConfig().getString("account_request_encrypt"))) {
                if (url.contains(RiskRequset.base_server)) {
                    // A fresh random string from getRandom(8) is used for each request, so two
                    // requests never share one signature input.
                    String randomString = com.wellebex.privateplacement.tools.Tool.getRandom(8);
                    String HMAC_output = com.wellebex.privateplacement.tools.Tool.hmacSha1("YALC_APPID" + randomString, "YOUR_HMAC_SECRET");
                    // The Signature header joins app id, random string and HMAC with "&", as in
                    // "YALC_APPID&<random>&<hmac>".
                    String Signature = String.format("%s&%s&%s", "YALC_APPID", randomString, HMAC_output);
                    // addHeader appends, so a request already carrying any of these names ends up
                    // with two values for it.
                    originalRequest = originalRequest.newBuilder()
                            .addHeader("Signature", Signature)
                            .addHeader("access_token", WinnerApplication.getInstance().getRuntimeConfig().getConfig("access_tokrn"))
                            .addHeader("terminal_app_id", "YOUR_TERMINAL_APP_ID")
                            .addHeader("terminal_id", WinnerApplication.getInstance().getRuntimeConfig().getDeviceId())
                            .addHeader("terminal_type", "1")
                            .addHeader("org_code", "YOUR_ORG_CODE")
                            .addHeader("user_id", WinnerApplication.getInstance().getRuntimeConfig().getConfig("client_id2"))
                            .build();
                }
            }


            return chain.proceed(originalRequest);
        }
    }

    /**
     * Adds the CRM identity headers, the encrypted phone number among them, to every request whose
     * URL contains the configured "yalc_crm_http_address".
     */
    private static class CrmFixParamsInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request originalRequest = chain.request();
            String url = originalRequest.url().toString();
            // Prints each URL and the configured CRM address to standard output on every request,
            // matching or not.
            System.out.println("===CrmFixParamsInterceptor===" + url + "----" + WinnerApplication.getInstance().getParamConfig().getString("yalc_crm_http_address"));
            if (url.contains(WinnerApplication.getInstance().getParamConfig().getString("yalc_crm_http_address"))) {
                String mobileNo = PrivatePlacement.getCrmEncryptPhoneNumber();
                // A missing phone number is sent as an empty header, since OkHttp does not accept
                // a null header value.
                if (mobileNo == null) {
                    mobileNo = "";
                }
                // The signature is built the same way as in FundOnlineFixParamsInterceptor, with
                // its own random string per request.
                String randomString = com.wellebex.privateplacement.tools.Tool.getRandom(8);
                String HMAC_output = com.wellebex.privateplacement.tools.Tool.hmacSha1("YALC_APPID" + randomString, "YOUR_HMAC_SECRET");
                String Signature = String.format("%s&%s&%s", "YALC_APPID", randomString, HMAC_output);
                System.out.println("terminal_app_id:YOUR_TERMINAL_APP_ID");
                System.out.println("terminal_id:" + WinnerApplication.getInstance().getRuntimeConfig().getDeviceId());
                System.out.println("user_id:" + WinnerApplication.getInstance().getRuntimeConfig().getConfig("client_id2"));
                originalRequest = originalRequest.newBuilder()
                        .addHeader("mobile_tel", mobileNo)
                        .addHeader("Signature", Signature)
                        .addHeader("access_token", WinnerApplication.getInstance().getRuntimeConfig().getConfig("access_tokrn"))
                        .addHeader("terminal_app_id", "YOUR_TERMINAL_APP_ID")
                        .addHeader("terminal_id", WinnerApplication.getInstance().getRuntimeConfig().getDeviceId())
                        .addHeader("terminal_type", "1")
                        .addHeader("org_code", "YOUR_ORG_CODE")
                        .addHeader("user_id", WinnerApplication.getInstance().getRuntimeConfig().getConfig("client_id2"))
                        .build();


            }

            return chain.proceed(originalRequest);
        }
    }

    /**
     * A null value becomes the literal text "null" through String.valueOf; "a b&c" encodes to
     * "a+b%26c". UTF-8 is always present in Java, so the fallback never runs in practice.
     */
    public static String encodeValue(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return String.valueOf(value);
        }
    }

    /**
     * Passing null managers to init makes the context use the platform's default key and trust
     * managers; any exception yields a null factory.
     */
    private static SSLSocketFactory createTlsSocketFactory() {
        SSLSocketFactory result = null;
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, null, new SecureRandom());
            result = sc.getSocketFactory();
        } catch (Exception ex) {
        }
        return result;
    }

    private static SSLSocketFactory createTrustAllSocketFactory() {
        X509TrustManager[] xtmArray = new X509TrustManager[]{new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        }};
        SSLSocketFactory result = null;
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, xtmArray, new SecureRandom());
            result = sslContext.getSocketFactory();
        } catch (Exception e) {

        }
        return result;
    }

    /**
     * A URL containing "noTriggerConditionQuery" gets its own message, while empty and all other
     * URLs share one generic failure text.
     */
    private static String getErrorMessage(String url) {
        if (TextUtils.isEmpty(url)) {
            return "请求失败";
        }
        if (url.contains("noTriggerConditionQuery")) {
            return "查询条件单失败";
        }
        return "请求失败";
    }
}
