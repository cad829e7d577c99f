/*
 * Request parameter map filled at construction with client_id and mobile_tel from the arguments, a
 * fixed app_type of "115", and the activity's chanl value as channel, read when the map is built.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import java.util.HashMap;

class LightUserLoginActivity$5 extends HashMap<String, String> {
    final LightUserLoginActivity activity;
    final String clientId;
    final String mobileTel;

    LightUserLoginActivity$5(LightUserLoginActivity activity, String clientId, String mobileTel) {
        super();
        this.activity = activity;
        this.clientId = clientId;
        this.mobileTel = mobileTel;
        this.put("client_id", this.clientId);
        this.put("app_type", "115");
        this.put("mobile_tel", this.mobileTel);
        this.put("channel", this.activity.chanl);
    }
}
