/*
 * A Handler tied to the view. It receives the what-0 signal sent after the latest messages are
 * parsed, takes no action for any code, and passes every message to the base Handler.
 */
package com.wellebex.winner.application.hsactivity.messagecenter;

import android.os.Handler;
import android.os.Message;

class MessageCenterView$2 extends Handler {
    final MessageCenterView view;

    MessageCenterView$2(MessageCenterView view) {
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        }
        super.handleMessage(msg);
    }
}
