/*
 * Shows a bundled HTML page in a WebView and lets that page close the activity through a
 * JavaScript bridge object registered as "PhoneNum". onWellebexCreate sets the layout, enables
 * JavaScript, DOM storage, file access and the app cache under the app's cache directory, sets up
 * zoom and fit-to-screen, then loads the asset page. The left home button first runs the page's
 * closeoff() script and then finishes the activity.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;

public class SimulatedTransactionLActivity extends AbstractActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private WebView mwebview;

    @SuppressLint("NewApi")
    @Override
    public void onWellebexCreate(final Bundle savedInstanceState) {
        setContentView(R.layout.activity_open_account_list);
        // mwebview is assigned only here, so handleLeftHomeButton relies on onWellebexCreate
        // having run first.
        mwebview = (WebView) findViewById(R.id.web_view);
        // 设置启用javascript脚本
        mwebview.getSettings().setJavaScriptEnabled(true);

        // 设置缓存
        String path = getApplicationContext().getCacheDir().getAbsolutePath();
        mwebview.getSettings().setAppCachePath(path);
        // 设置允许访问文件数据
        mwebview.getSettings().setAllowFileAccess(true);
        mwebview.getSettings().setDomStorageEnabled(true);
        mwebview.getSettings().setAppCacheEnabled(true);
        mwebview.getSettings().setUseWideViewPort(true);
        // 设置加载进来的页面自适应手机屏幕
        if (Build.VERSION.SDK_INT >= 7) {
            mwebview.getSettings().setLoadWithOverviewMode(true);
        }
        if (Build.VERSION.SDK_INT >= 3) {
            mwebview.getSettings().setBuiltInZoomControls(true);
        }
        // Built-in zoom stays on for pinch gestures, and only the on-screen zoom buttons are
        // hidden.
        if (Build.VERSION.SDK_INT > 11) {
            mwebview.getSettings().setDisplayZoomControls(false);
        }
        mwebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mwebview.setWebChromeClient(new WebChromeClient());
        mwebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Script on the page reaches this object as the global PhoneNum, and only methods marked
        // @JavascriptInterface, here Reback, are callable.
        mwebview.addJavascriptInterface(new MyWebChromeClient(), "PhoneNum");
        mwebview.loadUrl("file:///android_asset/www/hyqh/information/simulatedTransactionL.html");
        // Returning false lets the WebView load clicked links itself instead of handing them to
        // another app.
        mwebview.setWebViewClient(new WebViewClient() {
            // 点击链接继续在当前webView中继续浏览
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (!view.getSettings().getLoadsImagesAutomatically()) {
                    view.getSettings().setLoadsImagesAutomatically(true);
                }

            }
        });
    }

    @Override
    protected void createTitleView() {
        super.createTitleView();
        getSearchBtn().setVisibility(View.GONE);
    }

    /**
     * Used only as the JavaScript bridge object; its WebChromeClient superclass plays no part
     * here.
     */
    public class MyWebChromeClient extends WebChromeClient {
        @JavascriptInterface
        public void Reback() {

            SimulatedTransactionLActivity.this.finish();

        }

    }

    @Override
    public void handleLeftHomeButton() {
        // The page gets its closeoff() call before the activity finishes.
        mwebview.loadUrl("javascript:closeoff()");
        finish();
    }

    @Override
    public String getCustomeTitle() {
        return "模拟交易申请-法人";
    }

}
