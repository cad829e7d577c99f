/*
 * Passes each page title the web view reports to the activity that shows the HybridView.
 */
package com.wellebex.hybrid;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Shows the page's title as the host activity's title.
 */
public class HybridChromeClient extends WebChromeClient {
    protected final HybridView hybridView;
    protected final HybridWebView webView;

    public HybridChromeClient(HybridView hybridView, HybridWebView webView) {
        this.hybridView = hybridView;
        this.webView = webView;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // Skipped when the view is not in an activity or the page gave no title.
        if (hybridView.getActivity() != null && title != null) {
            hybridView.getActivity().setTitle(title);
        }
    }
}
