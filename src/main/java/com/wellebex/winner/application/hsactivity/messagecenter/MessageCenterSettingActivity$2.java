/*
 * Reloads the activity's mMessageCerterMsgTypeDate list from the JSON array body of an OkHttp
 * response, building one record per element from msg_type, msg_sub_type, is_order and is_push,
 * then posts message 2 to mHandler. Unlike the settings parser, it replaces the list contents
 * rather than adding to them.
 */
package com.wellebex.winner.application.hsactivity.messagecenter;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class MessageCenterSettingActivity$2 implements Callback
{
    final MessageCenterSettingActivity activity;

    MessageCenterSettingActivity$2(final MessageCenterSettingActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onFailure(final Call call, final IOException ex) {
    }
    
    @Override
    public void onResponse(final Call call, final Response response) throws IOException {
        // Cleared before the status check, so an unsuccessful response leaves the list empty, and
        // a repeated call never doubles the entries.
        this.activity.mMessageCerterMsgTypeDate.clear();
        if (response.isSuccessful()) {
            final String body = response.body().string();
            try {
                final JSONArray parseArray = JSONArray.parseArray(body);
                for (int n = 0; n < parseArray.size(); ++n) {
                    final JSONObject jsonObject = (JSONObject)parseArray.get(n);
                    final String msgType = jsonObject.getString("msg_type");
                    final String msgSubType = jsonObject.getString("msg_sub_type");
                    // A missing key gives a null string, which is stored as is.
                    final String isOrder = jsonObject.getString("is_order");
                    final String isPush = jsonObject.getString("is_push");
                    final MessageCerterMsgTypeDate messageCerterMsgTypeDate = new MessageCerterMsgTypeDate(msgType, msgSubType, isOrder, isPush);
                    this.activity.mMessageCerterMsgTypeDate.add(messageCerterMsgTypeDate);
                }
                // Sent only after every element is added; a JSONException leaves a partly filled
                // list and no message.
                this.activity.mHandler.sendEmptyMessage(2);
            }
            catch (JSONException exception) {
                exception.printStackTrace();
            }
        }
        response.close();
    }
}
