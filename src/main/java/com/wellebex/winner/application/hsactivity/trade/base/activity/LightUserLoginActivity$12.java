/*
 * Receives the JPush alias-and-tags result and acts only on code 6002, and only while ExampleUtil
 * reports a connection. In that case it posts message 1001, carrying the alias, to mHandler2 after
 * 60000 ms so the registration runs again. Every other code, and the offline case, is ignored.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import cn.jpush.android.api.TagAliasCallback;

import com.wellebex.winner.application.hsactivity.messagecenter.requeathttps.ExampleUtil;

import java.util.Set;

class LightUserLoginActivity$12 implements TagAliasCallback {
    final LightUserLoginActivity activity;

    LightUserLoginActivity$12(LightUserLoginActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void gotResult(int code, String alias, Set<String> tags) {
        switch (code) {
            case 6002: {
                // timed out: try again after 60s while the network is available
                if(ExampleUtil.isConnected(this.activity.getBaseContext())) {
                    this.activity.mHandler2.sendMessageDelayed(this.activity.mHandler2.obtainMessage(1001, alias), 60000);
                    break;
                }

                break;
            }
        }
    }
}
