/*
 * X-axis label formatter that maps a chart x-value back to an entry of historyRetreatItems and
 * shows that item's date with dashes replaced by dots. The int cast truncates fractional
 * positions, and the modulo keeps the index inside the list: on a 10-item list, 12 wraps to item
 * 2.
 */
package com.wellebex.winner.application.hsactivity.productstore;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.wellebex.winner.model.HistoryRetreatItem;

class LicaiRiskDynamicRetreatActivity$5 implements IAxisValueFormatter {
    final LicaiRiskDynamicRetreatActivity activity;

    LicaiRiskDynamicRetreatActivity$5(LicaiRiskDynamicRetreatActivity licaiRiskDynamicRetreatActivity) {
        this.activity = licaiRiskDynamicRetreatActivity;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return ((HistoryRetreatItem) activity.historyRetreatItems.get(((int) value) % activity.historyRetreatItems.size())).getDate().replace("-", ".");
    }
}
