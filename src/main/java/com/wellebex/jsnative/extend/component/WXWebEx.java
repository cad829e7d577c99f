package com.wellebex.jsnative.extend.component;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXVContainer;

import java.util.HashMap;
import java.util.Map;

/**
 * The "web" component of JS-native pages: a web view whose page loads are first offered to the
 * page's script (event "shouldStartLoad" with the component's ref and the url); the script's answer
 * comes back through WXWebViewModuleEx.shouldStartLoad, which calls shouldOverrideUrl.
 */
public class WXWebEx extends WXComponent<WebView> {
    private String pendingUrl;

    public WXWebEx(WXSDKInstance instance, WXVContainer parent, BasicComponentData data) {
        super(instance, parent, data);
    }

    @Override
    protected WebView initComponentHostView(Context context) {
        WebView webView = new WebView(context);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                pendingUrl = url;
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("ref", getRef());
                params.put("url", url);
                fireEvent("shouldStartLoad", params);
                return true;
            }
        });
        return webView;
    }

    @Override
    protected boolean setProperty(String key, Object param) {
        if ("src".equals(key) && param != null && getHostView() != null) {
            getHostView().loadUrl(param.toString());
        }
        return super.setProperty(key, param);
    }

    /**
     * The script's answer on the pending load: consumed, the script handles it (a url given is the
     * one it took) and the web view stays; not consumed, the pending url is loaded.
     */
    public void shouldOverrideUrl(String url, boolean consumed) {
        if (url != null && consumed) {
            pendingUrl = url;
            return;
        }
        String load = pendingUrl;
        pendingUrl = null;
        if (!consumed && load != null && getHostView() != null) {
            getHostView().loadUrl(load);
        }
    }
}
