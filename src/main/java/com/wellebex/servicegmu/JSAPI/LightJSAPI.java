/*
 * Turns a request from the JavaScript side, given as a JSON object, into a signed HTTP call made
 * through RpcManager, and reports the result back through an IPluginCallback. handleRequest first
 * checks "path" and "method". It then gathers the optional "headers", "data" and "contentType"
 * fields and hands them to postSigned or getSigned along with a StringCallback. Results come back
 * either through that callback's onResponse or onError, or, for exceptions thrown while starting
 * the call, through the surrounding catch. Each of these paths reports through
 * sendSuccessInfoJavascript or sendFailInfoJavascript, but only when a callback has been set.
 */
package com.wellebex.servicegmu.JSAPI;

import android.text.TextUtils;
import android.util.Log;

import com.wellebex.JSAPI.IPluginCallback;
import com.wellebex.servicegmu.RpcManager;
import com.wellebex.servicegmu.rpc.callback.StringCallback;

import okhttp3.Call;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LightJSAPI {



    /**
     * Shared by every request and by the anonymous callbacks, which read this field only when the
     * result arrives. Replacing it while a call is pending therefore sends that call's result to
     * the new receiver, and setting it to null drops the result.
     */
    IPluginCallback callback = null;

    public void setPluginCallback(IPluginCallback callback) {
        this.callback = callback;
    }

    //处理API请求
    public void handleRequest(JSONObject object) {
        // Checks run in a fixed order and stop at the first problem. A missing path or method
        // gives code 10001, and a malformed one gives 10002. Failures at this stage always pass
        // null as the first argument.
        if (object == null || !object.has("path"))//参数校验
        {
            if (callback != null)
                callback.sendFailInfoJavascript(null, "10001", "缺少必要的参数:[path]");
            return;
        }

        if (!object.has("method"))//参数校验
        {
            if (callback != null)
                callback.sendFailInfoJavascript(null, "10001", "缺少必要的参数:[method]");
            return;
        }

        String path = object.optString("path", "").trim();
        // The contains check rejects single-segment values such as "user" before any splitting is
        // done.
        if (TextUtils.isEmpty(path) || !path.contains("/")) {
            if (callback != null) //参数格式不对
                callback.sendFailInfoJavascript(null, "10002", "参数格式不正确:[path]");
            return;
        }

        // split drops trailing empty strings but keeps a leading one. So "user/info" and "/info"
        // both give two parts and pass, while "a/b/c" (three parts) and "a/" (one part) are
        // rejected.
        String[] reqPath = path.split("/"); //path应为 XXX/XXX 两段形式
        if (reqPath == null || reqPath.length != 2) { //参数格式不对
            if (callback != null)
                callback.sendFailInfoJavascript(null, "10002", "参数格式不正确:[path]");
            return;
        }

        String method = object.optString("method");
        // The match ignores case, so "POST" or "Get" are accepted. The lowered value is compared
        // again further down to choose the branch.
        if (TextUtils.isEmpty(method) || (!method.toLowerCase().equals("post") && !method.toLowerCase().equals("get"))) { //参数格式不对
            if (callback != null) {
                callback.sendFailInfoJavascript(null, "10002", "参数格式不正确:[method]");
            }
            return;
        }


        // optJSONObject gives null when "data" is missing or is not an object, and that null is
        // passed straight on to RpcManager.
        JSONObject paramsObj = object.optJSONObject("data");

        // Headers are copied one name at a time as strings. If reading one throws a JSONException,
        // the loop stops, the headers copied so far are kept, and the request still goes out.
        Map<String, String> header = new HashMap<>();
        try {
            if (object.has("headers")) {
                JSONObject headersObj = object.optJSONObject("headers");
                if (headersObj != null) {
                    Iterator keys = headersObj.keys();
                    while (keys.hasNext()) {
                        String name = keys.next().toString();
                        header.put(name, headersObj.getString(name));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String contentTypeValue = "application/json";
        // Only the exact, case-sensitive value "application/x-www-form-urlencoded" changes the
        // content type. Any other value, including one with a charset suffix, keeps the JSON
        // default.
        if (object.has("contentType") && "application/x-www-form-urlencoded".equals(object.optString("contentType"))) {
            contentTypeValue = "application/x-www-form-urlencoded";
        }


        if (method.toLowerCase().equals("post")) {
            try {
                // The StringCallback receives the result of the call later, through onError or
                // onResponse.
                RpcManager.postSigned(path,contentTypeValue, header, paramsObj, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        try {
                            // A message of the form "err_json:{...}" carries a server error
                            // object. The prefix is cut off, and the fields error_info,
                            // error_code, error_no and error_extinfo are passed on. optString
                            // turns any missing field into an empty string.
                            if (e != null && e.getMessage() != null && e.getMessage().startsWith("err_json:")) { //err_json开头时其后为含error_info, error_code, error_no的json
                                String errmsg = e.getMessage().substring("err_json:".length(), e.getMessage().length());

                                if (callback != null) {
                                    JSONObject errJsonObj = null;
                                    try {
                                        errJsonObj = new JSONObject(errmsg);
                                    } catch (JSONException e1) {
                                        // If the text after the prefix is not valid JSON,
                                        // errJsonObj stays null, and the full message is reported
                                        // as 10004 below.
                                        e1.printStackTrace();
                                    }

                                    if (errJsonObj != null) //json处理成功
                                        callback.sendFailInfoJavascript(errJsonObj.optString("error_info"), errJsonObj.optString("error_code"), errJsonObj.optString("error_no"), errJsonObj.optString("error_extinfo"));
                                    else
                                        callback.sendFailInfoJavascript(null, "10004", "API内部错误:[" + e.getMessage() + "]");
                                }
                            } else {
                                // A null exception is reported with "unknown" in place of its
                                // message.
                                if (callback != null)
                                    callback.sendFailInfoJavascript(null, "10004", "API内部错误:[" + (e != null ? e.getMessage() : "unknown") + "]");
                            }
                        } catch (Exception ex) {
                            // Any exception raised while building or sending the reports above
                            // lands here and is reported as 10004 with that exception's own
                            // message.
                            if (callback != null)
                                callback.sendFailInfoJavascript(null, "10004", "API内部错误:[" + ex.getMessage() + "]");
                            ex.printStackTrace();
                        }

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // TextUtils.isEmpty also treats a null response as empty. Such a response
                        // counts as success and is reported as an empty JSON object, not as a
                        // failure.
                        if (!TextUtils.isEmpty(response)) {
                            try {
                                JSONObject resJsonObj = new JSONObject(response);
                                if (callback != null)
                                    callback.sendSuccessInfoJavascript(resJsonObj);
                            } catch (JSONException e) {
                                // A non-empty body that does not parse as a JSON object is logged
                                // and reported as 10004.
                                Log.e("LightJSAPI", "rpc.call response JSONException:" + e.getMessage());

                                if (callback != null)
                                    callback.sendFailInfoJavascript(null, "10004", "API内部错误:[" + e.getMessage() + "]");
                            }
                        } else {
                            if (callback != null)
                                callback.sendSuccessInfoJavascript(new JSONObject());
                        }
                    }
                });
            } catch (Exception e) {
                // Catches exceptions thrown while starting the call, before any callback runs.
                // They are mapped with the same err_json and 10004 rules as onError.
                Log.e("LightJSAPI", "rpc.call Exception:" + e.getMessage());
                if (e.getMessage() != null && e.getMessage().startsWith("err_json:")) {
                    String errmsg = e.getMessage().substring("err_json:".length(), e.getMessage().length());
                    if (callback != null) {
                        JSONObject errJsonObj = null;
                        try {
                            errJsonObj = new JSONObject(errmsg);
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                        // The 4-argument form is used only when the suffix parsed as JSON.
                        // Otherwise the 3-argument 10004 form carries the raw message.
                        if (errJsonObj != null) {//json处理成功
                            callback.sendFailInfoJavascript(errJsonObj.optString("error_info"), errJsonObj.optString("error_code"), errJsonObj.optString("error_no"), errJsonObj.optString("error_extinfo"));
                        } else
                            callback.sendFailInfoJavascript(null, "10004", "API内部错误:[" + e.getMessage() + "]");
                    }
                } else {
                    // Exceptions without the err_json prefix, including those with a null message,
                    // are reported as 10004, with the message text placed in the brackets.
                    if (callback != null)
                        callback.sendFailInfoJavascript(null, "10004", "API内部错误:[" + e.getMessage() + "]");
                }
            }
        }

        else if (method.toLowerCase().equals("get")) {
            try {
                // The error and response mapping is the same as in the POST branch. In this call
                // the headers map comes before the content type in the argument list.
                RpcManager.getSigned(path, header, contentTypeValue, paramsObj, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        try {
                            // Same err_json handling as the POST onError: strip the prefix, parse
                            // the rest, and forward the four error fields.
                            if (e != null && e.getMessage() != null && e.getMessage().startsWith("err_json:")) { //err_json开头时其后为含error_info, error_code, error_no的json
                                String errmsg = e.getMessage().substring("err_json:".length(), e.getMessage().length());

                                if (callback != null) {
                                    JSONObject errJsonObj = null;
                                    try {
                                        errJsonObj = new JSONObject(errmsg);
                                    } catch (JSONException e1) {
                                        e1.printStackTrace();
                                    }

                                    if (errJsonObj != null) //json处理成功
                                        callback.sendFailInfoJavascript(errJsonObj.optString("error_info"), errJsonObj.optString("error_code"), errJsonObj.optString("error_no"), errJsonObj.optString("error_extinfo"));
                                    else
                                        callback.sendFailInfoJavascript(null, "10004", "API内部错误:[" + e.getMessage() + "]");
                                }
                            } else {
                                // Any other error, or a null exception, becomes a 10004 failure.
                                if (callback != null)
                                    callback.sendFailInfoJavascript(null, "10004", "API内部错误:[" + (e != null ? e.getMessage() : "unknown") + "]");
                            }
                        } catch (Exception ex) {
                            if (callback != null)
                                callback.sendFailInfoJavascript(null, "10004", "API内部错误:[" + ex.getMessage() + "]");
                            ex.printStackTrace();
                        }

                    }
                    @Override
                    public void onResponse(String response, int id) {
                        // As with POST, an empty or null body is reported as success with an empty
                        // JSON object.
                        if (!TextUtils.isEmpty(response)) {
                            try {
                                JSONObject resJsonObj = new JSONObject(response);
                                if (callback != null)
                                    callback.sendSuccessInfoJavascript(resJsonObj);
                            } catch (JSONException e) {
                                // A body that cannot be parsed is logged and then reported as
                                // 10004.
                                Log.e("LightJSAPI", "rpc.call response JSONException:" + e.getMessage());

                                if (callback != null)
                                    callback.sendFailInfoJavascript(null, "10004", "API内部错误:[" + e.getMessage() + "]");
                            }
                        } else {
                            if (callback != null)
                                callback.sendSuccessInfoJavascript(new JSONObject());
                        }
                    }
                });
            } catch (Exception e) {
                // Handles exceptions thrown while getSigned starts the call, using the same rules
                // as the POST outer catch.
                Log.e("LightJSAPI", "rpc.call Exception:" + e.getMessage());
                if (e.getMessage() != null && e.getMessage().startsWith("err_json:")) {
                    String errmsg = e.getMessage().substring("err_json:".length(), e.getMessage().length());
                    if (callback != null) {
                        JSONObject errJsonObj = null;
                        try {
                            errJsonObj = new JSONObject(errmsg);
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                        // Forwarded only when the text after "err_json:" parsed. Otherwise the
                        // whole message is reported as 10004.
                        if (errJsonObj != null) {//json处理成功
                            callback.sendFailInfoJavascript(errJsonObj.optString("error_info"), errJsonObj.optString("error_code"), errJsonObj.optString("error_no"), errJsonObj.optString("error_extinfo"));
                        } else
                            callback.sendFailInfoJavascript(null, "10004", "API内部错误:[" + e.getMessage() + "]");
                    }
                } else {
                    // With no prefix, the exception's message is wrapped as a 10004 failure.
                    if (callback != null)
                        callback.sendFailInfoJavascript(null, "10004", "API内部错误:[" + e.getMessage() + "]");
                }
            }
        }

    }
}
