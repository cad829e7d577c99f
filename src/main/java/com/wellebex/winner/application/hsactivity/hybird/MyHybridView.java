/*
 * Extends HybridView so that navigating to an empty address or to the fixed back address closes
 * the hosting activity instead of loading a page. isBackLocation makes the check, and the client
 * installed in init applies it; every other link goes to HybridWebViewClient.
 */
package com.wellebex.winner.application.hsactivity.hybird;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.wellebex.hybrid.HybridChromeClient;
import com.wellebex.hybrid.HybridView;
import com.wellebex.hybrid.HybridWebView;
import com.wellebex.hybrid.HybridWebViewClient;

public class MyHybridView extends HybridView {

    /**
     * Must be an Activity, because the client casts it in order to finish it.
     */
    Context context;

    public MyHybridView(Context context) {
        super(context);
        this.context=context;
    }


    public MyHybridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
    }

    final boolean isBackLocation(String url) {
        // Null and empty URLs count as a back request, and the back address is compared ignoring
        // case.
        if (TextUtils.isEmpty(url)) {
            return true;
        } else if ("http://app.back.example/"
                .equalsIgnoreCase(url)) {
            return true;
        }


        return false;
    }


    @Override
    public void init(HybridWebView webView, HybridWebViewClient client, HybridChromeClient chromeClient) {
        // A new client built on this view and webView is passed up in place of the client
        // argument.
        super.init(webView, new HybridWebViewClient(this, webView){

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (isBackLocation(url)) {
                    ((Activity)MyHybridView.this.context).finish();
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        }, chromeClient);

    }


}
