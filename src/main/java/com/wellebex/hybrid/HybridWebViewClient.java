package com.wellebex.hybrid;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Lets the page's plugins take over a link, and gives each loaded page the Hybrid bridge object.
 */
public class HybridWebViewClient extends WebViewClient {
    protected final HybridView hybridView;
    protected final HybridWebView webView;

    public HybridWebViewClient(HybridView hybridView, HybridWebView webView) {
        this.hybridView = hybridView;
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return hybridView.getPluginManager().onOverrideUrlLoading(url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        view.evaluateJavascript(HybridView.BRIDGE_SCRIPT, null);
    }
}
