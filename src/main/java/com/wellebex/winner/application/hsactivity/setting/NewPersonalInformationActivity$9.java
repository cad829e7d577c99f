/*
 * Click handler that tells the activity to remove the account binding, then dismisses the shared
 * FutureTradeDialog instance.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.view.View;

import com.wellebex.winner.application.hsactivity.trade.items.FutureTradeDialog;

class NewPersonalInformationActivity$9 implements View.OnClickListener {
    final NewPersonalInformationActivity activity;

    NewPersonalInformationActivity$9(NewPersonalInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.removeBinding();
        FutureTradeDialog.getInstance().dismiss();
    }
}
