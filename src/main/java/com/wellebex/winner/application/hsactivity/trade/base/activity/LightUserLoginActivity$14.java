/*
 * Volley error listener with an empty callback, so a failed request is dropped without any message
 * or change of state.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class LightUserLoginActivity$14 implements Response.ErrorListener {
    final LightUserLoginActivity activity;

    LightUserLoginActivity$14(LightUserLoginActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
