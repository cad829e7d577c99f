/*
 * Runs the activity's follow-up work according to the message code. Code 0 refreshes which layouts
 * and text views show. Code 1 applies the pending push-type change from the fields the switch
 * listeners set. Code 2 queries the message types again.
 */
package com.wellebex.winner.application.hsactivity.messagecenter;

import android.os.Handler;
import android.os.Message;

class MessageCenterSettingActivity$48 extends Handler {
    final MessageCenterSettingActivity activity;

    MessageCenterSettingActivity$48(MessageCenterSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                this.activity.isShowLayout();
                this.activity.isShowTextView();
                break;
            case 1:
                // The shared fields are read when the message is handled, not when it is sent, so
                // a toggle made in between replaces the values used here.
                this.activity.GudgeOrderPush(this.activity.pushTypeName, this.activity.pushTypeValue, this.activity.pushTypeIndex, this.activity.infoCenterType);
                this.activity.DoSetPushMsgType();
                break;
            case 2:
                this.activity.QueryMsgType();
                break;
        }
        // Unmatched codes reach only the base Handler.
        super.handleMessage(msg);
    }
}
