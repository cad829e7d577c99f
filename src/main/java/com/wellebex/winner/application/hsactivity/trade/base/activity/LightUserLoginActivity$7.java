/*
 * Rebuilds the activity's message-type list from the server. The list is cleared on every response
 * and refilled with one MessageCerterMsgTypeDate per array item, built from msg_type,
 * msg_sub_type, is_order and is_push. After that, QueryMsgType is called only when the
 * "home_message_center_show" setting is "Y". A network failure leaves the list as it was.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.messagecenter.MessageCerterMsgTypeDate;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class LightUserLoginActivity$7 implements Callback {
    final LightUserLoginActivity activity;

    LightUserLoginActivity$7(LightUserLoginActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // Clearing happens before the status check, so an error status or an unparsable body
        // leaves the list empty rather than holding old entries.
        this.activity.mMessageCerterMsgTypeDate.clear();
        if(response.isSuccessful()) {
            String body = response.body().string();
            try {
                JSONArray types = JSONArray.parseArray(body);
                // A null parse result closes the response and returns early, which skips
                // QueryMsgType.
                if(types == null) {
                    response.close();
                    return;
                }
                int i = 0;
                while(i < types.size()) {
                    JSONObject item = (JSONObject) types.get(i);
                    String msgType = item.getString("msg_type");
                    String msgSubType = item.getString("msg_sub_type");
                    String isOrder = item.getString("is_order");
                    String isPush = item.getString("is_push");
                    MessageCerterMsgTypeDate typeDate = new MessageCerterMsgTypeDate(msgType, msgSubType, isOrder, isPush);
                    this.activity.mMessageCerterMsgTypeDate.add(typeDate);
                    ++i;
                }

                if("Y".equals(WinnerApplication.getInstance().getSettings().getValue("home_message_center_show"))) {
                    this.activity.QueryMsgType();
                }
            }
            catch(JSONException e) {
                // A malformed body throws inside parseArray and is only printed. The list stays
                // empty and QueryMsgType is not called.
                e.printStackTrace();
            }
        }

        response.close();
    }
}
