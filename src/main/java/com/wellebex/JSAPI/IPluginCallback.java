package com.wellebex.JSAPI;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * How a JS API hands its answer back to the page that called it. An implementation takes the kinds of
 * answer it serves; the others do nothing.
 */
public interface IPluginCallback {
    /** The address of the page that made the call. */
    default String getBundleUrl() {
        return null;
    }

    default void onResult(JSONObject result) {
    }

    default void sendSuccessInfoJavascript(JSONObject data) {
    }

    default void sendSuccessInfoJavascript(JSONArray data) {
    }

    default void sendFailInfoJavascript(JSONObject data, String errorCode, String errorExtInfo) {
    }

    default void sendFailInfoJavascript(String errorInfo, String errorCode, String errorNo, String errorExtInfo) {
    }
}
