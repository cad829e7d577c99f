/*
 * Sends signed function calls to named light gateways. getConfig merges the gateways from the
 * settings into the shared static gwBeanMap and resets the RPC client. request, requestGet and
 * upload look a gateway up, reloading the settings once when its name is missing, build server
 * plus GATEWAY_PATH and hand the call to the RPC client found by reflection. When the gateway or
 * client can't be resolved, the callback gets an err_no -1 answer instead. getSignatureUrl builds
 * the signed query and takes its HMAC key from whichever loaded gateway's server prefixes the URL,
 * so that gateway must be loaded for its secret to be used.
 */
package com.wellebex.gmubase.network;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wellebex.gmubase.Interface.IRpcMananger;
import com.wellebex.gmubase.manager.AppConfig;
import com.wellebex.gmubase.utils.BaseTool;
import com.wellebex.gmubase.utils.EncodingUtil;
import com.wellebex.gmubase.utils.LogUtils;
import com.wellebex.gmubase.utils.SharedPreferencesManager;

import java.net.URL;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Requests to the light gateways (deploygw for packs and versions, gmuconfgw for page configs, loggw
 * for logs, mgw for the pages' RPC). The gateways come from the settings "light_gwserver_map" (JSON
 * {name: {server, appsecret}}) and "light_mgw_server"/"light_mgw_appsecret". A request is a signed
 * call of one function at the gateway's GATEWAY_PATH, sent through the RPC client
 * (com.wellebex.servicegmu.RpcManager).
 */
public class LightRequestHelper {
    public static final String GATEWAY_PATH = "/gs/mgw.htm";
    /**
     * Gateways by name, shared by every caller; getConfig only adds or replaces entries, so a name
     * dropped from the settings stays in the map.
     */
    public static final Map<String, GwBean> gwBeanMap = new HashMap<String, GwBean>();
    private static final LightRequestHelper INSTANCE = new LightRequestHelper();
    /**
     * A shared monitor object, handed out by getmLock.
     */
    private static final Object lock = new Object();
    /**
     * Source of the SignatureNonce, a number from 0 to 9,999,999.
     */
    private static final SecureRandom random = new SecureRandom();
    /**
     * Volatile, so isConfigUpdated sees the latest getConfig outcome from any thread; true only
     * when gwBeanMap held at least one gateway after a load.
     */
    private static volatile boolean configUpdated;

    public static LightRequestHelper getInstance() {
        return INSTANCE;
    }

    public static Object getmLock() {
        return lock;
    }

    public static boolean isConfigUpdated() {
        return configUpdated;
    }

    public static String getDeviceUUID() {
        return AppConfig.getDeviceUUID();
    }

    /**
     * Fixed function names used in the gateways' calls, kept behind getters.
     */
    public static String getFuctionApppkg() {
        return "apppkg";
    }

    public static String getFuctionApppkgList() {
        return "apppkglist";
    }

    public static String getFuctionAppconfig() {
        return "appconfig";
    }

    public static String getFuctionVersion() {
        return "version";
    }

    public static String getFunctionGetLogTask() {
        return "getlogtask";
    }

    public static String getFunctionSaveLogList() {
        return "savelogtask";
    }

    public static String getFunctionUploadLog() {
        return "uploadlog";
    }

    public static String getApiDefultGetToken() {
        return "gettoken";
    }

    public String getLightId() {
        return AppConfig.getAppId();
    }

    /** 1 when a gateway token is kept, else 0. */
    public int checkTokenValid() {
        // Only the presence of a non-empty "light_token" setting counts; its age or its validity
        // at the server is not checked.
        return TextUtils.isEmpty(SharedPreferencesManager.getStringPreferenceSaveValue("light_token")) ? 0 : 1;
    }

    public void getConfig() {
        getConfig(null);
    }

