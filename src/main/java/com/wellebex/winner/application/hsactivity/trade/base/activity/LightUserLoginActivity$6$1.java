/*
 * Parameter map with a single client_id entry read from preferences key "client_id2". It is built
 * right after the account callback stores that key, so it carries the new value.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import com.wellebex.winner.application.base.WinnerApplication;

import java.util.HashMap;

class LightUserLoginActivity$6$1 extends HashMap<String, String> {
    final LightUserLoginActivity$6 accountCallback;

    LightUserLoginActivity$6$1(LightUserLoginActivity$6 accountCallback) {
        super();
        this.accountCallback = accountCallback;
        this.put("client_id", WinnerApplication.getInstance().getPreferences().getString("client_id2"));
    }
}
