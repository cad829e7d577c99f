/*
 * Shows the risk-disclosure page whose address comes from the binding_risk_term_url setting,
 * loading a fixed fallback page when that setting is empty. Links followed inside the page stay in
 * the same WebView, and the title bar shows the disclosure title with its search button hidden.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;

public class BindingRiskTermActivity extends AbstractActivity {

    WebView webView;
    String url;

    @Override
    public void onWellebexCreate(Bundle bundle) {
        setContentView(R.layout.trade_risk_term_view);
        url = WinnerApplication.getInstance().getParamConfig()
                .getConfig("binding_risk_term_url");

        webView = (WebView) findViewById(R.id.webView);
        // An empty setting selects the fallback page; any other value is loaded as given.
        if (url.length() == 0) {
            webView.loadUrl("http://www.baidu.com");
        } else {
            webView.loadUrl(url);
        }

        // Zoom is enabled with pinch gestures while the on-screen zoom buttons stay hidden.
        WebSettings webSettings = webView.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);

        webView.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 重写此方法表明点击网页里面的链接还是在当前的webView里跳转，不跳到浏览器那边
                view.loadUrl(url);
                return true;

            }
        });
    }

    @Override
    protected void createTitleView() {
        super.createTitleView();
        titleTv.setText("电子交易风险揭示书");
        searchBtn.setVisibility(View.GONE);
    }

}
