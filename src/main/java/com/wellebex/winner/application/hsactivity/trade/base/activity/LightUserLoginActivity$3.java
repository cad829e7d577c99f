/*
 * Request parameter map holding a single "client_id" entry, read from preferences key "client_id2"
 * at the moment the map is constructed.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import com.wellebex.winner.application.base.WinnerApplication;

import java.util.HashMap;

class LightUserLoginActivity$3 extends HashMap<String, String> {
    final LightUserLoginActivity activity;

    LightUserLoginActivity$3(LightUserLoginActivity activity) {
        super();
        this.activity = activity;
        this.put("client_id", WinnerApplication.getInstance().getPreferences().getString("client_id2"));
    }
}
