/*
 * Opens a page through GmuManager on the UI thread by appending the JS-supplied start page to a
 * gmu web address.
 */
package com.wellebex.jsnative.extend.module;

import com.wellebex.gmubase.manager.GmuManager;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXModule;

public class WebgmuModule extends WXModule {

    @JSMethod(uiThread = true)
    public void openWebView(String startPage){
        GmuManager.getInstance().openGmu(mWXSDKInstance.getContext(), "gmu://web?startPage=" + startPage, null, null);
    }

}
