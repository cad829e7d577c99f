/*
 * Moves the K-line chart to a date picked in the date picker. It builds a yyyyMMdd key and asks
 * the chart for that bar's index. If the bar is found, the chart centres on it; otherwise the
 * negative code picks a toast.
 */
package com.wellebex.winner.application.hsactivity.quote.kline;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.wellebex.winner.tools.Tool;

class DateSetHandler implements DatePickerDialog.OnDateSetListener {
    final KlineViewMain outer;

    DateSetHandler(KlineViewMain outer) {
        this.outer = outer;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear,
            int dayOfMonth) {
        // The picker month is 0-based, so (2014, 2, 15) becomes 20140315, the yyyyMMdd key passed
        // to indexOfDate.
        int date = year * 10000 + (monthOfYear + 1) * 100 + dayOfMonth;
        // A non-negative result is a bar index. Only -1, -2 and -3 show a message, so any other
        // negative code leaves the chart as it is without a message.
        int controlStatus = outer.klineView.indexOfDate(date);
        if (controlStatus >= 0) { // 找到日期,置于日线中心位置
            outer.klineView.moveToIndex(controlStatus);
        } else {
            if (controlStatus == -1) {
                Tool.showToast("您选择的时间不在当前历史K线");
            } else if (controlStatus == -2) {
                Tool.showToast("您选择的时间超过当前历史K线");
            } else if (controlStatus == -3) {
                Tool.showToast("您选择的时间为休假日");
            }
        }
    }
}
