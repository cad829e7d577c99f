/*
 * Ties the chart's cursor to the head view. While the cursor is shown, the head view stops taking
 * automatic real-time data, and it takes data again once the cursor hides.
 */
package com.wellebex.winner.application.hsactivity.quote.kline;

/* 光标在屏幕上时，不处理自动过来的数据 */
class CursorAutoUpdateListener implements KlineView.CursorShowListener {
    final KlineViewMain outer;

    CursorAutoUpdateListener(KlineViewMain outer) {
        this.outer = outer;
    }

    @Override
    public void onCusorShow(boolean status) {
        // The head view is set later by setHeadView, so cursor changes before then are ignored.
        if (outer.headView == null) {
            return;
        }
        if (status) {
            outer.headView.setReceiveAutoData(false);
        } else {
            outer.headView.setReceiveAutoData(true);
        }
    }
}
