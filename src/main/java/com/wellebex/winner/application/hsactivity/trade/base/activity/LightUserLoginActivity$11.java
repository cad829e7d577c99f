/*
 * Dispatches messages posted to the activity's handler. What 0 registers notices from the
 * activity's mMessageCerterMsgTypeDate list. What 1001 registers the JPush alias again, with tags
 * copied from the static strOpen list. What 9065 shows a DialogView whose click callback is built
 * from this handler. Any other code does nothing beyond the base handleMessage call.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.os.Handler;
import android.os.Message;

import cn.jpush.android.api.JPushInterface;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.widget.DialogView;

import java.util.HashSet;
import java.util.Set;

class LightUserLoginActivity$11 extends Handler {
    final LightUserLoginActivity activity;

    LightUserLoginActivity$11(LightUserLoginActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 0: {
                this.activity.RegisterNotice(this.activity.mMessageCerterMsgTypeDate);
                break;
            }
            case 1001: {
                // register the JPush alias again, tagged with the open entries
                Set tags = new HashSet();
                int i = 0;
                // Copies strOpen entry by entry into a HashSet, so duplicate entries collapse into
                // a single tag.
                while (i < LightUserLoginActivity.strOpen.size()) {
                    tags.add(LightUserLoginActivity.strOpen.get(i));
                    ++i;
                }

                // message.obj must hold the alias String; a message built with obtainMessage(1001,
                // alias) carries it as obj.
                JPushInterface.setAliasAndTags(this.activity.getBaseContext(), ((String) message.obj), tags, this.activity.mAliasCallback);
                break;
            }
            case 9065: {
                DialogView dialog = new DialogView(WinnerApplication.getCurrentContext(), "8");
                dialog.setClickCallBack(new LightUserLoginActivity$11$1(this, dialog));
                dialog.show();
                break;
            }
        }

        super.handleMessage(message);
    }
}
