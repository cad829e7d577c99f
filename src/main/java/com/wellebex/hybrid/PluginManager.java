package com.wellebex.hybrid;

import com.wellebex.hybrid.api.Hybrid;
import com.wellebex.hybrid.api.Plugin;
import com.wellebex.hybrid.api.PluginResult;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The plugins of one hybrid page by service name. A plugin is created on its first call from the class
 * registered under its name, and receives every call to that service.
 */
public class PluginManager {
    private static final Map<String, String> services = new LinkedHashMap<String, String>();

    static {
        register("PageContext", "com.wellebex.hybrid.plugins.PageContext");
        register("TempListener", "com.wellebex.hybrid.plugins.TempListener");
        register("WinnerFrame", "com.wellebex.winner.application.hybrid.WinnerFramePlugin");
    }

    private final Hybrid hybrid;
    private final HybridWebView webView;
    private final HashMap<String, Plugin> plugins = new HashMap<String, Plugin>();

    public PluginManager(Hybrid hybrid, HybridWebView webView) {
        this.hybrid = hybrid;
        this.webView = webView;
    }

    public static void register(String service, String className) {
        services.put(service, className);
    }

    public synchronized Plugin getPlugin(String service) {
        Plugin plugin = plugins.get(service);
        if (plugin == null && services.containsKey(service)) {
            try {
                plugin = (Plugin) Class.forName(services.get(service)).newInstance();
            } catch (Exception e) {
                return null;
            }
            plugin.setContext(hybrid);
            plugin.setView(webView);
            plugins.put(service, plugin);
        }
        return plugin;
    }

    /**
     * Runs one call of the page. A synchronous action answers with its result's JSON; any other runs on
     * its own thread and answers through the page's callback, unless it gives NO_RESULT.
     */
    public String exec(String service, final String action, final String callbackId, String jsonArgs) {
        final Plugin plugin = getPlugin(service);
        if (plugin == null) {
            return new PluginResult(PluginResult.Status.CLASS_NOT_FOUND_EXCEPTION).getJSONString();
        }
        final JSONArray args;
        try {
            args = new JSONArray(jsonArgs == null || jsonArgs.isEmpty() ? "[]" : jsonArgs);
        } catch (JSONException e) {
            return new PluginResult(PluginResult.Status.JSON_EXCEPTION).getJSONString();
        }
        if (plugin.isSynch(action)) {
            PluginResult result = plugin.execute(action, args, callbackId);
            return (result == null ? new PluginResult(PluginResult.Status.NO_RESULT) : result).getJSONString();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                PluginResult result = plugin.execute(action, args, callbackId);
                if (result == null || result.getStatus() == PluginResult.Status.NO_RESULT) {
                    return;
                }
                if (result.isOk()) {
                    plugin.success(result, callbackId);
                } else {
                    plugin.error(result, callbackId);
                }
            }
        }, "HybridPlugin-" + service).start();
        return new PluginResult(PluginResult.Status.NO_RESULT).getJSONString();
    }

    /** True when a registered plugin takes over the link (a page's hspage:// links are the WinnerFrame plugin's). */
    public synchronized boolean onOverrideUrlLoading(String url) {
        for (String service : services.keySet()) {
            Plugin plugin = getPlugin(service);
            if (plugin != null && plugin.onOverrideUrlLoading(url)) {
                return true;
            }
        }
        return false;
    }

    public synchronized void onDestroy() {
        for (Plugin plugin : plugins.values()) {
            plugin.onDestroy();
        }
        plugins.clear();
    }
}
