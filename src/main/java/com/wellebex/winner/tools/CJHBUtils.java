package com.wellebex.winner.tools;

import android.os.Handler;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.TradeView.Future.FutureFanShouMessage;
import com.wellebex.winner.model.Session;

/**
 * Follows reverse-open orders (close then open the other way): each is kept in the session under
 * its entrust number until its deal report (成交回报) removes it; one still pending after the
 * wait (ParamConfig "trade_fanshow_timeout", seconds, 10 by default) tells the user to open by hand.
 */
public final class CJHBUtils {

    private static final Handler timeoutHandler = new CJHBUtils$1();

    private CJHBUtils() {
    }

    public static void addFanShouMessage(FutureFanShouMessage message) {
        Session session = WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession();
        if (session == null || message == null || message.getEntrust_no() == null) {
            return;
        }
        String key = message.getEntrust_no();
        session.getFanShouMessages().put(key, message);
        int seconds = Tool.parseInt(WinnerApplication.getInstance().getParamConfig().getString("trade_fanshow_timeout"), 10);
        timeoutHandler.sendMessageDelayed(timeoutHandler.obtainMessage(0, key), seconds * 1000L);
    }

    /** The deal report of entrust number entrustNo came: it is no longer pending. */
    public static void removeFanShouMessage(String entrustNo) {
        Session session = WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession();
        if (session != null && entrustNo != null) {
            session.getFanShouMessages().remove(entrustNo);
        }
    }
}
