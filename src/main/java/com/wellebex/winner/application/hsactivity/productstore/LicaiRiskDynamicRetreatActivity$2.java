/*
 * Click listener for the tips icon. Each click asks the activity to fetch the explanation text
 * stored under the "calmar_rate" key, which is later shown in a dialog.
 */
package com.wellebex.winner.application.hsactivity.productstore;

import android.view.View;

class LicaiRiskDynamicRetreatActivity$2 implements View.OnClickListener {
    final LicaiRiskDynamicRetreatActivity activity;

    LicaiRiskDynamicRetreatActivity$2(LicaiRiskDynamicRetreatActivity licaiRiskDynamicRetreatActivity) {
        this.activity = licaiRiskDynamicRetreatActivity;
    }

    @Override
    public void onClick(View v) {
        activity.requestTipsData("calmar_rate");
    }
}
