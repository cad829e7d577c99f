/*
 * Client that WinnerWebView installs. A load error switches the owning view to its error overlay,
 * and an SSL error cancels the load. Links are routed by address: some go to another screen, the
 * back address closes the activity, and the rest load in place.
 */
package com.wellebex.winner.application.hsactivity.hybird;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.wellebex.winner.tools.ForwardUtils;

public class WinnerWebViewClient extends WebViewClient {

    private Context context;
    private WinnerWebView webView;

    public WinnerWebViewClient(Context context, WinnerWebView webView) {
        this.context = context;
        this.webView = webView;
    }


    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode,
                                String description, String failingUrl) {
        webView.loadPage(WinnerWebView.ERROR_MARKER);
    }

    @Override
    public void onReceivedSslError(WebView view,
                                   SslErrorHandler handler, SslError error) {
        // cancel() stops the load rather than proceeding past the certificate error.
        handler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url == null) {
            return super.shouldOverrideUrlLoading(view, "");
        } else if(url.startsWith("http://203.0.113.20/operation_web/view")){
            Intent intent = new Intent();
            intent.putExtra("url", url);
            ForwardUtils.forward(context, "1-18-5", intent);
            return true;
        } else if(url.equals("http://app.back.example/")){
            ((Activity) context).finish();
            return true;
        }
        // Any other link falls to the default handling, which lets the WebView load it in place.
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
    }


}
