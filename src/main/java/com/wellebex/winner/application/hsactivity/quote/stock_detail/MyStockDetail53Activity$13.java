/*
 * Forwards to the "4-6" target, then finishes this activity so that going back does not return to
 * this detail screen.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.view.View;

import com.wellebex.winner.tools.ForwardUtils;

class MyStockDetail53Activity$13 implements View.OnClickListener {
    final MyStockDetail53Activity activity;

    MyStockDetail53Activity$13(MyStockDetail53Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ForwardUtils.forwardTo(this.activity, "4-6");
        this.activity.finish();
    }
}
