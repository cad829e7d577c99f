package com.wellebex.winner.application.hsactivity.home.components;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.wellebex.winner.R;

/**
 * Activity that shows one fixed web page in a WebView. Settings are applied once in onCreate, and
 * the page is loaded in onResume, so it reloads each time the screen comes back.
 */
public class ShangCheng extends Activity {

    private WebView webView;
    private static final String URL = "http://shop.portal.example/hytqh-front/model-fundStory/homePage.html";

    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.html_activity);

        webView = (WebView) findViewById(R.id.help_contents);
        WebSettings settings = webView.getSettings();

        webView.setWebChromeClient(new WebChromeClient());
        // With a WebViewClient set, followed links load inside this WebView instead of going to an
        // outside browser.
        webView.setWebViewClient(new WebViewClient());
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setDisplayZoomControls(false);
        settings.setLoadWithOverviewMode(true);

    }

    @Override
    protected void onResume () {
        super.onResume();
        // Called on every resume, so any in-page navigation is lost when the user returns.
        webView.loadUrl(URL);
    }
}
