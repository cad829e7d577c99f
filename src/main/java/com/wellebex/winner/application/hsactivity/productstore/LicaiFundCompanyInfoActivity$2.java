/*
 * Labels a chart axis with five fixed category names, choosing each name from the axis value's
 * integer position.
 */
package com.wellebex.winner.application.hsactivity.productstore;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

class LicaiFundCompanyInfoActivity$2 implements IAxisValueFormatter {
   final LicaiFundCompanyInfoActivity activity;
   private String[] labels;

   LicaiFundCompanyInfoActivity$2(LicaiFundCompanyInfoActivity activity) {
      this.activity = activity;
      this.labels = new String[]{"投资经验", "投研实力", "成长性", "盈利能力", "风险控制"};
   }

   @Override
   public String getFormattedValue(float value, AxisBase axis) {
      // The cast drops the fraction and the modulo wraps it, so 0 to 4 give the five labels in
      // order and 7.0 gives the third label.
      return this.labels[(int)value % this.labels.length];
   }
}
