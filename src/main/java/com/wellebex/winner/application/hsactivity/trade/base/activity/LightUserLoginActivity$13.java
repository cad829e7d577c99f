/*
 * Volley success listener that reads the "data" string of the JSON response into the activity's
 * KHBS field and passes the same value to ChannelUtil.setChannel.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import com.android.volley.Response;
import com.wellebex.winner.tools.ChannelUtil;

import org.json.JSONException;
import org.json.JSONObject;

class LightUserLoginActivity$13 implements Response.Listener<JSONObject> {
    final LightUserLoginActivity activity;

    LightUserLoginActivity$13(LightUserLoginActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        this.storeKhbs(response);
    }

    public void storeKhbs(JSONObject response) {
        try {
            // A missing "data" key throws JSONException, which is only printed, so KHBS and the
            // channel keep their earlier values.
            this.activity.KHBS = response.getString("data");
            ChannelUtil.setChannel(this.activity.KHBS);
        }
        catch(JSONException e) {
            e.printStackTrace();
        }
    }
}
