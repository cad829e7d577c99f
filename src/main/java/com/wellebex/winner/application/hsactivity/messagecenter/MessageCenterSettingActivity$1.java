/*
 * Parses the JSON array body of a successful OkHttp response into setting records and sorts each
 * one into the activity's oneDate, twoDate or threeDate list by its msg_type, then posts message 0
 * to mHandler. The lists are only appended to here, so a repeated call adds a second copy of every
 * entry. The switch listeners later read these lists by fixed index.
 */
package com.wellebex.winner.application.hsactivity.messagecenter;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class MessageCenterSettingActivity$1 implements Callback
{
    final MessageCenterSettingActivity activity;

    MessageCenterSettingActivity$1(final MessageCenterSettingActivity activity) {
        this.activity = activity;
    }
    
    /**
     * Does nothing, so on a transport error the lists stay as they were and mHandler gets no
     * message.
     */
    @Override
    public void onFailure(final Call call, final IOException ex) {
    }
    
    @Override
    public void onResponse(final Call call, final Response response) throws IOException {
        // An unsuccessful status skips parsing and the handler message, but still reaches close
        // below.
        if (response.isSuccessful()) {
            final String body = response.body().string();
            try {
                final JSONArray parseArray = JSONArray.parseArray(body);
                for (int n = 0; n < parseArray.size(); ++n) {
                    final JSONObject jsonObject = (JSONObject)parseArray.get(n);
                    final String msgType = jsonObject.getString("msg_type");
                    final String msgSubType = jsonObject.getString("msg_sub_type");
                    final String msgTypeName = jsonObject.getString("msg_type_name");
                    // Missing keys come back as null strings and are stored as null.
                    final String setFlag = jsonObject.getString("set_flag");
                    // Sort the settings into the list of their message type
                    if ("1".equals(msgType)) {
                        final MessageCerterSetttingData messageCerterSetttingData = new MessageCerterSetttingData(msgType, msgSubType, msgTypeName, setFlag);
                        this.activity.oneDate.add(messageCerterSetttingData);
                    }
                    // Example: an item with msg_type "2" goes only to twoDate, while "4" or a null
                    // msg_type passes none of the three tests and is dropped.
                    if ("2".equals(msgType)) {
                        final MessageCerterSetttingData messageCerterSetttingData = new MessageCerterSetttingData(msgType, msgSubType, msgTypeName, setFlag);
                        this.activity.twoDate.add(messageCerterSetttingData);
                    }
                    if ("3".equals(msgType)) {
                        final MessageCerterSetttingData messageCerterSetttingData = new MessageCerterSetttingData(msgType, msgSubType, msgTypeName, setFlag);
                        this.activity.threeDate.add(messageCerterSetttingData);
                    }
                }
                // Sent once, after the whole array is added; a JSONException skips it and leaves
                // any items already added in place.
                this.activity.mHandler.sendEmptyMessage(0);
            }
            catch (JSONException exception) {
                exception.printStackTrace();
            }
        }
        response.close();
    }
}
