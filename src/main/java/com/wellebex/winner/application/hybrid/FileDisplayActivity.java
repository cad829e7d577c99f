/*
 * Builds a WebView in code as the whole screen and loads the "link" extra into it, while the
 * "name" extra, or else "title", gives the screen's title.
 */
package com.wellebex.winner.application.hybrid;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;

/**
 * Shows a document file (extra "link") under its name (extra "name", or "title").
 */
public class FileDisplayActivity extends AbstractActivity {
    private String name;

    @Override
    public void onWellebexCreate(Bundle bundle) {
        name = getIntent().getStringExtra("name");
        if (name == null) {
            name = getIntent().getStringExtra("title");
        }
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String link = getIntent().getStringExtra("link");
        if (link != null) {
            webView.loadUrl(link.startsWith("/") ? "file://" + link : link);
        }
    }

    @Override
    public CharSequence getCustomeTitle() {
        return name == null ? "" : name;
    }
}
