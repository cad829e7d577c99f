/*
 * Shows an HTML page bundled in the app's assets inside a WebView with JavaScript, DOM storage and
 * app cache enabled. The title bar comes from the base activity with its search button hidden.
 * Links followed inside the page load in the same WebView instead of being handed to another app.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;

public class SoftwareOpenActivity extends AbstractActivity {
   private WebView mwebview;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_software_open);
        mwebview = (WebView) findViewById(R.id.web_view);
        mwebview.getSettings().setJavaScriptEnabled(true);// 启用webview对JavaScript的支持        
        mwebview.getSettings().setDomStorageEnabled(true);   
        mwebview.getSettings().setDisplayZoomControls(false);  
        mwebview.getSettings().setAppCacheEnabled(true);   //通知应用缓存
        // Together with JavaScript enabled above, this lets page scripts open windows such as
        // window.open without a user gesture.
        mwebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);    //设置js可以直接打开窗口，如window.open()，默认为false
        String url = "file:///android_asset/www/hyqh/information/softwareOpen.html";
        mwebview.loadUrl(url);
        mwebview.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }




        });
    }

    @Override
    protected void createTitleView() {
        super.createTitleView();

        // The base title bar carries a search button, which this screen does not use.
        getSearchBtn().setVisibility(View.GONE);
    }

    @Override
    public String getCustomeTitle() {
        return "软件开通";
    }

}
