/*
 * Y-axis label formatter for the drawdown chart. It multiplies the fractional value by 100, passes
 * it to Tool.formatDecimal with precision 2 and appends a percent sign, so -0.05 is labelled as
 * roughly -5 percent.
 */
package com.wellebex.winner.application.hsactivity.productstore;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.wellebex.winner.tools.Tool;

class LicaiRiskDynamicRetreatActivity$4 implements IAxisValueFormatter {
    final LicaiRiskDynamicRetreatActivity activity;

    LicaiRiskDynamicRetreatActivity$4(LicaiRiskDynamicRetreatActivity licaiRiskDynamicRetreatActivity) {
        this.activity = licaiRiskDynamicRetreatActivity;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return Tool.formatDecimal(2, "" + (value * 100.0f)) + "%";
    }
}
