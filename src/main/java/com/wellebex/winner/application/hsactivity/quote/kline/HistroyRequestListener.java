/*
 * Turns the chart's history callbacks into K-line requests on KlineViewMain. Landscape asks for
 * 240 bars and portrait for 1000.
 */
package com.wellebex.winner.application.hsactivity.quote.kline;

import com.wellebex.winner.application.hsactivity.base.hsinterface.KlineHistroyListener;

class HistroyRequestListener implements KlineHistroyListener {
    final KlineViewMain outer;

    HistroyRequestListener(KlineViewMain outer) {
        this.outer = outer;
    }

    @Override
    public void histroy(int start) {
        // historyEnabled is read on each call, so turning it off drops history requests without
        // removing this listener.
        if (outer.historyEnabled) {
            if (outer.isLand) {
                outer.requestKline(start, 0, (short) 240);
            } else {
                outer.requestKline(start, 0, (short) 1000);
            }
        }

    }

    /**
     * Date bounds go to requestKline as its long start and end.
     */
    public void histroy(long startDate, long endDate) {
        if (outer.historyEnabled) {
            if (outer.isLand) {
                outer.requestKline(startDate, endDate, (short) 240);
            } else {
                outer.requestKline(startDate, endDate, (short) 1000);
            }
        }
    }
}
