/*
 * Holds actions meant to be called from page script: opening a URL in another screen, and signing
 * out by wiping WebView cookies before showing the app's exit dialog. The context given at
 * construction serves both, and exitApp needs it to be an Activity.
 */
package com.wellebex.winner.application.hsactivity.hybird;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.tools.ForwardUtils;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("UseSparseArrays")
public class JsFunction {

    private Context mContext;
    private Map<Integer, String> jsCallbackMap;
    /**
     * -1 means no request event is pending; forward returns early for any other value.
     */
    private int requestEventId = -1;


    public JsFunction(Context context) {
        mContext = context;
    }

    public void forward(String action) {

        if (requestEventId != -1)
            return;
    }


    private void regJsCallBack(int eventId, String callback) {
        if (jsCallbackMap == null) {
            // The callback map is created on first registration, sized for a handful of entries.
            jsCallbackMap = new HashMap<Integer, String>(5);
        }
        jsCallbackMap.put(eventId, callback);
    }

    public void forwardUrl(String url){
        Intent intent=new Intent();
        intent.putExtra("url",url);
        // The URL travels as the url extra, handed to ForwardUtils with the id "1-92".
        ForwardUtils.forward(mContext, "1-92", intent);
    }

    public void exitApp(){
        // CookieSyncManager.getInstance fails unless createInstance has run first, so this order
        // matters; sync then pushes the cleared cookie store out before the exit dialog appears.
        CookieSyncManager.createInstance(mContext);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();
        WinnerApplication.getInstance().showExitDialog((Activity)mContext);
    }

}
