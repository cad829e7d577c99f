/*
 * Account-opening service screen that shows a bundled HTML page in a WebView, with JavaScript
 * enabled and zoom buttons hidden.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.tools.HsLog;

public class OpenAccountListActivity extends AbstractActivity {
    private WebView mwebView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onWellebexCreate(Bundle bundle) {
        // All layout and WebView setup happens in onWellebexCreate, while onCreate only calls the
        // superclass.
        setContentView(R.layout.activity_open_account_list);
        mwebView = (WebView) findViewById(R.id.web_view);
        HsLog.debug("OpenAccountListActivity", "OpenAccountListActivity启动了");
        mwebView.getSettings().setJavaScriptEnabled(true);
        mwebView.getSettings().setDisplayZoomControls(false);
        mwebView.loadUrl("file:///android_asset/www/hyqh/information/openAccountList.html");
        // The client is set after loadUrl. Every link followed from the page loads in this same
        // WebView, and returning true stops the system from handling it.
        mwebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                view.loadUrl(url); //加载新的url
                return true;
            }
        });
    }

    @Override
    protected void createTitleView() {
        super.createTitleView();
        // The title bar's search button is hidden on this screen.
        this.getSearchBtn().setVisibility(View.GONE);
    }

    @Override
    public String getCustomeTitle() {
        return "开户服务";
    }
}
