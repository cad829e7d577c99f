package com.wellebex.winner.application.hsactivity.quote.kline;

/**
 * Delayed task of a KlineView: it redraws the chart.
 */
class KlineDelayedRunnable implements Runnable {
    private final KlineView view;

    KlineDelayedRunnable(KlineView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.refresh();
    }
}