    /** Loads the gateways from the settings; answers {"err_no":"0"} when there is at least one. */
    public void getConfig(LightRequestCallback callback) {
        // Settings JSON such as {"deploygw":{"server":"…","appsecret":"…"}} is read by Gson into
        // GwBean fields by name and merged into the existing map, replacing entries with the same
        // name.
        String json = SharedPreferencesManager.getStringPreferenceSaveValue("light_gwserver_map");
        if (!TextUtils.isEmpty(json)) {
            Map<String, GwBean> map = new Gson().fromJson(json, new TypeToken<HashMap<String, GwBean>>() {
            }.getType());
            if (map != null) {
                gwBeanMap.putAll(map);
            }
        }
        String mgw = SharedPreferencesManager.getStringPreferenceSaveValue("light_mgw_server");
        if (!TextUtils.isEmpty(mgw)) {
            // The separately kept mgw server replaces any "mgw" entry from the map above; its
            // secret is read even when it is empty.
            gwBeanMap.put("mgw", new GwBean(mgw, SharedPreferencesManager.getStringPreferenceSaveValue("light_mgw_appsecret")));
        }
        configUpdated = !gwBeanMap.isEmpty();
        // The RPC client is looked up and reset only when there is at least one gateway to give
        // it.
        IRpcMananger rpc = configUpdated ? rpc() : null;
        if (rpc != null) {
            rpc.resetConfig(); // the RPC client takes its gateway (mgw) from here
        }
        if (callback != null) {
            // Success sends {"err_no":"0","err_info":""}, which LightRequestCallback passes whole
            // to onSuccess because it has no "data"; otherwise onFail gets "no gateway
            // configured".
            callback.onResult(error(configUpdated ? "0" : "-1", configUpdated ? "" : "no gateway configured"));
        }
    }

