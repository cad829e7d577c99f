/*
 * Map of request parameters, filled when it is built. It holds the given client id and phone, a
 * fixed app_type of "115", and the activity's chanl as channel.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import java.util.HashMap;

class NewYALoginActivity$25 extends HashMap<String, String> {
    final NewYALoginActivity this$0;
    final String val$client_id;
    final String val$mobileTel;

    NewYALoginActivity$25(NewYALoginActivity activity, String clientId, String mobileTel) {
        this.this$0 = activity;
        this.val$client_id = clientId;
        this.val$mobileTel = mobileTel;
        put("client_id", clientId);
        put("app_type", "115");
        put("mobile_tel", mobileTel);
        put("channel", activity.chanl);
    }
}
