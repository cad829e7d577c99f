/*
 * Volley listener that casts the reply to an org.json JSONObject. It stores the object's "data"
 * string on the activity as KHBS and passes it to ChannelUtil.setChannel. A missing "data" key
 * throws a JSONException that is printed, and KHBS and the channel stay as they were.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import com.android.volley.Response;
import com.wellebex.winner.tools.ChannelUtil;
import com.wellebex.winner.tools.HsLog;

import org.json.JSONException;
import org.json.JSONObject;

class NewYALoginActivity$28 implements Response.Listener {
    final NewYALoginActivity this$0;

    NewYALoginActivity$28(NewYALoginActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onResponse(Object obj) {
        handleData((JSONObject) obj);
    }

    public void handleData(JSONObject json) {
        try {
            HsLog.debugWithTag("test", "--" + json);
            this.this$0.KHBS = json.getString("data");
            ChannelUtil.setChannel(this.this$0.KHBS);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