    /**
     * Builds an answer in the err_no/err_info shape that LightRequestCallback.onResult reads; if
     * it comes back null, onResult reports "no answer".
     */
    private static JSONObject error(String no, String info) {
        try {
            return new JSONObject().put("err_no", no).put("err_info", info);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * An unknown name triggers one full reload from the settings, so a gateway saved after the
     * last load is found on first use; a name that is still unknown gives null.
     */
    private GwBean gateway(String name) {
        if (!gwBeanMap.containsKey(name)) {
            getConfig();
        }
        return gwBeanMap.get(name);
    }

    /**
     * Looked up by reflection on every call, so this module builds without the RPC client; any
     * failure (class absent, no getInstance, wrong type) is logged and gives null.
     */
    private static IRpcMananger rpc() {
        try {
            return (IRpcMananger) Class.forName("com.wellebex.servicegmu.RpcManager").getMethod("getInstance").invoke(null);
        } catch (Exception e) {
            LogUtils.e("LightRequestHelper", "no RPC client: " + e);
            return null;
        }
    }

    /**
     * On a missing gateway, empty server, absent client or malformed URL, this answers the
     * callback itself with err_no -1 and returns null, so the callers simply stop.
     */
    private URL gatewayUrl(String gwName, LightRequestCallback callback) {
        GwBean bean = gateway(gwName);
        IRpcMananger rpc = rpc();
        if (bean == null || TextUtils.isEmpty(bean.getServer()) || rpc == null) {
            callback.onResult(error("-1", "gateway " + gwName + " is not configured"));
            return null;
        }
        try {
            return new URL(bean.getServer() + GATEWAY_PATH);
        } catch (Exception e) {
            callback.onResult(error("-1", e.getMessage()));
            return null;
        }
    }

    /** POSTs data to function of the gateway gwName. */
    public void request(String gwName, String function, JSONObject data, LightRequestCallback callback) {
        URL url = gatewayUrl(gwName, callback);
        if (url != null) {
            // Null data is sent as an empty JSON object; gatewayUrl has already found the RPC
            // client.
            rpc().rpcPost(url, function, data == null ? new JSONObject() : data, callback);
        }
    }

    /** GETs function of the gateway gwName with data as query. */
    public void requestGet(String gwName, String function, JSONObject data, LightRequestCallback callback) {
        URL url = gatewayUrl(gwName, callback);
        if (url != null) {
            rpc().rpcGet(url, function, data == null ? new JSONObject() : data, callback);
        }
    }

    /** Uploads a file to function of the gateway gwName. */
    public void upload(String gwName, String function, String filePath, JSONObject params, LightRequestCallback callback) {
        URL url = gatewayUrl(gwName, callback);
        if (url != null) {
            rpc().rpcUpload(url, filePath, function, params == null ? new JSONObject() : params, callback);
        }
    }

    public String getSignatureUrl(String method, String url, String function, JSONObject params) {
        return getSignatureUrl(method, url, function, params, null);
    }

    /**
     * The url with the signing query added: app_key, function, SignatureNonce, SignatureVersion 1.1,
     * TimeStamp and Signature, the HMAC-SHA1 (Base64) of METHOD&enc(path)&enc(sorted query)[&enc(body)]
     * keyed with the gateway's secret and "&". A POST signs its JSON body.
     */
    public String getSignatureUrl(String method, String url, String function, JSONObject params, String extraUserAgent) {
        try {
            URL target = new URL(url);
            TreeMap<String, String> query = new TreeMap<String, String>();
            // Pairs already in the url are decoded and re-encoded below; a pair without '='
            // becomes a key with an empty value, and a repeated key keeps its last value.
            if (target.getQuery() != null) {
                for (String pair : target.getQuery().split("&")) {
                    int eq = pair.indexOf('=');
                    query.put(Uri.decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : Uri.decode(pair.substring(eq + 1)));
                }
            }
            // These go in after the url's own pairs, so they replace any pair of the same name.
            query.put("app_key", AppConfig.getAppId());
            if (!TextUtils.isEmpty(function)) {
                query.put("function", function);
            }
            query.put("SignatureNonce", String.valueOf(random.nextInt(10000000)));
            query.put("SignatureVersion", "1.1");
            query.put("TimeStamp", BaseTool.getTimeStamp());
            // TreeMap sorts keys by Java string order, with capitals first: for a url query
            // b=2&a=1 and the function "version", the order is SignatureNonce, SignatureVersion,
            // TimeStamp, a, app_key, b, function.
            StringBuilder q = new StringBuilder();
            for (Iterator<Map.Entry<String, String>> it = query.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry<String, String> e = it.next();
                q.append(EncodingUtil.EncodeURIComponentForRPC(e.getKey())).append('=').append(EncodingUtil.EncodeURIComponentForRPC(e.getValue()));
                if (it.hasNext()) {
                    q.append('&');
                }
            }
            // The signed text joins three or four encoded parts with '&', for example
            // "GET&%2Fgs%2Fmgw.htm&app_key%3D…". Only a POST with params adds its JSON body, and
            // for a GET the params play no part.
            StringBuilder content = new StringBuilder(method.toUpperCase()).append('&')
                    .append(EncodingUtil.EncodeURIComponentForRPC(target.getPath())).append('&')
                    .append(EncodingUtil.EncodeURIComponentForRPC(q.toString()));
            if ("POST".equalsIgnoreCase(method) && params != null) {
                content.append('&').append(EncodingUtil.EncodeURIComponentForRPC(params.toString()));
            }
            Mac mac = Mac.getInstance("HmacSHA1");
            // The key is the matching gateway's secret followed by "&"; when no gateway matches,
            // the secret part is empty.
            mac.init(new SecretKeySpec((secretFor(url) + "&").getBytes("UTF-8"), "HmacSHA1"));
            // NO_WRAP keeps the signature on one line; its '+', '/' and '=' are percent-encoded
            // when it is appended below.
            String signature = Base64.encodeToString(mac.doFinal(content.toString().getBytes("UTF-8")), Base64.NO_WRAP);
            // The url's own query is dropped here because its pairs are already in q.
            String base = url.contains("?") ? url.substring(0, url.indexOf('?')) : url;
            return base + "?" + q + "&Signature=" + EncodingUtil.EncodeURIComponentForRPC(signature);
        } catch (Exception e) {
            LogUtils.e("LightRequestHelper", "sign failed: " + e);
            // Any failure, such as a bad URL or a missing algorithm, is logged and the url is
            // returned unsigned.
            return url;
        }
    }

    /**
     * Scans gwBeanMap in its iteration order and takes the first gateway whose server text is a
     * prefix of url; a null secret counts as empty.
     */
    private static String secretFor(String url) {
        for (GwBean bean : gwBeanMap.values()) {
            if (bean.getServer() != null && url.startsWith(bean.getServer())) {
                return bean.getAppsecret() == null ? "" : bean.getAppsecret();
            }
        }
        return "";
    }
}
