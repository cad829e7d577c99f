/*
 * Weex module that routes one JavaScript call to a native plugin class chosen by action name.
 * Actions starting with "head." go to a fixed class, and others are resolved through ClassUtil.
 * The new instance first gets a callback that wraps the JS callback, and then the method named
 * after the last dot of the action is invoked with the arguments parsed as JSON. An unresolved
 * class, or a failure while parsing or invoking, is reported back through that callback as a
 * bad-parameter error.
 */
package com.wellebex.jsnative.extend.module;

import android.text.TextUtils;

import com.wellebex.JSAPI.IPluginCallback;
import com.wellebex.JSAPI.JSErrors;
import com.wellebex.jsnative.extend.module.lightJSBridge.LightJSAPICallback;
import com.wellebex.plugin.ClassManager;
import com.wellebex.plugin.ClassUtil;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;
import com.taobao.weex.utils.WXLogUtils;

import org.json.JSONObject;

public class LightJSBridge extends WXModule {

    private String TAG = "LightJSBridge";

    @JSMethod(uiThread = false)
    public void call(String action, String args, JSCallback cb){
        WXLogUtils.d(TAG, "call action = " + action + ",args=" + args);
        // An empty action is only logged, and the callback is never invoked.
        if (TextUtils.isEmpty(action)) {
            WXLogUtils.e(TAG, "param action is null");
            return;
        }

        String clas = null;
        if (action.startsWith("head.")) {
            clas = "com.wellebex.jsnative.extend.module.HeadModule";
        } else {
            clas = ClassUtil.getClassFromName(action);
        }

        if (clas != null) {
            Object obj = ClassManager.newInstance(ClassManager.getClass(clas));
            // The callback is set before the action method is invoked, so it is in place during
            // that call.
            ClassManager.invoke(obj, "setPluginCallback", new Object[]{new LightJSAPICallback(cb, mWXSDKInstance)}, new Class[]{IPluginCallback.class});
            try {
                // Empty args or the literal text "null" become an empty object, so JSONObject
                // parsing succeeds.
                if (TextUtils.isEmpty(args) || args.equals("null")) {
                    args = "{}";
                }
                JSONObject dataJson = new JSONObject(args);
                // Example: "head.setTitle" yields method name "setTitle". An action with no dot
                // keeps its full name, because lastIndexOf returns -1 and substring(0) is the
                // whole string.
                int dotIndex = action.lastIndexOf(".");
                action = action.substring(dotIndex+1);
                ClassManager.invoke(obj, action, new Object[]{dataJson}, new Class[]{JSONObject.class});

            } catch (Exception e) {
                e.printStackTrace();
                new LightJSAPICallback(cb, mWXSDKInstance).sendFailInfoJavascript(null, JSErrors.BAD_PARAM, "call failed: " + action);
            }
        } else {
            new LightJSAPICallback(cb, mWXSDKInstance).sendFailInfoJavascript(null, JSErrors.BAD_PARAM, "no such action: " + action);
        }

    }
}
