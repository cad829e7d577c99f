package com.wellebex.winner.application.hsactivity.quote.kline;

import android.os.Handler;
import android.os.Message;

/**
 * Handler of a KlineView: any message redraws the chart.
 */
class KlineMessageHandler extends Handler {
    private final KlineView view;

    KlineMessageHandler(KlineView view) {
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        view.refresh();
    }
}
