/*
 * Runs when the K-line period dialog closes: the current title text is saved as the last period
 * and, if it is not empty, persisted under default_kline_date so the choice survives a restart.
 * The period button's image is then reset, and the activity's bottomDialog reference is cleared.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.content.DialogInterface;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.tools.ColorUtils;
import com.wellebex.winner.tools.Tool;

class MyStockDetail53Activity$14 implements DialogInterface.OnDismissListener {
    final MyStockDetail53Activity activity;

    MyStockDetail53Activity$14(MyStockDetail53Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        this.activity.lastKlineDate = this.activity.titleChild.getText().toString();
        // An empty title is not written, so the persisted period keeps its previous value.
        if (!Tool.isEmpty(this.activity.lastKlineDate)) {
            WinnerApplication.getInstance().getConfig().setValue("default_kline_date", this.activity.lastKlineDate);
        }
        this.activity.kTimeButton.setImageResource(ColorUtils.getKlineTimeRes());
        this.activity.bottomDialog = null;
    }
}
