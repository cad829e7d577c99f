package com.wellebex.hybrid;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;

import com.wellebex.hybrid.api.Hybrid;

/**
 * A web page whose JavaScript calls native plugins: Hybrid.exec(service, action, args, success, error)
 * reaches the plugin registered under service (PluginManager), and its answer comes back through the
 * success or error function.
 */
public class HybridView extends FrameLayout implements Hybrid {
    public static final String BRIDGE_NAME = "HybridBridge";
    static final String BRIDGE_SCRIPT = "(function(){if(window.Hybrid)return;var n=0,c={};window.Hybrid={"
            + "exec:function(s,a,g,ok,err){var id=s+(n++);c[id]={ok:ok,err:err};"
            + "var r=JSON.parse(" + BRIDGE_NAME + ".exec(s,a,id,JSON.stringify(g||[])));"
            + "if(r.status!=0){delete c[id];if(r.status==1){ok&&ok(r.message);}else{err&&err(r.message);}}return r;},"
            + "callbackSuccess:function(id,r){var f=c[id];if(!r.keepCallback)delete c[id];f&&f.ok&&f.ok(r.message);},"
            + "callbackError:function(id,r){var f=c[id];delete c[id];f&&f.err&&f.err(r.message);}};})();";

    protected HybridWebView webView;
    protected PluginManager pluginManager;

    public HybridView(Context context) {
        super(context);
        init(new HybridWebView(context), null, null);
    }

    public HybridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(new HybridWebView(context), null, null);
    }

    /** Sets up the web view with the given clients (the default ones where null) and the bridge. */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public void init(HybridWebView webView, HybridWebViewClient client, HybridChromeClient chromeClient) {
        this.webView = webView;
        pluginManager = new PluginManager(this, webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(client != null ? client : new HybridWebViewClient(this, webView));
        webView.setWebChromeClient(chromeClient != null ? chromeClient : new HybridChromeClient(this, webView));
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public String exec(String service, String action, String callbackId, String args) {
                return pluginManager.exec(service, action, callbackId, args);
            }
        }, BRIDGE_NAME);
        removeAllViews();
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public HybridWebView getWebView() {
        return webView;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /** The activity that shows the page; a page's call of a Host method needs one that is a Host. */
    @Override
    @SuppressWarnings("unchecked")
    public <T extends Activity & Hybrid.Host> T getActivity() {
        return getContext() instanceof Activity ? (T) getContext() : null;
    }

    @Override
    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public void reload() {
        webView.reload();
    }

    /** Goes back one page; false when there is none. */
    public boolean backHistory() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void sendJavascript(final String statement) {
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.evaluateJavascript(statement, null);
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        pluginManager.onDestroy();
    }
}
