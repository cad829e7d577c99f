/*
 * Adapts a Weex JSCallback to IPluginCallback, so plugin results reach JS as an envelope with an
 * "info" object and an optional "data". Each send method builds the envelope with org.json,
 * reparses its text into a fastjson JSONObject for the Weex bridge, and delivers it with
 * invokeAndKeepAlive. Success sets error_code "0"; failures carry error_code, error_no, error_info
 * and error_extinfo.
 */
package com.wellebex.jsnative.extend.module.lightJSBridge;

import com.alibaba.fastjson.JSON;
import com.wellebex.JSAPI.IPluginCallback;
import com.wellebex.JSAPI.JSErrors;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.bridge.JSCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LightJSAPICallback implements IPluginCallback{

    private JSCallback mCallback;
    private String bundleUrl = null;

    public LightJSAPICallback(JSCallback callback){
        mCallback = callback;
    }

    /**
     * Records the page URL of the given instance; after the one-argument constructor, getBundleUrl
     * returns null.
     */
    public LightJSAPICallback(JSCallback callback,WXSDKInstance instance){
        this(callback);
        bundleUrl = instance.getBundleUrl();
    }

    public JSCallback getJSCallback() {
        return mCallback;
    }



    /**
     * 获取当前插件回调所在页面Url
     */
    @Override
    public String getBundleUrl() {
        return bundleUrl;
    }

    @Override
    public void sendSuccessInfoJavascript(JSONObject obj) {

        JSONObject jsObj = new JSONObject();
        JSONObject infoObj = new JSONObject();
        try {
            infoObj.put("error_code", "0");
            infoObj.put("error_message", "success");
            jsObj.put("info", infoObj);
            // A null or empty object leaves out "data", so an empty result sends only the info
            // object.
            if (obj != null && !obj.toString().equals("{}")) {
                jsObj.put("data", obj);
            }
            // Reparsing the org.json text converts the envelope into the fastjson type the
            // callback takes; with a null mCallback the result is dropped.
            if (mCallback != null) {
                com.alibaba.fastjson.JSONObject jb = JSON.parseObject(jsObj.toString());
                // The JS callback stays usable for later results.
                mCallback.invokeAndKeepAlive(jb);
            }

        } catch (Exception e) {
            // Any failure here, including a fastjson parse error, is only printed, and JS receives
            // nothing.
            e.printStackTrace();
        }

    }

    @Override
    public void sendSuccessInfoJavascript(JSONArray obj) {

        JSONObject jsObj = new JSONObject();
        JSONObject infoObj = new JSONObject();
        try {
            infoObj.put("error_code", "0");
            infoObj.put("error_message", "success");
            jsObj.put("info", infoObj);
            // Only null is left out here; an empty array is still sent as "data".
            if (obj != null) {
                jsObj.put("data", obj);
            }
            if (mCallback != null) {
                com.alibaba.fastjson.JSONObject jb = JSON.parseObject(jsObj.toString());
                mCallback.invokeAndKeepAlive(jb);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送失败信息给js
     *
     * @param obj
     * @param errorCode
     * @param error_extinfo
     */
    @Override
    public void sendFailInfoJavascript(JSONObject obj, String errorCode,
                                       String error_extinfo) {
        JSONObject jsObj = new JSONObject();
        JSONObject infoObj = new JSONObject();
        try {
            // The same code fills error_code and error_no, and error_info is looked up from
            // JSErrors.ERROR_MAP; no "data" is sent on failure.
            infoObj.put("error_code", errorCode);
            infoObj.put("error_no", errorCode);
            infoObj.put("error_info", JSErrors.ERROR_MAP.get(errorCode));
            infoObj.put("error_extinfo", error_extinfo);
            jsObj.put("info", infoObj);
            if (mCallback != null) {
                com.alibaba.fastjson.JSONObject jb = JSON.parseObject(jsObj.toString());
                mCallback.invokeAndKeepAlive(jb);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 发送失败信息给js
     *
     * @param error_info
     * @param error_code
     * @param error_no
     * @param error_extinfo
     */
    @Override
    public void sendFailInfoJavascript(String error_info,
                                       String error_code, String error_no, String error_extinfo) {
        JSONObject jsObj = new JSONObject();
        JSONObject infoObj = new JSONObject();
        try {
            // Here every field comes from the caller, so error_no may differ from error_code.
            infoObj.put("error_code", error_code);
            infoObj.put("error_no", error_no);
            infoObj.put("error_info", error_info);
            infoObj.put("error_extinfo", error_extinfo);
            jsObj.put("info", infoObj);
            if (mCallback != null) {
                com.alibaba.fastjson.JSONObject jb = JSON.parseObject(jsObj.toString());
                mCallback.invokeAndKeepAlive(jb);
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

}
