package com.wellebex.hybrid;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The web view of a hybrid page.
 */
public class HybridWebView extends WebView {
    public HybridWebView(Context context) {
        super(context);
    }

    public HybridWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** {name: value} of the current page address's query parameter, value "" when it has none. */
    public JSONObject getParameter(String name) throws JSONException {
        String url = getUrl();
        String value = url == null ? null : Uri.parse(url).getQueryParameter(name);
        return new JSONObject().put(name, value == null ? "" : value);
    }
}
