/*
 * Client-side RPC layer over OkHttp. It keeps one shared client and the gateway settings (server,
 * host, secret, package) in static fields, builds signed gateway URLs, and sends GET, POST, form,
 * download and upload requests whose results reach callers through Callback or
 * LightRequestCallback objects. init or getInstance must run before the instance methods are used.
 * loadGwConfig or refreshConfig must fill gwServer and appSecret before postSigned or getSigned,
 * because buildPostUrl and buildGetUrl reject empty settings. Signed calls flow from path
 * validation to signPostUrl or signGetUrl, then to postBody or getAsync, which set the host header
 * and timeouts before handing the call to RequestCall. The three enqueue methods retry after a
 * socket timeout, turn failures into JSON error text, and report through notifySuccess and
 * notifyFailure, which run the callback on the Platform executor followed by onAfter.
 */
package com.wellebex.servicegmu;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wellebex.gmubase.Interface.IRpcMananger;
import com.wellebex.gmubase.manager.AppConfig;
import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.manager.ModuleVersion;
import com.wellebex.gmubase.network.GwBean;
import com.wellebex.gmubase.network.LightRequestCallback;
import com.wellebex.gmubase.network.LightRequestHelper;
import com.wellebex.gmubase.utils.BaseTool;
import com.wellebex.gmubase.utils.EncodingUtil;
import com.wellebex.gmubase.utils.LogUtils;
import com.wellebex.gmubase.utils.SharedPreferencesManager;
import com.wellebex.servicegmu.rpc.builder.GetBuilder;
import com.wellebex.servicegmu.rpc.builder.HeadBuilder;
import com.wellebex.servicegmu.rpc.builder.OtherRequestBuilder;
import com.wellebex.servicegmu.rpc.builder.PostFileBuilder;
import com.wellebex.servicegmu.rpc.builder.PostFormBuilder;
import com.wellebex.servicegmu.rpc.builder.PostStreamBuilder;
import com.wellebex.servicegmu.rpc.builder.PostStringBuilder;
import com.wellebex.servicegmu.rpc.callback.Callback;
import com.wellebex.servicegmu.rpc.callback.DownLoadCallback;
import com.wellebex.servicegmu.rpc.callback.StringCallback;
import com.wellebex.servicegmu.rpc.dns.DnsManager;
import com.wellebex.servicegmu.rpc.dns.IpModel;
import com.wellebex.servicegmu.rpc.https.HttpsHostnameVerifier;
import com.wellebex.servicegmu.rpc.https.HttpsUtils;
import com.wellebex.servicegmu.rpc.intercepter.RetryAndChangeIpIntercepter;
import com.wellebex.servicegmu.rpc.net.networktype.NetworkManager;
import com.wellebex.servicegmu.rpc.net.networktype.NetworkStateReceiver;
import com.wellebex.servicegmu.rpc.request.RequestCall;
import com.wellebex.servicegmu.rpc.utils.Platform;
import com.wellebex.servicegmu.rpc.utils.Tools;

import java.io.File;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.security.SecureRandom;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements IRpcMananger, so resetConfig, preLoadDns, syncRequest4TokenAndConfig, rpcPost,
 * rpcGet, rpcDownload and rpcUpload are the entry points reached through that interface; the
 * static helpers are called directly.
 */
public class RpcManager implements IRpcMananger{

    /**
     * Appended to gwServer to form gwUrl in loadGwConfig and refreshConfig; the REST-style URLs
     * built by buildPostUrl and buildGetUrl do not use it.
     */
    private static final String GATEWAY_PATH = "/gs/mgw.htm";
    /**
     * Shared source of the SignatureNonce value in both signers; nextInt(10000000) yields 0 to
     * 9999999, so the nonce text is one to seven digits long.
     */
    private static final SecureRandom NONCE_RANDOM = new SecureRandom();
    /**
     * Method names handed to OtherRequestBuilder by newPutBuilder, newDeleteBuilder and
     * newPatchBuilder; GET, POST and HEAD have their own builders.
     */
    public static class METHOD {
        public static final String HEAD = "HEAD";
        public static final String DELETE = "DELETE";
        public static final String PUT = "PUT";
        public static final String PATCH = "PATCH";
    }

    public static final long DEFAULT_TIMEOUT = 5000;

    /**
     * Client whose dispatcher cancelByTag walks; set once in the constructor and never null
     * afterwards.
     */
    private OkHttpClient httpClient;
    /**
     * Supplies the executor on which notifySuccess and notifyFailure run callbacks.
     */
    private Platform platform;

    /**
     * Singleton written by init and read by getInstance; volatile so the double-checked read in
     * getInstance sees a fully constructed object.
     */
    private static volatile RpcManager instance = null;
    /**
     * Guards loadGwConfig so the gateway settings are read once; resetConfig clears it to force a
     * reload, while refreshConfig ignores it.
     */
    private static boolean configLoaded = false;
    /**
     * The gateway settings are public static, shared by every instance and by the static signing
     * helpers. They stay empty until loadGwConfig or refreshConfig finds values, and buildPostUrl
     * and buildGetUrl refuse to run while gwServer or appSecret is empty.
     */
    public static String gwServer = "";
    public static String gwHost = "";
    public static String gwUrl = "";
    /**
     * Package segment placed after the server in every signed URL; filled from the Context only
     * while still empty, so a value set beforehand is kept.
     */
    public static String appPackage = "";
    /**
     * Key passed to Tools.buildSignature and Tools.buildRawSignature; a signed call needs it
     * loaded before signing.
     */
    public static String appSecret = "";
    public static String reservedText = "";


    /**
     * A null client falls back to a default OkHttpClient, so httpClient is never null; init passes
     * a fully configured one.
     */
    public RpcManager(OkHttpClient okHttpClient) {
        if(okHttpClient == null) {
            this.httpClient = new OkHttpClient();
        } else {
            this.httpClient = okHttpClient;
        }

        platform = Platform.get();
    }

