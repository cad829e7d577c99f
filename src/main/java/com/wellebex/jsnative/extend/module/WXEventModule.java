package com.wellebex.jsnative.extend.module;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.wellebex.gmubase.manager.GmuManager;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXModule;

import java.net.URLEncoder;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class WXEventModule extends WXModule {

    private static final String WEEX_ACTION = "com.wellebex.android.intent.action.WEEX";
    private static final String WEEX_CATEGORY = "com.wellebex.android.intent.category.WEEX";
    private static final String KEY_JSON_START_PAGE = "startPage";
    /**
     * These are the keys openNative writes for native pages. Several differ from the JS option
     * names; for example, preClosePrice becomes pre_close_price.
     */
    private static final String KEY_QII_FIELDS = "key_qii_fields";
    private static final String KEY_QII_SORTING_FIELD = "key_qii_sorting_field";
    private static final String KEY_QII_SORTING_ORDER_TYPE = "qii_sorting_order_type";
    private static final String KEY_QII_SORTING_MARKET_TYPE = "qii_sorting_market_type";
    private static final String KEY_STOCK_SPECIAL_MARKET = "special_market";
    private static final String KEY_STOCK_FALL_COUNT = "fallCount";
    private static final String KEY_STOCK_FLAT_COUNT = "flatCount";
    private static final String KEY_STOCK_RISE_COUNT = "riseCount";
    private static final String KEY_STOCK_PRE_CLOSE_PRICE = "pre_close_price";
    private static final String KEY_STOCKCODE = "stockCode";
    private static final String KEY_STOCKNAME = "stockName";
    private static final String KEY_STOCK_TYPE = "stocktype";

    @JSMethod(uiThread = true)
    public void openURL(String url, String options) {
        // An empty url does nothing, and no event is fired.
        if (TextUtils.isEmpty(url))
            return;
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        StringBuilder startUrl = new StringBuilder();
        if(TextUtils.equals("http", scheme)
                ||TextUtils.equals("https", scheme)
                ||TextUtils.equals("file", scheme)){
            startUrl.append(url);
        }else {
            startUrl.append(url);
        }
        try {
            String pageName = "jsnative";
            JSONObject optionsObj = null;
            // Malformed options are logged and left null, so the page opens with no options on the
            // portrait host.
            if(!TextUtils.isEmpty(options)){
                try {
                    optionsObj = new JSONObject(options);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // A landscape value that is not a boolean throws. The outer catch then skips
                // openGmu, but the event below is still fired.
                if(null != optionsObj && optionsObj.has("landscape") && optionsObj.getBoolean("landscape"))
                    pageName = "jsnativeLandscape";
            }
            //open new page;
            GmuManager.getInstance().openGmu(mWXSDKInstance.getContext(), "gmu://"+pageName+ "?startPage=" + URLEncoder.encode(startUrl.toString())
                    , optionsObj, null);

        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        // The event carries three fixed string parameters and is checked for after any non-empty
        // url, including after a JSON failure.
        if (mWXSDKInstance.checkModuleEventRegistered("event", this)) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("param1", "param1");
            params.put("param2", "param2");
            params.put("param3", "param3");
            mWXSDKInstance.fireModuleEvent("event", this, params);
        }
    }

    /**
     * 跳转到原生模块
     * @param function
     * @param optionsObj
     */
    @JSMethod(uiThread = true)
    public void openNative(String function, String optionsObj) {
        // An empty function name does nothing, and no event is fired.
        if(TextUtils.isEmpty(function))
            return;
        // When optionsObj is empty, optMap stays empty and bundle stays null, so the page opens
        // with an empty options object and no bundle.
        com.alibaba.fastjson.JSONObject optMap = new com.alibaba.fastjson.JSONObject();
        Bundle  bundle = null;
        JSONObject optionsMap = new JSONObject();
        if(!TextUtils.isEmpty(optionsObj)) {
            // fastjson throws on malformed text, and nothing in this method catches that
            // exception.
            com.alibaba.fastjson.JSONObject options = JSON.parseObject(optionsObj);
            if(function.equals("futurerank")) {//期货前端排行榜
                // futurerank options go only into the Bundle. optMap stays empty, so the route
                // gets an empty options object.
                bundle = new Bundle();
                if(options.containsKey("title")){
                    bundle.putString("title",options.getString("title"));
                }
                // relatedIndex is always put in the Bundle, and it is an empty string when the
                // option is absent.
                if(options.containsKey("relatedIndex"))
                    bundle.putString("relatedIndex", options.getString("relatedIndex"));
                else
                    bundle.putString("relatedIndex", "");
                if(options.containsKey("sortId")){
                    // Sort ids are upper-cased; for example, "px" becomes "PX".
                    bundle.putString(KEY_QII_SORTING_FIELD, options.getString("sortId").toUpperCase());
                }
                if (options.containsKey("fields")) {
                    // The JSON array is copied element by element into a String[], because a
                    // Bundle stores string arrays, not JSON arrays.
                    JSONArray fields = options.getJSONArray("fields");
                    int length = fields.size();
                    String[] fieldsArray = new String[length];
                    for (int i = 0; i < length; i++) {
                        fieldsArray[i] = fields.getString(i);
                    }
                    bundle.putStringArray(KEY_QII_FIELDS, fieldsArray);
                }
                // The order type, fund flag and special-tags flag are always set to fixed values.
                bundle.putString(KEY_QII_SORTING_ORDER_TYPE, "1");
                bundle.putString("isFromFund", "true");
                bundle.putBoolean("showSpecialTags", true);
                if(options.containsKey("market")){
                    // A single market string is wrapped as a one-element array.
                    bundle.putStringArray(KEY_QII_SORTING_MARKET_TYPE, new String[]{options.getString("market")});
                }
            } else {
                // For these two list pages, only the keys below are copied, some under new names,
                // and every other key is dropped.
                if(function.equals("block_stocks") || function.equals("stock_rank")) {//板块、股票列表排行 block_rank
                    if(options.containsKey("title")){
                        optMap.put("title", options.getString("title"));
                    }
                    if(options.containsKey("specialMarker")){
                        if(function.equals("block_stocks")) {
                            //板块排行中传的特殊市场的key是special_market
                            optMap.put(KEY_STOCK_SPECIAL_MARKET, options.getString("specialMarker"));
                        } else {
                            optMap.put("specialMarker", options.getString("specialMarker"));
                        }
                    }
                    if(options.containsKey("sortId")){
                        if(function.equals("block_rank")) {
                            optMap.put("sortIds_", options.getString("sortId").toUpperCase());
                        } else {
                            optMap.put("sortId", options.getString("sortId").toUpperCase());
                        }
                    }

                    if(options.containsKey("markets")){
                        if(function.equals("block_rank")) {
                            optMap.put("markets_block", options.getJSONArray("markets"));
                        } else {
                            optMap.put("markets", options.getJSONArray("markets"));
                        }
                    }

                    if(options.containsKey("orderType")){
                        if(function.equals("block_rank")) {
                            optMap.put("orderType_", options.getString("orderType"));
                        } else {
                            optMap.put("orderType", options.getString("orderType"));
                        }
                    }
                    if(options.containsKey("block")){
                        optMap.put("block", options.getJSONObject("block"));
                    }
                    if(options.containsKey("stockCode")){
                        optMap.put(KEY_STOCKCODE, options.getString("stockCode"));
                    }
                    if(options.containsKey("stockName")){
                        optMap.put(KEY_STOCKNAME, options.getString("stockName"));
                    }
                    if(options.containsKey("codeType")){
                        optMap.put(KEY_STOCK_TYPE, options.getString("codeType"));
                    }
                    if(options.containsKey("fallCount")){
                        optMap.put(KEY_STOCK_FALL_COUNT, options.getString("fallCount"));
                    }
                    if(options.containsKey("flatCount")){
                        optMap.put(KEY_STOCK_FLAT_COUNT, options.getString("flatCount"));
                    }
                    if(options.containsKey("riseCount")){
                        optMap.put(KEY_STOCK_RISE_COUNT, options.getString("riseCount"));
                    }
                    if(options.containsKey("preClosePrice")){
                        optMap.put(KEY_STOCK_PRE_CLOSE_PRICE, options.getString("preClosePrice"));
                    }
                    if(options.containsKey("startPage")){
                        optMap.put("startPage", options.getString("startPage"));//跳转首页时传
                    }
                } else {
                    // Any other function receives the parsed options object unchanged.
                    optMap = options;
                }
            }
            if(options.containsKey("pageId") && !TextUtils.isEmpty(options.getString("pageId")))
                function = function+ "#" + options.getString("pageId");
        }
        try {
            // The fastjson result is serialized and reparsed into an org.json object because
            // openGmu takes that type. If that fails, optionsMap stays the empty object created
            // above.
            optionsMap = new JSONObject(optMap.toJSONString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //open new page;
        GmuManager.getInstance().openGmu(mWXSDKInstance.getContext(), "gmu://"+ function
                , optionsMap, bundle);
        // This is the same event as in openURL, fired after openGmu returns.
        if (mWXSDKInstance.checkModuleEventRegistered("event", this)) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("param1", "param1");
            params.put("param2", "param2");
            params.put("param3", "param3");
            mWXSDKInstance.fireModuleEvent("event", this, params);
        }
    }
}
