package com.wellebex.hybrid.api;

import com.wellebex.hybrid.HybridWebView;

import org.json.JSONArray;

/**
 * A native service that the page's JavaScript calls by name: execute runs one action with its JSON
 * arguments. A synchronous action answers at once; another answers later through success or error
 * on its callback id.
 */
public abstract class Plugin {
    protected Hybrid hybrid;
    public HybridWebView webView;

    public abstract PluginResult execute(String action, JSONArray args, String callbackId);

    public boolean isSynch(String action) {
        return false;
    }

    public void setContext(Hybrid context) {
        this.hybrid = context;
    }

    public void setView(HybridWebView webView) {
        this.webView = webView;
    }

    public void onPause(boolean multitasking) {
    }

    public void onResume(boolean multitasking) {
    }

    public void onDestroy() {
    }

    /** True when the plugin takes over the loading of url. */
    public boolean onOverrideUrlLoading(String url) {
        return false;
    }

    public void sendJavascript(String statement) {
        hybrid.sendJavascript(statement);
    }

    public void success(PluginResult result, String callbackId) {
        hybrid.sendJavascript(result.toSuccessCallbackString(callbackId));
    }

    public void error(PluginResult result, String callbackId) {
        hybrid.sendJavascript(result.toErrorCallbackString(callbackId));
    }
}
