/*
 * Volley success listener that hands each response to onData, whose body is empty, so nothing
 * reads the response.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import com.android.volley.Response;

import org.json.JSONObject;

class LightUserLoginActivity$15 implements Response.Listener<JSONObject> {
    final LightUserLoginActivity activity;

    LightUserLoginActivity$15(LightUserLoginActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        this.onData(response);
    }

    public void onData(JSONObject response) {
    }
}
