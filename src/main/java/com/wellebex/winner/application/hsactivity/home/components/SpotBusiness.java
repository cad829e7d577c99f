/*
 * Shows a bundled HTML page in a WebView inside an inflated LinearLayout that becomes this view's
 * rootView. The constructor calls init, which inflates the layout, enables JavaScript and loads
 * the page. onPause calls init again, and onResume hides the bottom bar. getisBaDi reports whether
 * the runtime config holds a client_id.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.wellebex.winner.R;
import com.wellebex.winner.application.activitycontrol.manage.BottomManager;
import com.wellebex.winner.application.base.BaseView;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.tools.Tool;

public class SpotBusiness extends BaseView {

    private boolean loaded = false;
    private boolean resumeFlag = false;
    private WebView webView;
    private String url;

    public SpotBusiness(Context context, String viewAttr, Bundle data) {
        super(context, viewAttr, data);
        init();
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void init() {
        rootView = (LinearLayout) inflater.inflate(R.layout.ya_webview_layout, null);
        webView = (WebView) rootView.findViewById(R.id.yawebview);
        webView.getSettings().setJavaScriptEnabled(true);

        webView.loadUrl("file:///android_asset/www/hyqh/information/xianhuoyewu.html");
    }

    @Override
    public void onResume() {
        // The bottom bar is hidden every time this view comes back to the front.
        BottomManager.getInstance().hideLayout();
        resumeFlag = false;

    }

    @Override
    public void onPause() {
        super.onPause();
        // Each pause inflates a new rootView and WebView that replace the current ones and reload
        // the page.
        init();
    }

    /**
     * Returns true only when the client_id config value is non-empty according to Tool.isEmpty.
     */
    public boolean getisBaDi() {
        String client_id = WinnerApplication.getInstance().getRuntimeConfig().getConfig("client_id");
        if (Tool.isEmpty(client_id)) {
            return false;
        } else {
            return true;
        }
    }
}
