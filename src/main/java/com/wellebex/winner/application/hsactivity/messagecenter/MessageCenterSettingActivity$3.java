/*
 * Listener for SwitchView_2_2_5 that acts only when twoDate row 5 has set_flag "1", and then sets
 * the switch, fills pushTypeName, pushTypeValue, pushTypeIndex and infoCenterType, and calls
 * QueryUnPushMsgTypeClient_2.
 */
package com.wellebex.winner.application.hsactivity.messagecenter;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

//---------------------------获取消息类型---------------------
class  MessageCenterSettingActivity$3 implements  Callback {
    /**
     * The activity whose list and handler this callback fills.
     */
    final MessageCenterSettingActivity activity;

    MessageCenterSettingActivity$3( MessageCenterSettingActivity messagecentersettingactivity) {
        activity = messagecentersettingactivity;
    }

    /**
     * A network failure is ignored: the list keeps its previous contents and no handler message is
     * sent.
     */
    @Override
    public void onFailure(Call call, IOException iOException) {
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The list is cleared before the status check, so a non-successful reply leaves it empty
        // and sends no message.
        activity.mMessageCerterMsgTypeDate.clear();
        if (response.isSuccessful()) {
            String strBuf=response.body().string();//字符串
            try {
                JSONArray jSONArray = JSONArray.parseArray(strBuf);     //转成数组
                for (int i = 0; i < jSONArray.size(); i++) {
                    JSONObject obj = (JSONObject) jSONArray.get(i);
                    //获取内容
                    String msg_type = obj.getString("msg_type");
                    String msg_sub_type = obj.getString("msg_sub_type");
                    String is_order = obj.getString("is_order");
                    String is_push = obj.getString("is_push");

                    // Each array element must be a JSON object, and each one becomes one entry
                    // holding its four string fields in order.
                    MessageCerterMsgTypeDate msgTypeDate=new MessageCerterMsgTypeDate(msg_type,msg_sub_type,is_order,is_push);
                    activity.mMessageCerterMsgTypeDate.add(msgTypeDate);
                }
                // Message 1 goes out only after every element has parsed, and a JSONException
                // partway through leaves a partial list and skips it.
                activity.mHandler.sendEmptyMessage(1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The response is closed on both the success and non-success paths.
        response.close();
    }
}
