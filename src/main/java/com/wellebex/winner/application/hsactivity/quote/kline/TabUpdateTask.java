/*
 * Runnable posted by refreshTabOnUiThread. It calls the data-update listener if one is set, and
 * otherwise puts the K-line view in as the tab's content.
 */
package com.wellebex.winner.application.hsactivity.quote.kline;

class TabUpdateTask implements Runnable {
    final KlineViewMain outer;

    TabUpdateTask(KlineViewMain outer) {
        this.outer = outer;
    }

    public void run() {
        if (outer.dataUpdateListener != null) {
            outer.dataUpdateListener.update();
        } else {
            outer.tabView.setContentView(outer);
        }
    }
}
