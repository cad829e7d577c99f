/*
 * Turns the server's latest-message response into msgList entries for the view and then signals
 * the view's handler. A failed call changes nothing.
 */
package com.wellebex.winner.application.hsactivity.messagecenter;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.winner.tools.LogUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class MessageCenterView$1 implements Callback {
    final MessageCenterView view;

    MessageCenterView$1(MessageCenterView view) {
        this.view = view;
    }

    @Override
    public void onFailure(Call call, IOException e) {
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The list is cleared before the success check. After an unsuccessful response it stays
        // empty, and no handler message is sent.
        this.view.msgList.clear();
        if (response.isSuccessful()) {
            // The body can be read only once, so it is kept as a string for parsing.
            String res = response.body().string();
            try {
                // The body must be a top-level JSON array of objects. A parse error is caught
                // below, which leaves the list holding only the entries added before the error.
                JSONArray jsonTest = JSONArray.parseArray(res);
                for (int i = 0; i < jsonTest.size(); i++) {
                    JSONObject value = (JSONObject) jsonTest.get(i);
                    String msg_type = value.getString("msg_type");
                    String msgtypename = value.getString("msgtypename");
                    String push_msg_title = value.getString("push_msg_title");
                    String create_date = value.getString("create_date");
                    String create_time = value.getString("create_time");
                    String unread_num = value.getString("unread_num");
                    String img_url = value.getString("img_url");
                    // Each missing key becomes null. The constructor takes the values in this
                    // fixed order: type, type name, title, date, time, unread count, image URL.
                    this.view.msgList.add(new MessageCerterqueryLastMsgDate(msg_type, msgtypename, push_msg_title, create_date, create_time, unread_num, img_url));
                    LogUtils.logMessage("消息中心", "获取到消息" + this.view.msgList.size());
                }
                // This is sent once, after every element has been added, so the handler sees the
                // full list. A JSONException skips it.
                this.view.handler11.sendEmptyMessage(0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Closing runs on both the success and the non-success paths and releases the connection.
        response.close();
    }
}
