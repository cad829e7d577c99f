/*
 * Exposes create to JS: it parses a JSON string, shows an ActionSheet on the UI thread, and turns
 * the sheet's listener events into maps for the JS callback. A tap gives result "success" with
 * data holding index and message. A dismissal gives "cancel" with null data. Invalid items give
 * "error" with the message as data.
 */
package com.wellebex.jsnative.extend.module.actionsheet;

import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import java.util.HashMap;
import java.util.Map;

public class ActionSheetModule extends WXModule {

    @JSMethod(uiThread = true)
    public void create(String jsonString, final JSCallback callback){
        JSONObject jsonObject = JSONObject.parseObject(jsonString);
        ActionSheet actionSheet = new ActionSheet();
        actionSheet.setActionListener(new ActionSheet.ActionListener() {
            @Override
            public void onSelected(int index, String message) {
                Map<String ,Object > data = new HashMap<>(2);
                data.put("index",index);
                data.put("message",message);

                Map<String, Object> result = new HashMap<>(2);
                result.put("result","success");
                result.put("data",data);
                // invoke, unlike invokeAndKeepAlive, is meant for a single result; the sheet
                // clears its dismiss listener on a tap, so no cancel follows a success.
                callback.invoke(result);
            }

            @Override
            public void onCancel() {
                Map<String, Object> result = new HashMap<>(2);
                result.put("result","cancel");
                result.put("data",null);
                callback.invoke(result);
            }

            @Override
            public void onError(String errorMessage) {
                Map<String, Object> result = new HashMap<>(2);
                result.put("result","error");
                result.put("data",errorMessage);
                callback.invoke(result);
            }
        });
        actionSheet.show(mWXSDKInstance.getContext(), jsonObject);
    }
}
