/*
 * Declares the signed gateway client: resetConfig and preLoadDns set it up for a gateway server.
 * rpcPost, rpcGet, rpcDownload and rpcUpload send a request to a URL and report to a
 * LightRequestCallback instead of returning a value. syncRequest4TokenAndConfig returns its
 * JSONObject result directly to the caller.
 */
package com.wellebex.gmubase.Interface;

import com.wellebex.gmubase.network.LightRequestCallback;

import java.net.URL;
import java.util.Map;

import org.json.JSONObject;

/**
 * The signed gateway client that the light requests go through.
 */
public interface IRpcMananger {
    void resetConfig();

    void preLoadDns(String gwserver);

    JSONObject syncRequest4TokenAndConfig(URL url, Map<String, String> headers, JSONObject data);

    void rpcPost(URL url, String extraUserAgent, JSONObject params, LightRequestCallback callback);

    void rpcGet(URL url, String extraUserAgent, JSONObject params, LightRequestCallback callback);

    void rpcDownload(URL url, String extraUserAgent, String methodName, JSONObject params, String filePath, LightRequestCallback callback);

    void rpcUpload(URL url, String filePath, String methodName, JSONObject params, LightRequestCallback callback);
}
