/*
 * Forwards a web view's load decision from JS to the matching WXWebEx component of this Weex
 * instance. The map's "ref" selects the component, and its "url" gives the address. When consumed
 * is true and the url is non-empty, that url is passed first. In every case that reaches the
 * component, a call with a null url follows.
 */
package com.wellebex.jsnative.extend.module;

import android.text.TextUtils;

import com.wellebex.jsnative.extend.component.WXWebEx;
import com.taobao.weex.WXSDKManager;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.module.WXWebViewModule;

import java.util.Map;

public class WXWebViewModuleEx extends WXWebViewModule{

    @JSMethod
    public void shouldStartLoad(Map response, boolean consumed) {

        String myRef = "";
        if(response != null && response.containsKey("ref")){
            myRef = (String)response.get("ref");
        }
        WXComponent component = WXSDKManager.getInstance().getWXRenderManager().getWXComponent(mWXSDKInstance.getInstanceId(),myRef);
        // Any other component type, or no component found, ends the call without effect.
        if (!(component instanceof WXWebEx)) {
            return;
        }

        if(response != null && response.containsKey("url")){
            String myUrl = (String) response.get("url");
            if(!TextUtils.isEmpty(myUrl)){
                if(consumed){
                    ((WXWebEx)component).shouldOverrideUrl(myUrl,consumed);
                }
            }
        }

        ((WXWebEx)component).shouldOverrideUrl(null,consumed);
    }

}
