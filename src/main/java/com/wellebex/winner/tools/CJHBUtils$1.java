/*
 * Main-thread handler that acts on a message whose object is a key in the current session's
 * getFanShouMessages map. It removes that entry and tells the user the close request was sent but
 * the reverse open failed and must be opened by hand.
 */
package com.wellebex.winner.tools;

import android.os.Handler;
import android.os.Message;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.TradeView.Future.FutureFanShouMessage;
import com.wellebex.winner.model.Session;

import java.util.Map;

final class CJHBUtils$1 extends Handler {
    CJHBUtils$1() {
        super(android.os.Looper.getMainLooper());
    }

    @Override
    public void handleMessage(Message message) {
        if(message.obj != null) {
            Session session = WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession();
            if(session != null) {
                Map<String, FutureFanShouMessage> fanShouMessages = session.getFanShouMessages();
                // Only a key still present triggers the notice. A message for an entry already
                // removed does nothing.
                if(fanShouMessages.containsKey(message.obj)) {
                    fanShouMessages.remove(message.obj);

                    try {
                        // If the toast throws, the same text is shown through Tool.showMessage
                        // instead.
                        Tool.showToast(WinnerApplication.getAppContext(), "平仓请求已发送，反手开仓失败，请手动开仓");
                    } catch (Exception e) {
                        Tool.showMessage("平仓请求已发送，反手开仓失败，请手动开仓");
                    }
                }
            }

        }
    }

}