    /**
     * Order matters here: the gateway config is loaded before the client is built, and the new
     * instance is stored before the network components are initialised. Each call builds a fresh
     * client and replaces the stored instance, so calls already queued on an older client stay on
     * it and cancelByTag on the new instance does not reach them.
     */
    public static RpcManager init(Context context) {
        loadGwConfig(context);
        // Null arguments are passed straight to HttpsUtils; the resulting socket factory and trust
        // manager are installed together on the builder below.
        HttpsUtils.SSLParams sslParams = HttpsUtils.getSslSocketFactory(null, null, null);
        // The 3 s connect and read timeouts are the client-wide values; the helpers below also
        // call readTimeOut, writeTimeOut and connTimeOut on each RequestCall with their own
        // values. addInterceptor registers RetryAndChangeIpIntercepter as an application
        // interceptor, so it sees every call made through this client.
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(3000L, TimeUnit.MILLISECONDS)
                .readTimeout(3000L, TimeUnit.MILLISECONDS)
                .addInterceptor(new RetryAndChangeIpIntercepter())
                .hostnameVerifier(new HttpsHostnameVerifier())
                .sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager)
                .build();
        instance = new RpcManager(httpClient);
        NetworkManager.init(context);
        NetworkStateReceiver.register(context);
        return instance;
    }

    /**
     * Reads the gateway settings at most once per configLoaded cycle. The in-memory bean keyed
     * "mgw" is tried first; only when it leaves gwServer empty is the JSON saved under
     * "light_gwserver_map" parsed and its "mgw" entry used. configLoaded becomes true even if
     * neither source supplied a server, so later calls do nothing until resetConfig clears the
     * flag, and values from an earlier load survive when neither source replaces them.
     */
    public static void loadGwConfig(Context context) {
        if(!configLoaded) {
            appPackage = TextUtils.isEmpty(appPackage) ? context.getPackageName() : appPackage;
            GwBean gwBean = LightRequestHelper.gwBeanMap.get("mgw");
            if (gwBean != null) {
                // A bean with an empty server still overwrites appSecret; the preference fallback
                // below then overwrites both fields again if its map has an "mgw" entry.
                appSecret = gwBean.getAppsecret();
                gwServer = gwBean.getServer();
            }
            if(TextUtils.isEmpty(gwServer)) {
                String jsonDataGwserver = SharedPreferencesManager.getStringPreferenceSaveValue("light_gwserver_map");
                if(!TextUtils.isEmpty(jsonDataGwserver)) {
                    // The TypeToken gives Gson the generic HashMap<String, GwBean> type, which a
                    // plain class literal cannot carry; a null parse result or a missing "mgw"
                    // entry leaves the fields unchanged.
                    Map<String, GwBean> lightGwserverMap = new Gson().fromJson(jsonDataGwserver, new TypeToken<HashMap<String, GwBean>>() {}.getType());
                    if (lightGwserverMap != null && lightGwserverMap.get("mgw") != null) {
                        GwBean gwserverBean = lightGwserverMap.get("mgw");
                        appSecret = gwserverBean.getAppsecret();
                        gwServer = gwserverBean.getServer();
                    }
                }
            }

            // gwUrl and gwHost are recomputed only when a server is known. gwHost is the result of
            // Tools.extractHost cut at its first colon, so a value of the form name:8443 yields
            // name; a null result leaves gwHost null.
            if(!TextUtils.isEmpty(gwServer)) {
                gwUrl =  gwServer + GATEWAY_PATH;
                String gwUrl4Dns = Tools.extractHost(gwServer);
                gwHost = gwUrl4Dns != null && gwUrl4Dns.contains(":") ?
                        gwUrl4Dns.substring(0, gwUrl4Dns.indexOf(":")) : gwUrl4Dns;
            }

            // Set even when nothing was found, which is what makes an empty configuration sticky
            // until resetConfig.
            configLoaded = true;
        }
    }

    /**
     * Unlike loadGwConfig, it ignores configLoaded and reads two separate preference keys, so
     * appSecret and gwServer are always overwritten with whatever those keys hold. gwUrl and
     * gwHost are rebuilt only for a non-empty server, so otherwise they keep their previous
     * values.
     */
    public static void refreshConfig(Context context) {
        appPackage = TextUtils.isEmpty(appPackage) ? context.getPackageName() : appPackage;
        appSecret = SharedPreferencesManager.getStringPreferenceSaveValue("light_mgw_appsecret");
        gwServer = SharedPreferencesManager.getStringPreferenceSaveValue("light_mgw_server");
        if(!TextUtils.isEmpty(gwServer)) {
            gwUrl =  gwServer + GATEWAY_PATH;
            String gwUrl4Dns = Tools.extractHost(gwServer);
            gwHost = gwUrl4Dns != null && gwUrl4Dns.contains(":") ?
                    gwUrl4Dns.substring(0, gwUrl4Dns.indexOf(":")) : gwUrl4Dns;
        }
    }

    /**
     * Best-effort preparation: asks LightRequestHelper for its config when it reports not updated,
     * then loads the gateway settings with the GmuManager context if that has not happened yet.
     * Any exception is printed and swallowed, so callers must still cope with empty gwServer or
     * appSecret.
     */
    public static void ensureConfigLoaded() {
        try {
            if(!LightRequestHelper.isConfigUpdated()) {
                LightRequestHelper.getInstance().getConfig();
            }

            if(!configLoaded) {
                loadGwConfig(GmuManager.getInstance().getContext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Double-checked lazy access. When no instance exists it logs and tries init with the
     * HybridCore context; if HybridCore or its context is null it returns null, so callers must
     * null-check the result.
     */
    public static RpcManager getInstance() {
        if (instance == null) {
            synchronized (RpcManager.class) {
                if (instance == null) {

                    Log.e("RpcSDK", "RpcManager not have instance, perhaps you have not initClient in application !");
                    if (null == HybridCore.getInstance() || null == HybridCore.getInstance().getContext()) {
                        Log.e("RpcSDK", "Error: HybridCore is null, perhaps it be released because GC!");
                        return null;
                    }

                    Log.e("RpcSDK", "RpcManager try to initClient ...");
                    // init already assigns instance itself; this assignment stores the same
                    // object.
                    instance = RpcManager.init(HybridCore.getInstance().getContext());
                }
            }
        }
        return instance;
    }

    /**
     * Returns the Platform's default callback executor; notifySuccess and notifyFailure go through
     * platform.execute rather than through this method.
     */
    public Executor getCallbackExecutor() {
        return platform.defaultCallbackExecutor();
    }

    public OkHttpClient getHttpClient() {
        return httpClient;
    }

    /**
     * Each factory returns a new builder; postBody, newPostCall, postSync, getAsync,
     * getWithContentType, postForm and newUploadCall all start from these.
     */
    public static GetBuilder newGetBuilder() {
        return new GetBuilder();
    }

    public static PostStringBuilder newPostStringBuilder(){
        return new PostStringBuilder();
    }

    public static PostStreamBuilder newPostStreamBuilder(){
        return new PostStreamBuilder();
    }

    public static PostFileBuilder newPostFileBuilder(){
        return new PostFileBuilder();
    }

    public static PostFormBuilder newPostFormBuilder(){
        return new PostFormBuilder();
    }

    /**
     * PUT, DELETE and PATCH share OtherRequestBuilder and differ only by the METHOD string passed
     * in.
     */
    public static OtherRequestBuilder newPutBuilder(){
        return new OtherRequestBuilder(METHOD.PUT);
    }

    public static HeadBuilder newHeadBuilder(){
        return new HeadBuilder();
    }

    public static OtherRequestBuilder newDeleteBuilder(){
        return new OtherRequestBuilder(METHOD.DELETE);
    }

    public static OtherRequestBuilder newPatchBuilder(){
        return new OtherRequestBuilder(METHOD.PATCH);
    }

    /**
     * Enqueues the call and reports through fileCallback, or Callback.CALLBACK_DEFAULT when it is
     * null. Failures are wrapped as IOException messages that start with "err_json:" followed by a
     * JSON object with error_code, error_no, error_info and error_extinfo; timeouts and connection
     * errors get fixed texts, and rejected responses carry the HTTP code plus the body or status
     * message.
     */
    public void enqueue2(final RequestCall requestCall, Callback fileCallback) {

        final Callback finalCallback = fileCallback == null ? Callback.CALLBACK_DEFAULT : fileCallback;

        final int id;
        // The request id is read once and passed unchanged to every callback method, including
        // after retries.
        id =  requestCall.getOkHttpRequest().getId();

        // One anonymous callback object serves the first attempt and every retry, so retryCount
        // and timedOut persist across all attempts of this request.
        requestCall.buildCall().enqueue(new okhttp3.Callback() {
            private int retryCount = 0;
            private boolean timedOut = false;

            @Override
            public void onFailure(final Call call, final IOException e) {

                try{
                    // Once a timeout has been seen, timedOut stays true until the retry budget is
                    // spent, so later failures of any IOException type also retry. Trace: each of
                    // the first four failures increments retryCount to 1, 2, 3 and 4 and enqueues
                    // a new attempt; the fifth failure finds it at 4 and is reported, so this
                    // callback enqueues at most five attempts.
                    if(e instanceof SocketTimeoutException){
                        Log.i("RpcSDK","requestCall SocketTimeout, url:" + call.request().url().toString());
                        timedOut = true;
                    }
                    if (timedOut && retryCount < 4) {
                        // retry the request
                        retryCount++;
                        Log.i("RpcSDK","requestCall start reCall , times:" + retryCount + " , url:" + call.request().url().toString());
                        // buildCall() is invoked again and the returned call cloned, because an
                        // OkHttp Call runs only once; passing this same callback object keeps the
                        // counters.
                        requestCall.buildCall().clone().enqueue(this);
                        return;

                    } else {
                        timedOut = false;
                        retryCount = 0;

                        // Timeouts and ConnectException get fixed error JSON; any other
                        // IOException skips both branches and reaches the final notifyFailure with
                        // the original exception.
                        if(e instanceof SocketTimeoutException){
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("error_code", "10004");
                            jsonObject.put("error_no", "10004");
                            jsonObject.put("error_info", "API内部处理失败");
                            jsonObject.put("error_extinfo", "API内部错误:[网络连接超时]");
                            notifyFailure(call, new IOException("err_json:"+jsonObject.toString()), finalCallback, id);
                            return;
                        }else if(e instanceof ConnectException){
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("error_code", "10004");
                            jsonObject.put("error_no", "10004");
                            jsonObject.put("error_info", "API内部处理失败");
                            jsonObject.put("error_extinfo", "API内部错误:[当前无可用网络连接]");
                            notifyFailure(call, new IOException("err_json:"+jsonObject.toString()), finalCallback, id);
                            return;
                        }
                    }
                }catch (Exception e1){
                    // If building the error JSON throws, the exception is printed and control
                    // reaches the final notifyFailure with the original error.
                    e1.printStackTrace();
                }finally {
                    // The finally block runs on every path, including the retry and error-JSON
                    // returns, and cancels the failed call; the clone enqueued for a retry is a
                    // separate Call and is not touched.
                    if(call!=null){
                        call.cancel();
                    }
                }
                // Reached only for IOExceptions other than a timeout or ConnectException, or when
                // building the error JSON threw; the caller then receives the raw exception.
                notifyFailure(call, e, finalCallback, id);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Any response, even an error status, ends retrying, so both counters reset.
                timedOut = false;
                retryCount = 0;
                Object fileData = null;

                try{
                    // validateReponse decides what counts as success, and a false result turns the
                    // response into an error. Reading body().string() consumes the body before the
                    // finally block closes it.
                    if (!finalCallback.validateReponse(response, id)) {
                        if(response.body() != null) {
                            JSONObject jsonObject = new JSONObject();
                            // error_code carries the HTTP status here, while error_no stays 10004.
                            jsonObject.put("error_code", response.code());
                            jsonObject.put("error_no", "10004");
                            jsonObject.put("error_info", "API内部处理失败");
                            jsonObject.put("error_extinfo", "API内部错误:["+response.body().string()+"]");
                            notifyFailure(call, new IOException("err_json:"+jsonObject.toString()), finalCallback, id);
                        } else {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("error_code", response.code());
                            jsonObject.put("error_no", "10004");
                            jsonObject.put("error_info", "API内部处理失败");
                            jsonObject.put("error_extinfo", "API内部错误:["+response.message()+"]");
                            notifyFailure(call, new IOException("err_json:"+jsonObject.toString()), finalCallback, id);
                        }

                        return;
                    }

                    // Parsing runs on the OkHttp callback thread; only delivery of the parsed
                    // object moves to the platform executor. An exception thrown while parsing is
                    // reported through notifyFailure instead.
                    fileData = finalCallback.parseNetworkResponse(response, id);
                    notifySuccess(fileData, finalCallback, id);
                }catch (Exception e) {
                    notifyFailure(call, e, finalCallback, id);
                }finally {
                    // Closes the body on every path, including after string() or
                    // parseNetworkResponse already read it, so the connection is released.
                    if(response.body()!=null){
                        response.body().close();
                    }
                }
            }
        });
    }

    /**
     * Same retry and delivery flow as enqueue2, but failures are reported as plain JSON text with
     * err_no "-1" and err_info, without the "err_json:" prefix; err_info holds the exception
     * message, response body or status message rather than fixed texts, and the HTTP code is not
     * included.
     */
    public void enqueueWithRetry(final RequestCall requestCall, Callback fileCallback) {
        final Callback finalCallback = fileCallback == null ? Callback.CALLBACK_DEFAULT : fileCallback;
        final int id;
        id =  requestCall.getOkHttpRequest().getId();
        requestCall.buildCall().enqueue(new okhttp3.Callback() {
            private int retryCount = 0;
            private boolean timedOut = false;

            @Override
            public void onFailure(final Call call, final IOException e) {
                try {
                    if (e instanceof SocketTimeoutException) {
                        Log.i("RpcSDK", "requestCall SocketTimeout, url:" + call.request().url().toString());
                        timedOut = true;
                    }
                    // Same five-attempt budget as enqueue2, triggered only after a socket timeout
                    // has been seen.
                    if (timedOut && retryCount < 4) {
                        // retry the request
                        retryCount++;
                        Log.i("RpcSDK", "requestCall start reCall , times:" + retryCount + " , url:" + call.request().url().toString());
                        requestCall.buildCall().clone().enqueue(this);
                        return;

                    } else {
                        timedOut = false;
                        retryCount = 0;

                        if (e instanceof SocketTimeoutException) {
                            JSONObject jsonObject = new JSONObject();
                            // If e.getMessage() is null, JSONObject.put removes the key, so the
                            // reported object then carries only err_no.
                            jsonObject.put("err_no", "-1");
                            jsonObject.put("err_info", e.getMessage());
                            notifyFailure(call, new IOException(jsonObject.toString()), finalCallback, id);
                            return;
                        } else if (e instanceof ConnectException) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("err_no", "-1");
                            jsonObject.put("err_info", e.getMessage());
                            notifyFailure(call, new IOException(jsonObject.toString()), finalCallback, id);
                            return;
                        }
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }finally {
                    if(call!=null){
                        call.cancel();
                    }
                }
                notifyFailure(call, e, finalCallback, id);
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                timedOut = false;
                retryCount = 0;

                Object o = null;
                try {
                    // Only the body text or the status message reaches err_info; the status code
                    // itself is dropped in this format.
                    if (!finalCallback.validateReponse(response, id)) {
                        if(response.body() != null) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("err_no", "-1");
                            jsonObject.put("err_info", response.body().string());
                            notifyFailure(call, new IOException(jsonObject.toString()), finalCallback, id);
                        } else {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("err_no", "-1");
                            jsonObject.put("err_info", response.message());
                            notifyFailure(call, new IOException(jsonObject.toString()), finalCallback, id);
                        }

                        return;
                    }

                    // Parsing on the OkHttp thread; an exception from parseNetworkResponse becomes
                    // an onError delivery with that exception.
                    o = finalCallback.parseNetworkResponse(response, id);
                    notifySuccess(o, finalCallback, id);
                } catch (Exception e) {
                    notifyFailure(call, e, finalCallback, id);
                } finally {
                    if(response.body()!=null){
                        response.body().close();
                    }
                }
            }
        });
    }

    /**
     * Follows the same flow as enqueueWithRetry, with the same plain err_no and err_info error
     * format; rpcDownload uses this variant with a DownLoadCallback.
     */
    public void enqueueRetryNoCode(final RequestCall requestCall, Callback fileCallback) {

        final Callback finalCallback = fileCallback == null ? Callback.CALLBACK_DEFAULT : fileCallback;
        final int id;
        id =  requestCall.getOkHttpRequest().getId();

        requestCall.buildCall().enqueue(new okhttp3.Callback() {
            private int retryCount = 0;
            private boolean timedOut = false;

            @Override
            public void onFailure(final Call call, final IOException e) {

                try {
                    if (e instanceof SocketTimeoutException) {
                        Log.i("RpcSDK", "requestCall SocketTimeout, url:" + call.request().url().toString());
                        timedOut = true;
                    }
                    // A socket timeout switches on retrying; the first four failures after that
                    // re-enqueue a clone, the fifth is reported.
                    if (timedOut && retryCount < 4) {
                        // retry the request
                        retryCount++;
                        Log.i("RpcSDK", "requestCall start reCall , times:" + retryCount + " , url:" + call.request().url().toString());
                        requestCall.buildCall().clone().enqueue(this);
                        return;

                    } else {
                        timedOut = false;
                        retryCount = 0;

                        if (e instanceof SocketTimeoutException) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("err_no", "-1");
                            jsonObject.put("err_info", e.getMessage());
                            notifyFailure(call, new IOException(jsonObject.toString()), finalCallback, id);
                            return;
                        } else if (e instanceof ConnectException) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("err_no", "-1");
                            jsonObject.put("err_info", e.getMessage());
                            notifyFailure(call, new IOException(jsonObject.toString()), finalCallback, id);
                            return;
                        }
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }finally {
                    if(call!=null){
                        call.cancel();
                    }
                }
                notifyFailure(call, e, finalCallback, id);
            }

            @Override
            public void onResponse(Call call, Response response) {

                timedOut = false;
                retryCount = 0;
                Object fileData = null;
                try {
                    // As in enqueueWithRetry, a response rejected by validateReponse is reported
                    // with its body text or status message and no status code.
                    if (!finalCallback.validateReponse(response, id)) {
                        if(response.body() != null) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("err_no", "-1");
                            jsonObject.put("err_info", response.body().string());
                            notifyFailure(call, new IOException(jsonObject.toString()), finalCallback, id);
                        } else {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("err_no", "-1");
                            jsonObject.put("err_info", response.message());
                            notifyFailure(call, new IOException(jsonObject.toString()), finalCallback, id);
                        }
                        return;
                    }

                    // For rpcDownload the callback is a DownLoadCallback built with a file path,
                    // so whatever it does with the body happens here, on the OkHttp thread, before
                    // delivery.
                    fileData = finalCallback.parseNetworkResponse(response, id);
                    notifySuccess(fileData, finalCallback, id);
                } catch (Exception e) {
                    notifyFailure(call, e, finalCallback, id);
                } finally {
                    if(response.body()!=null){
                        response.body().close();
                    }
                }
            }
        });
    }

    /**
     * Returns without effect for a null callback; otherwise posts onError and then onAfter
     * together as one task on the Platform executor, so onAfter runs right after onError.
     */
    public void notifyFailure(final Call call, final Exception e, final Callback fileCallback, final int id) {

        if (fileCallback == null)
            return;

        platform.execute(new Runnable() {
            @Override
            public void run() {
                fileCallback.onError(call, e, id);
                fileCallback.onAfter(id);
            }
        });
    }

    /**
     * Success counterpart of notifyFailure: onResponse then onAfter in one task on the Platform
     * executor, skipped entirely for a null callback.
     */
    public void notifySuccess(final Object object, final Callback fileCallback, final int id) {
        if (fileCallback == null)
            return;

        platform.execute(new Runnable() {
            @Override
            public void run() {
                {

                    fileCallback.onResponse(object, id);
                    fileCallback.onAfter(id);
                }
            }
        });
    }

    /**
     * Cancels matching calls among both the queued and the running calls of this client's
     * dispatcher. Matching uses object.equals on each request's tag, so the argument must be
     * non-null, and calls with a null tag never match.
     */
    public void cancelByTag(Object object) {
        for (Call call : httpClient.dispatcher().queuedCalls()) {
            if (object.equals(call.request().tag()))
                call.cancel();
        }

        for (Call call : httpClient.dispatcher().runningCalls()) {
            if (object.equals(call.request().tag()))
                call.cancel();
        }
    }


    /**
     * Forces a reload by clearing configLoaded first, using the HybridCore context; loadGwConfig
     * keeps the old gwServer and appSecret when neither the bean nor the saved map supplies new
     * ones.
     */
    @Override
    public void resetConfig() {
        configLoaded = false;
        RpcManager.loadGwConfig(HybridCore.getInstance().getContext());
    }

    /**
     * Delegates to DnsManager with the server string exactly as given.
     */
    @Override
    public void preLoadDns(String gwserver) {
        DnsManager.getInstance().preLoadDns(gwserver);
    }


    /**
     * Signed POST entry point. apiVer selects the body format and content type: empty or
     * application/json sends data as JSON text, application/x-www-form-urlencoded sends key=value
     * pairs, and any other value sends an empty body. Validation failures in buildPostUrl
     * propagate as IOException, many with an "err_json:" message; the request is sent through
     * postBody with a 3000 ms timeout.
     */
    public static void postSigned(String suburl, final String apiVer, Map<String, String> headerMap, final JSONObject data, final Callback fileCallback) throws Exception {
        //检测配置，可能没加载到
        if(!LightRequestHelper.isConfigUpdated()) {
            // The callback ignores the result; the URL below is built from the static gateway
            // fields as they stand after getConfig returns.
            LightRequestHelper.getInstance().getConfig(new LightRequestCallback() {
                @Override
                public void onResult(JSONObject jsonObject) {
                }
            });
        }

        // buildPostUrl may return null when signing throws, and that value is passed on to
        // postBody unchanged.
        String url = buildPostUrl(suburl, apiVer, data);
        postBody(url, apiVer, headerMap, encodeBody(apiVer, data), 3000, fileCallback);
    }

    /**
     * Signed GET counterpart of postSigned; headerMap comes before apiVer in this signature. data
     * becomes signed query parameters rather than a body, and the request goes through getAsync
     * with a 3000 ms timeout.
     */
    public static void getSigned(String suburl, Map<String, String> headerMap, final String apiVer, final JSONObject data, final Callback fileCallback) throws Exception {
        //检测配置，可能没加载到
        if(!LightRequestHelper.isConfigUpdated()) {
            LightRequestHelper.getInstance().getConfig(new LightRequestCallback() {
                @Override
                public void onResult(JSONObject jsonObject) {
                }
            });
        }

        String url = buildGetUrl(suburl, apiVer, data);
        getAsync(url, headerMap, apiVer, 3000, fileCallback);
    }

    /**
     * matches() requires the whole string to consist of letters, digits, '/', '.' and '_'; for
     * example user/login passes and user/log-in fails. An empty string also matches, so callers
     * reject empty paths separately.
     */
    public static boolean isValidUrlPath(String url) {
        String start = "[A-Za-z0-9/._]*";
        Pattern pattern = Pattern.compile(start);
        Matcher matcher = pattern.matcher(url);
        if(!matcher.matches()) {
            return false;
        }
        return true;
    }

    private static String encodeBody(String apiVer, JSONObject data) {
        String postBody = "";
        try {
            if (TextUtils.isEmpty(apiVer) || apiVer.equals("application/json")) {
                if (data != null) {
                    postBody = data.toString();
                }
            } else if(apiVer.equals("application/x-www-form-urlencoded")) {
                StringBuilder bodyBuf = new StringBuilder();
                if(data != null) {
                    Iterator<?> keys = data.keys();
                    while (keys.hasNext()) {
                        String key = keys.next().toString();
                        String value = data.getString(key);
                        if (bodyBuf.length() > 0) {
                            bodyBuf.append("&");
                        }
                        bodyBuf.append(key);
                        bodyBuf.append("=");
                        bodyBuf.append(value);
                    }
                }
                postBody = bodyBuf.toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return postBody;
    }

    /**
     * Checks run in a fixed order: connectivity, loaded gateway settings, non-empty path, allowed
     * characters, then exactly two segments. Each failure throws IOException, with "err_json:"
     * codes 10001 and 10002 for the empty and malformed path cases.
     */
    private static String buildPostUrl(String path, String apiVer, JSONObject data) throws IOException, JSONException {
        if (!com.wellebex.gmubase.network.NetworkManager.getInstance().isNetworkConnected()) {
            throw new IOException("当前无可用网络连接");
        } else if (TextUtils.isEmpty(gwServer) || TextUtils.isEmpty(appSecret)) {
            throw new IOException("初始化失败");
        } else if (TextUtils.isEmpty(path)) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("error_code", "10001");
            jsonObject.put("error_no", "10001");
            jsonObject.put("error_info", "缺少必要的参数");
            jsonObject.put("error_extinfo", "缺少必要的参数:[path]");
            throw new IOException("err_json:"+jsonObject.toString());
        } else {
            if(!isValidUrlPath(path)) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("error_code", "10002");
                jsonObject.put("error_no", "10002");
                jsonObject.put("error_info", "参数格式不正确");
                jsonObject.put("error_extinfo", "API内部错误:[path]");
                throw new IOException("err_json:"+jsonObject.toString());
            }
            // String.split drops trailing empty strings, so user/login/ still gives two segments,
            // while user/a/b gives three and is rejected.
            String[] split = path.split("/");
            if(split.length!=2) {
                throw new IOException("url is invalid !");
            }

            URL url;
            String httpBase;
            if (gwServer.toLowerCase().startsWith("https:")
                    || gwServer.toLowerCase().startsWith("http:")) {
                httpBase = gwServer + "/" + appPackage + "/" + split[0] + "/v/" + split[1];
            } else {
                // 不带协议，默认为 https
                httpBase = "https://" + gwServer + "/"  + appPackage + "/" + split[0] + "/v/" + split[1];
            }
            // Defaults apiVer only for the signer; postSigned's own variable is unaffected, and
            // encodeBody treats an empty type as JSON as well.
            if (TextUtils.isEmpty(apiVer)) {
                apiVer = "application/json";
            }

            // Parsing through URL throws MalformedURLException, an IOException, for an unusable
            // base, which propagates to postSigned's caller.
            url = new URL(httpBase);
            return signPostUrl("POST", apiVer, url.toString(), data);
        }
    }

    /**
     * Same checks as buildPostUrl, except that a wrong segment count also yields err_json code
     * 10002, both segments go through EncodingUtil.EncodeURIComponentForRPC, and a null or empty
     * signed URL becomes error 10002 instead of being returned.
     */
    private static String buildGetUrl(String path, String apiVer, JSONObject data) throws IOException, JSONException {
        if (!com.wellebex.gmubase.network.NetworkManager.getInstance().isNetworkConnected()) {
            throw new IOException("当前无可用网络连接");
        } else if (TextUtils.isEmpty(gwServer) || TextUtils.isEmpty(appSecret)) {
            throw new IOException("初始化失败");
        } else if (TextUtils.isEmpty(path)) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("error_code", "10001");
            jsonObject.put("error_no", "10001");
            jsonObject.put("error_info", "缺少必要的参数");
            jsonObject.put("error_extinfo", "缺少必要的参数:[path]");
            throw new IOException("err_json:"+jsonObject.toString());
        } else {
            if(!isValidUrlPath(path)) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("error_code", "10002");
                jsonObject.put("error_no", "10002");
                jsonObject.put("error_info", "参数格式不正确");
                jsonObject.put("error_extinfo", "API内部错误:[path]");
                throw new IOException("err_json:"+jsonObject.toString());
            }
            String[] split = path.split("/");
            if(split.length!=2) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("error_code", "10002");
                jsonObject.put("error_no", "10002");
                jsonObject.put("error_info", "参数格式不正确");
                jsonObject.put("error_extinfo", "API内部错误:[path]");
                throw new IOException("err_json:"+jsonObject.toString());
            }

            String httpBase;
            // This scheme test is case-sensitive and matches any server starting with http, which
            // includes https.
            if (gwServer.startsWith("https") || gwServer.startsWith("http")) {
                httpBase = gwServer + "/" + appPackage + "/" + EncodingUtil.EncodeURIComponentForRPC(split[0]) + "/v/" + EncodingUtil.EncodeURIComponentForRPC(split[1]);
            } else {
                httpBase = "https://" + gwServer + "/"  + appPackage + "/" + EncodingUtil.EncodeURIComponentForRPC(split[0]) + "/v/" + EncodingUtil.EncodeURIComponentForRPC(split[1]);
            }
            if (TextUtils.isEmpty(apiVer)) {
                apiVer = "application/json";
            }
            URL url = new URL(httpBase);
            // data is signed into the query string by signGetUrl, so the GET carries no body.
            String urlWithQuery = signGetUrl("GET", apiVer, url.toString(), data);
            if(!TextUtils.isEmpty(urlWithQuery)) {
                return urlWithQuery;
            }

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("error_code", "10002");
            jsonObject.put("error_no", "10002");
            jsonObject.put("error_info", "参数格式不正确");
            jsonObject.put("error_extinfo", "API内部错误:[path]");
            throw new IOException("err_json:"+jsonObject.toString());
        }
    }

    /**
     * Post data
     * @param url 完整的post url
     * @param header 请求内容类型
     * @param headers 头部信息
     * @param postBody 请求体字符串
     * @param timeout 超时时间(毫秒)
     * @param callback 回调
     */
    public static void postBody(String url, String header, Map<String, String> headers, String postBody, int timeout, Callback callback) {
        // Maps the two short type names to full media types with charset; an empty or unrecognised
        // header value falls back to JSON.
        String mediaType = "application/json; charset=utf-8";
        if (TextUtils.isEmpty(header)) {
            mediaType = "application/json; charset=utf-8";
        } else if (header.equals("application/x-www-form-urlencoded")) {
            mediaType = "application/x-www-form-urlencoded; charset=utf-8";
        }else if (header.equals("application/json")) {
            mediaType = "application/json; charset=utf-8";
        }
        String host = "";
        try {
            // A URL that cannot be parsed leaves host empty and the request is still built.
            host = new URL(url).getHost();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null map is replaced with a new one; a caller's map is modified in place, and any
        // existing host entry is overwritten.
        if (headers == null) {
            headers = new HashMap<>();
        }
        headers.put("host", host);
        RequestCall requestCall =  RpcManager.newPostStringBuilder().url(url).headers(headers).mediaType(MediaType.parse(mediaType)).content(postBody).build();
        requestCall = requestCall.readTimeOut(timeout).writeTimeOut(timeout).connTimeOut(timeout);
        // Hands the call and callback to RequestCall.execute, which decides how the request is
        // dispatched.
        requestCall.execute(callback);
    }

    /**
     * Builds without sending, with the same media-type mapping as postBody but no host header;
     * headers are passed as given, possibly null. rpcPost and rpcDownload set their own host
     * header before calling it.
     */
    public static RequestCall newPostCall(String url, String header, Map<String, String> headers, String postBody, int timeout) {
        String mediaType = "application/json; charset=utf-8";
        if (TextUtils.isEmpty(header)) {
            mediaType = "application/json; charset=utf-8";
        } else if (header.equals("application/x-www-form-urlencoded")) {
            mediaType = "application/x-www-form-urlencoded; charset=utf-8";
        }else if (header.equals("application/json")) {
            mediaType = "application/json; charset=utf-8";
        }
        RequestCall requestCall =  RpcManager.newPostStringBuilder().url(url).headers(headers).mediaType(MediaType.parse(mediaType)).content(postBody).build();
        requestCall = requestCall.readTimeOut(timeout).writeTimeOut(timeout).connTimeOut(timeout);

        return requestCall;
    }

    /**
     * Builds a stream POST that frames the file with the given boundary strings; rpcUpload builds
     * those strings and the multipart content type.
     */
    public static RequestCall newUploadCall(String url, String contentType, Map<String, String> headers, String beginBoundary, String endBoundary, File file, int timeout) {
        RequestCall requestCall =  RpcManager.newPostStreamBuilder().url(url).headers(headers).mediaType(MediaType.parse(contentType)).beginBoundary(beginBoundary).endBoundary(endBoundary).file(file).build();
        requestCall = requestCall.readTimeOut(timeout).writeTimeOut(timeout).connTimeOut(timeout);
        return requestCall;
    }

    /**
     * Blocking variant that returns the OkHttp Response; the caller owns it and must close its
     * body, as syncRequest4TokenAndConfig does in its finally block.
     */
    public static Response postSync(String url, String header, Map<String, String> headers, String postBody, int timeout) throws IOException {
        String mediaType = "application/json; charset=utf-8";
        if (TextUtils.isEmpty(header)) {
            mediaType = "application/json; charset=utf-8";
        } else if (header.equals("application/x-www-form-urlencoded")) {
            mediaType = "application/x-www-form-urlencoded; charset=utf-8";
        }else if (header.equals("application/json")) {
            mediaType = "application/json; charset=utf-8";
        }

        RequestCall requestCall =  RpcManager.newPostStringBuilder().url(url).headers(headers).mediaType(MediaType.parse(mediaType)).content(postBody).build();
        requestCall = requestCall.readTimeOut(timeout).writeTimeOut(timeout).connTimeOut(timeout);
        return requestCall.execute();
    }

    /**
     * The mediaType argument is normalised and then sent as the Content-Type header of the GET,
     * together with a host header taken from the URL; values other than the two short names become
     * JSON.
     */
    public static void getAsync(String path, Map<String, String> headers, String mediaType, int timeout, Callback callback) {
        if (TextUtils.isEmpty(mediaType)) {
            mediaType = "application/json; charset=utf-8";
        } else if (mediaType.equals("application/x-www-form-urlencoded")) {
            mediaType = "application/x-www-form-urlencoded; charset=utf-8";
        }else if (mediaType.equals("application/json")) {
            mediaType = "application/json; charset=utf-8";
        } else {
            mediaType = "application/json; charset=utf-8";
        }
        String host = "";
        try {
            host = new URL(path).getHost();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A caller's map is modified in place; a null map is replaced by a fresh one holding only
        // these two headers.
        if (headers != null) {
            headers.put("Content-Type", mediaType);
            headers.put("host", host);
        } else {
            headers = new HashMap<>();
            headers.put("Content-Type", mediaType);
            headers.put("host", host);
        }
        RequestCall getCall = RpcManager.newGetBuilder().url(path).headers(headers).build();
        RequestCall getRequest =  getCall.readTimeOut(timeout).writeTimeOut(timeout).connTimeOut(timeout);
        getRequest.execute(callback);
    }

    /**
     * Unlike getAsync, adds no host header and sends through RequestCall.enqueue2. Only the exact
     * strings application/x-www-form-urlencoded and application/json are recognised; any other
     * value, including one that already carries a charset parameter, becomes application/json;
     * charset=utf-8.
     */
    public static void getWithContentType(String url, String contentType, Map<String, String> headers, int timeout, Callback callback) {
        if (TextUtils.isEmpty(contentType)) {
            contentType = "application/json; charset=utf-8";
        } else if (contentType.equals("application/x-www-form-urlencoded")) {
            contentType = "application/x-www-form-urlencoded; charset=utf-8";
        }else if (contentType.equals("application/json")) {
            contentType = "application/json; charset=utf-8";
        } else {
            contentType = "application/json; charset=utf-8";
        }

        if (headers != null) {
            headers.put("Content-Type", contentType);
        } else {
            headers = new HashMap<>();
            headers.put("Content-Type", contentType);
        }

        RequestCall getCall = RpcManager.newGetBuilder().url(url).headers(headers).build();
        RequestCall getRequest =  getCall.readTimeOut(timeout).writeTimeOut(timeout).connTimeOut(timeout);
        getRequest.enqueue2(callback);
    }


    /**
     * Form POST through PostFormBuilder; params are handed to the builder unchanged and the same
     * timeout is applied to read, write and connect.
     */
    public static void postForm(String url, Map<String, String> headers, Map<String, String> params, int timeout, Callback callback) {
        PostFormBuilder postFormBuilder = RpcManager.newPostFormBuilder();
        postFormBuilder.url(url);
        postFormBuilder.headers(headers);
        PostFormBuilder postFormBuilder1 = postFormBuilder.params(params);
        RequestCall postCall =  postFormBuilder1.build();
        RequestCall postRequest =  postCall.readTimeOut(timeout).writeTimeOut(timeout).connTimeOut(timeout);
        postRequest.execute(callback);
    }

    /**
     * sign the url
     */
    public static String signPostUrl(String method, String apiver, String url, JSONObject data) {
        try {
            List<String> params = new ArrayList<String>();
            Map<String, String> paramsMap = new HashMap<String, String>();
            String connect = "&";
            String equals = "=";
            params.add("SignatureNonce");
            params.add("SignatureVersion");
            params.add("TimeStamp");
            params.add("app_key");

            String randomString = String.valueOf(NONCE_RANDOM.nextInt(10000000));
            String timeStamp = BaseTool.getTimeStamp();
            paramsMap.put("SignatureNonce", randomString);
            paramsMap.put("SignatureVersion", "1.1");
            paramsMap.put("TimeStamp", timeStamp);
            paramsMap.put("app_key", AppConfig.getAppId());

            String[] appParamsArr = params.toArray(new String[params.size()]);
            // sortArray sorts the array in place, so its return value is not needed.
            sortArray(appParamsArr);
            String appParams = "";
            for (int i = 0; i < appParamsArr.length; i++) {
                String p = appParamsArr[i];
                if (appParams.equals("")) {
                    appParams = Tools.urlEncode(p) + equals + Tools.urlEncode(paramsMap.get(p));
                } else {
                    appParams = appParams + connect + Tools.urlEncode(p) + equals + Tools.urlEncode(paramsMap.get(p));
                }
            }
            // the escaped form goes into the signature, the plain form into the url
            String encodedParams = appParams.replaceAll("&", "%26");
            // Only these two characters are replaced. Trace:
            // SignatureNonce=42&SignatureVersion=1.1 becomes
            // SignatureNonce%3D42%26SignatureVersion%3D1.1.
            encodedParams = encodedParams.replaceAll("=", "%3D");

            if(TextUtils.isEmpty(apiver)) {
                apiver = "application/json"; //默认为json格式
            }

            String extraParamsq = null;
            // For form bodies the data pairs are sorted as whole key=value strings and joined with
            // &, so {b:2,a:1} gives a=1&b=2; values are not URL-encoded. With null data
            // extraParamsq stays null.
            if(apiver.equals("application/x-www-form-urlencoded")) {
                if(data != null) {
                    StringBuilder bodyBuf = new StringBuilder();
                    Iterator<?> keys = data.keys();
                    while (keys.hasNext()) {
                        String key = keys.next().toString();
                        String value = data.getString(key);
                        if (bodyBuf.length() > 0) {
                            bodyBuf.append("&");
                        }
                        bodyBuf.append(key);
                        bodyBuf.append("=");
                        bodyBuf.append(value);
                    }

                    // A value that itself contains & is split into separate pieces here before
                    // sorting.
                    String[] extraArr = bodyBuf.toString().split("&");
                    sortArray(extraArr);
                    extraParamsq = "";
                    if (extraArr != null) {
                        for (String p : extraArr) {
                            if (extraParamsq.equals("")) {
                                extraParamsq = p;
                            } else {
                                extraParamsq = extraParamsq + connect + p;
                            }
                        }
                    }
                }
            }

            URL tempURL = new URL(url);
            String o_signature = null;
            // Form requests sign the sorted pairs through buildSignature; every other type signs
            // data.toString(), or null, through buildRawSignature. Both receive only the URL path,
            // not the host or an existing query.
            if(apiver.equals("application/x-www-form-urlencoded")) {
                o_signature = Tools.buildSignature(method, tempURL.getPath(), extraParamsq, encodedParams, appSecret);
            } else {
                String bodyStr = data != null ? data.toString() : null;
                o_signature = Tools.buildRawSignature(method, tempURL.getPath(), bodyStr, encodedParams, appSecret);
            }

            // The plain parameters plus Signature are appended after ? or &, depending on whether
            // the URL already has a query.
            String last = appParams + "&" + "Signature" + equals + o_signature;
            if(!url.contains("?")) {
                return url + "?" + last;
            } else {
                return url + "&" + last;
            }
        } catch (Exception e) {
            LogUtils.e("LightRequestHelper", e.getMessage());
            return null;
        }
    }

    /**
     * GET variant: the data fields join the four fixed parameters, are sorted with them and
     * URL-encoded into the query, so the values travel in the URL. optString turns each value into
     * text. A data key equal to one of the fixed names is overwritten by the fixed value and
     * appears twice in the sorted list.
     */
    public static String signGetUrl(String method, String apiver, String url, JSONObject data) {
        try {
            List<String> params = new ArrayList<String>();
            Map<String, String> paramsMap = new HashMap<String, String>();
            String connect = "&";
            String equals = "=";
            if(data != null)
            {
                for (Iterator<?> it = data.keys(); it.hasNext(); ) {
                    String key = it.next().toString();
                    String value = data.optString(key);
                    params.add(key);
                    paramsMap.put(key, value);
                }
            }
            params.add("SignatureNonce");
            params.add("SignatureVersion");
            params.add("TimeStamp");
            params.add("app_key");

            String randomString = String.valueOf(NONCE_RANDOM.nextInt(10000000));
            String timeStamp = BaseTool.getTimeStamp();
            paramsMap.put("SignatureNonce", randomString);
            paramsMap.put("SignatureVersion", "1.1");
            paramsMap.put("TimeStamp", timeStamp);
            paramsMap.put("app_key", AppConfig.getAppId());

            String[] appParamsArr = params.toArray(new String[params.size()]);
            sortArray(appParamsArr);
            String appParams = "";
            for (int i = 0; i < appParamsArr.length; i++) {
                String p = appParamsArr[i];
                // Empty keys are skipped so they produce no bare =value fragment.
                if("".equals(p)) {
                    continue;
                }
                if (appParams.equals("")) {
                    appParams = Tools.urlEncode(p) + equals + Tools.urlEncode(paramsMap.get(p));
                } else {
                    appParams = appParams + connect + Tools.urlEncode(p) + equals + Tools.urlEncode(paramsMap.get(p));
                }
            }

            // the escaped form goes into the signature, the plain form into the url
            String encodedParams = appParams.replaceAll("&", "%26");
            encodedParams = encodedParams.replaceAll("=", "%3D");

            if(TextUtils.isEmpty(apiver)) {
                apiver = "application/json"; //默认为json格式
            }

            // Never assigned for GET, so a form content type signs with a null extra-parameter
            // string.
            String extraParamsq = null;

            URL tempURL = new URL(url);
            String o_signature = null;
            if(apiver.equals("application/x-www-form-urlencoded")) {
                o_signature = Tools.buildSignature(method, tempURL.getPath(), extraParamsq, encodedParams, appSecret);
            } else {
                // For JSON the signer also receives data.toString(), even though the data is sent
                // in the query rather than in a body.
                String bodyStr = data != null ? data.toString() : null;
                o_signature = Tools.buildRawSignature(method, tempURL.getPath(), bodyStr, encodedParams, appSecret);
            }

            String last = appParams + "&" + "Signature" + equals + o_signature;
            if(!url.contains("?")) {
                return url + "?" + last;
            } else {
                return url + "&" + last;
            }
        } catch (Exception e) {
            LogUtils.e("LightRequestHelper", e.getMessage());
            return null;
        }
    }

    /**
     * Sorts sArray in place: list.toArray(sArray) writes into the passed array because it is
     * exactly large enough, and returns it. Null or empty input returns null and changes nothing;
     * callers ignore the return value.
     */
    private static String[] sortArray(String[] sArray) {
        if (sArray != null && sArray.length > 0) {
            ArrayList<String> list = new ArrayList<String>(sArray.length);
            for (int i = 0; i < sArray.length; i++) {
                list.add(sArray[i]);
            }
            Collections.sort(list);
            return list.toArray(sArray);
        } else {
            return null;
        }
    }

    /**
     * Blocking POST for token and config requests, serialised on LightRequestHelper's lock so only
     * one runs at a time among threads using that lock. A null URL yields an err_no -1 object, an
     * empty URL string yields null, and when checkTokenValid returns 0 and the URL contains the
     * default token API path it returns null without sending. Otherwise it returns the parsed JSON
     * body on success, or an object with error_no and error_info on HTTP or I/O failure.
     */
    @Override
    public JSONObject syncRequest4TokenAndConfig(URL url, Map<String, String> headers, JSONObject data) {
        JSONObject jsonResult = null;
        Response response = null;
        synchronized(LightRequestHelper.getmLock()) {
            if (url == null) {
                jsonResult = new JSONObject();
                try {
                    jsonResult.put("err_no", "-1");
                    jsonResult.put("err_info", "url is null!");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return jsonResult;
            } else if (TextUtils.isEmpty(url.toString())) {
                return jsonResult;
            } else {

                String haveToken = LightRequestHelper.getInstance().checkTokenValid() == 0 ? "0" : "1";

                if (haveToken.equals("0") && url.toString().contains(LightRequestHelper.getApiDefultGetToken())) {
                    jsonResult = null;
                    return null;
                } else {
                    String urlstring = url.toString();
                    // Signing is delegated to LightRequestHelper with an empty third argument, not
                    // to the local signPostUrl.
                    String urlsign = LightRequestHelper.getInstance().getSignatureUrl("POST", urlstring, "", data);
                    String apiVer = "application/json";

                    String postData = encodeBody(apiVer, data);
                    if (headers == null) {
                        headers = new HashMap<>();
                    }
                    // A caller's map is modified in place; host and User-Agent overwrite any
                    // existing entries.
                    headers.put("host", url.getHost());
                    headers.put("User-Agent", buildUserAgent());
                    try {
                        response = postSync(urlsign, apiVer, headers, postData, 5000);
                        if(response.isSuccessful()) {
                            String header = null;
                            // A successful response whose body is not JSON makes the JSONObject
                            // constructor throw, and the catch below reports it as error_no -1
                            // with the parse message.
                            header = response.body().string();
                            jsonResult = new JSONObject(header);
                            return jsonResult;
                        } else {
                            if(response.body()!=null){
                                jsonResult = new JSONObject();
                                // error_no is the HTTP status here, stored as a number, while the
                                // exception path stores the string -1.
                                jsonResult.put("error_no", response.code());
                                jsonResult.put("error_info", response.body().string());
                            } else {
                                jsonResult = new JSONObject();
                                jsonResult.put("error_no", response.code());
                                jsonResult.put("error_info", response.message());
                            }
                            return jsonResult;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        jsonResult = new JSONObject();
                        try {
                            jsonResult.put("error_no", "-1");
                            jsonResult.put("error_info", e.getMessage());
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                        return jsonResult;
                    } finally {
                        // Closing here releases the connection on every outcome, including the
                        // returns inside try.
                        if(response!=null && response.body()!=null){
                            response.body().close();
                        }
                    }
                }
            }
        }
    }


    /**
     * Asynchronous signed JSON POST. A null URL or a missing network reports an err_no -1 object
     * straight to callback on the calling thread; otherwise the request is signed by
     * LightRequestHelper, sent with host and User-Agent headers and a 5000 ms timeout through
     * RequestCall.enqueue2, and the outcome is turned into a JSONObject for callback, which is
     * used without a null check.
     */
    @Override
    public void rpcPost( URL url, String extraUserAgent,final JSONObject params, final LightRequestCallback callback) {
        if (url == null) {
            //url 为空
            JSONObject jsonResult = new JSONObject();
            try {
                jsonResult.put("err_no", "-1");
                jsonResult.put("err_info", "url is null!");
                // If put throws, callback still runs, receiving null.
                callback.onResult(jsonResult);
            } catch (JSONException e) {
                e.printStackTrace();
                callback.onResult(null);
            }

            return;
        } else if (!com.wellebex.gmubase.network.NetworkManager.getInstance().isNetworkConnected()) {
            JSONObject jsonResult = new JSONObject();
            try {
                jsonResult.put("err_no", "-1");
                jsonResult.put("err_info", "network not connect");
                callback.onResult(jsonResult);
            } catch (JSONException e) {
                e.printStackTrace();
                callback.onResult(null);
            }

            return;
        } else {
            LogUtils.d("LightRequestHelper", "url=" + url.toString() + ",params=" + params);
            String urlstring = url.toString();
            String urlsign = LightRequestHelper.getInstance().getSignatureUrl("POST", urlstring, extraUserAgent, params);

            String apiVer = "application/json";
            String postData = encodeBody(apiVer, params);
            Map<String, String> headers = new HashMap<>();
            headers.put("host", url.getHost());
            headers.put("User-Agent", buildUserAgent());
            RequestCall requestCall = newPostCall(urlsign, apiVer, headers, postData, 5000);
            if (requestCall != null) {
                requestCall.enqueue2(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        // The exception message is parsed as a JSON object; if that fails, a
                        // fallback object with err_no -1 and the parse error's message is
                        // delivered instead of the original text.
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(e.getMessage());
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                            jsonObject = new JSONObject();
                            try {
                                jsonObject.put("err_no", "-1");
                                jsonObject.put("err_info", e1.getMessage());
                            } catch (JSONException e2) {
                                e2.printStackTrace();
                            }
                        }

                        callback.onResult(jsonObject);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // A non-JSON response body is wrapped as err_no -1 with the raw text in
                        // err_info, so callback receives a non-null object either way.
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response);
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                            jsonObject = new JSONObject();
                            try {
                                jsonObject.put("err_no", "-1");
                                jsonObject.put("err_info", response);
                            } catch (JSONException e2) {
                                e2.printStackTrace();
                            }
                        }

                        callback.onResult(jsonObject);
                    }
                });
            }
        }
    }

    /**
     * Asynchronous signed GET with the same early null-URL and no-network results as rpcPost,
     * reported directly to callback.
     */
    @Override
    public void rpcGet(URL url, String extraUserAgent, final JSONObject params, final LightRequestCallback callback) {
        if (url == null) {
            //url 为空
            JSONObject jsonResult = new JSONObject();
            try {
                jsonResult.put("err_no", "-1");
                jsonResult.put("err_info", "url is null!");
                callback.onResult(jsonResult);
            } catch (JSONException e) {
                e.printStackTrace();
                callback.onResult(null);
            }
            return;
        } else if (!com.wellebex.gmubase.network.NetworkManager.getInstance().isNetworkConnected()) {
            JSONObject jsonResult = new JSONObject();
            try {
                jsonResult.put("err_no", "-1");
                jsonResult.put("err_info", "network not connect");
                callback.onResult(jsonResult);
            } catch (JSONException e) {
                e.printStackTrace();
                callback.onResult(null);
            }
            return;
        } else {
            LogUtils.d("LightRequestHelper", "url=" + url.toString() + ",params=" + params);
            // Builds the query to sign: each value is URL-encoded (keys are not) and followed by
            // &, then everything from the last & is cut. Trace with params a and b: the loop
            // yields url?a=A&b=B& where A and B are the encoded values, and the cut leaves
            // url?a=A&b=B. With no params and no & in the URL, the plain URL is used.
            String newUrl = url.toString() + "?";
            if (params != null) {
                for (Iterator<?> it = params.keys(); it.hasNext(); ) {
                    String key = it.next().toString();
                    String value = params.optString(key);
                    newUrl += key + "=" + Tools.urlEncode(value) + "&";
                }
            }
            int lastAmp = newUrl.lastIndexOf("&");
            String urlstring = lastAmp >= 0 ? newUrl.substring(0, lastAmp) : url.toString();
            // The signer gets the URL with its query and the params object; the signed URL is what
            // is sent.
            String urlsign = LightRequestHelper.getInstance().getSignatureUrl("GET", urlstring, extraUserAgent, params);

            Map<String, String> headers = new HashMap<>();
            headers.put("host", url.getHost());
            headers.put("Charset", "UTF-8");
            headers.put("User-Agent", buildUserAgent());
            String contentType = "application/x-www-form-urlencoded; charset=utf-8";
            // getWithContentType adds only Content-Type, so the host, Charset and User-Agent
            // headers set above are sent as they are.
            getWithContentType(urlsign, contentType, headers, 5000, new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(e.getMessage());
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                                jsonObject = new JSONObject();
                                try {
                                    jsonObject.put("err_no", "-1");
                                    jsonObject.put("err_info", e1.getMessage());
                                } catch (JSONException e2) {
                                    e2.printStackTrace();
                                }
                            }
                            callback.onResult(jsonObject);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(response);
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                                jsonObject = new JSONObject();
                                try {
                                    jsonObject.put("err_no", "-1");
                                    jsonObject.put("err_info", response);
                                } catch (JSONException e2) {
                                    e2.printStackTrace();
                                }
                            }
                            callback.onResult(jsonObject);
                        }
                    }
            );
        }
    }

    /**
     * Signed POST whose response is handled by a DownLoadCallback created with filePath, sent
     * through enqueueRetryNoCode with a 5000 ms timeout. A null params is replaced by an empty
     * object, so the log, signature and body are built from {}. Unlike rpcPost, methodName and
     * extraUserAgent both go to the five-argument getSignatureUrl.
     */
    @Override
    public void rpcDownload(final URL urlstring, String extraUserAgent, final String methodName, final JSONObject params, final String filePath, final LightRequestCallback callback) {

        if (urlstring == null) {
            JSONObject jsonResult = new JSONObject();
            try {
                jsonResult.put("err_no", "-1");
                jsonResult.put("err_info", "url is null!");
                callback.onResult(jsonResult);
            } catch (JSONException e) {
                e.printStackTrace();
                callback.onResult(null);
            }

            return;
        } else if (!com.wellebex.gmubase.network.NetworkManager.getInstance().isNetworkConnected()) {
            JSONObject jsonResult = new JSONObject();
            try {
                jsonResult.put("err_no", "-1");
                jsonResult.put("err_info", "network not connect");
                callback.onResult(jsonResult);
            } catch (JSONException e) {
                e.printStackTrace();
                callback.onResult(null);
            }

            return;
        } else {
            final JSONObject param = (params == null ? new JSONObject() : params);

            LogUtils.d("LightRequestHelper", "url=" + urlstring.toString() + ",params=" + param.toString());

            String url = urlstring.toString();
            String urlsign = LightRequestHelper.getInstance().getSignatureUrl("POST", url, methodName, param, extraUserAgent);
            String apiVer = "application/json";

            String postData = encodeBody(apiVer, param);
            Map<String, String> headers = new HashMap<>();
            headers.put("host", urlstring.getHost());
            // accept, charset and connection are sent as plain headers next to host and
            // User-Agent.
            headers.put("accept", "application/json");
            headers.put("charset", "UTF-8");
            headers.put("connection", "keep-alive");
            headers.put("User-Agent", buildUserAgent());

            RequestCall requestCall = newPostCall(urlsign, apiVer, headers, postData, 5000);
            if(requestCall != null) {
                requestCall.enqueueRetryNoCode(new DownLoadCallback(filePath) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(e.getMessage());
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                            jsonObject = new JSONObject();
                            try {
                                jsonObject.put("err_no", "-1");
                                jsonObject.put("err_info", e1.getMessage());
                            } catch (JSONException e2) {
                                e2.printStackTrace();
                            }
                        }
                        callback.onResult(jsonObject);
                    }

                    // The DownLoadCallback's parsed result is already a JSONObject and is passed
                    // on unchanged.
                    @Override
                    public void onResponse(JSONObject response, int id) {
                        callback.onResult(response);
                    }
                });
            };
        }
    }

    /**
     * Signed multipart upload of one file. params are signed into the query string the same way
     * rpcGet builds it, the body is the file framed by a fresh UUID boundary, and the request gets
     * a 30000 ms timeout. A null filePath yields an err_no -1 object without sending, after the
     * URL has already been signed.
     */
    @Override
    public void rpcUpload(final URL url, final String filePath, final String methodName, final JSONObject params, final LightRequestCallback callback) {

        if (url == null) {
            JSONObject jsonResult = new JSONObject();
            try {
                jsonResult.put("err_no", "-1");
                jsonResult.put("err_info", "url is null!");
                callback.onResult(jsonResult);
            } catch (JSONException e) {
                e.printStackTrace();
                callback.onResult(null);
            }

            return;
        } else if (!com.wellebex.gmubase.network.NetworkManager.getInstance().isNetworkConnected()) {
            JSONObject jsonResult = new JSONObject();
            try {
                jsonResult.put("err_no", "-1");
                jsonResult.put("err_info", "network not connect");
                callback.onResult(jsonResult);
            } catch (JSONException e) {
                e.printStackTrace();
                callback.onResult(null);
            }

            return;
        } else {
            LogUtils.d("LightRequestHelper", "url=" + url.toString() + ",params=" + params);
            String newUrl = url.toString() + "?";
            if (params != null) {
                for (Iterator<?> it = params.keys(); it.hasNext(); ) {
                    String key = it.next().toString();
                    String value = params.optString(key);
                    newUrl += key + "=" + Tools.urlEncode(value) + "&";
                }
            }
            int lastAmp = newUrl.lastIndexOf("&");
            String urlstring = lastAmp >= 0 ? newUrl.substring(0, lastAmp) : url.toString();
            String urlsign = LightRequestHelper.getInstance().getSignatureUrl("POST", urlstring, methodName, params);

            // A random UUID per call makes a clash between the boundary and the file content
            // unlikely.
            final String BOUNDARY = UUID.randomUUID().toString();
            Map headers = new HashMap<>();
            headers.put("host", url.getHost());
            headers.put("Charset", "UTF-8");
            headers.put("User-Agent", buildUserAgent());
            headers.put("accept", "application/json");
            headers.put("connection", "keep-alive");
            // The same boundary appears in this header and in the media type passed to
            // newUploadCall, so both describe one multipart body.
            headers.put("Content-Type", "multipart/form-data;boundary=" + BOUNDARY);
            String contentType = "multipart/form-data;boundary=" + BOUNDARY;
            if (filePath != null) {
                //上传文件
                File file = new File(filePath);

                // Opening part in multipart/form-data framing: two dashes plus the boundary, a
                // Content-Disposition naming the field file and the file's base name, an
                // octet-stream Content-Type, then a blank line before the file bytes.
                String beginBoundary = new StringBuffer().append("--").append(BOUNDARY).append("\r\n").
                        append("Content-Disposition: form-data; name=\"file\"; filename=\""+file.getName()+"\"\r\n").
                        append("Content-Type: application/octet-stream; charset=UTF-8" + "\r\n").append("\r\n").toString();
                // Two dashes after the boundary mark the closing delimiter, ending the last part.
                String endBoundary = "--" + BOUNDARY + "--\r\n";

                RequestCall requestCall = newUploadCall(urlsign, contentType, headers, beginBoundary, endBoundary, file, 30000);
                if(requestCall != null) {
                    requestCall.enqueue2(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(e.getMessage());
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                                jsonObject = new JSONObject();
                                try {
                                    jsonObject.put("err_no", "-1");
                                    jsonObject.put("err_info", e1.getMessage());
                                } catch (JSONException e2) {
                                    e2.printStackTrace();
                                }
                            }

                            callback.onResult(jsonObject);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(response);
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                                jsonObject = new JSONObject();
                                try {
                                    jsonObject.put("err_no", "-1");
                                    jsonObject.put("err_info", response);
                                } catch (JSONException e2) {
                                    e2.printStackTrace();
                                }
                            }
                            callback.onResult(jsonObject);
                        }
                    });
                }
            } else {
                JSONObject jsonResult = new JSONObject();
                try {
                    jsonResult.put("err_no", "-1");
                    jsonResult.put("err_info", "filePath is null!");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callback.onResult(jsonResult);
            }
        }
    }

    /**
     * Builds the User-Agent sent by the rpc methods, shaped like dev/model sys/android
     * sysv/release fwv/version did/id rt/1080*2340 (LightOS/Native). The did and rt parts are each
     * dropped when their lookup throws, for instance when HybridCore has no context, while the
     * rest is still returned.
     */
    private String buildUserAgent() {
        StringBuffer userAgentBuf = new StringBuffer();
        userAgentBuf.append("dev/" + Build.MODEL);
        userAgentBuf.append(" sys/android");
        userAgentBuf.append(" sysv/" + Build.VERSION.RELEASE);
        userAgentBuf.append(" fwv/" + ModuleVersion.version);

        try {
            String did = LightRequestHelper.getDeviceUUID();
            userAgentBuf.append(" did/" + did);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            WindowManager windowManager = (WindowManager) HybridCore.getInstance().getContext().getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            // Width and height of the default display's metrics, in pixels, joined by *.
            userAgentBuf.append(" rt/" + displayMetrics.widthPixels + "*" + displayMetrics.heightPixels);
        } catch (Exception e) {
            e.printStackTrace();
        }
        userAgentBuf.append(" (LightOS/Native)");

        return userAgentBuf.toString();

    }

    /**
     * Replaces the cached address list for host with ipList; nothing happens when DnsManager has
     * no cache.
     */
    public void updateDnsCache(String host, List<IpModel> ipList) {
        if(DnsManager.getCache() != null) {
            DnsManager.getCache().remove(host);
            DnsManager.getCache().put(host, ipList);
        }
    }
}
