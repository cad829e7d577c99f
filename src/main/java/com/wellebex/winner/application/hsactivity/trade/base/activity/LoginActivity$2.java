/*
 * Reacts to a new account-type selection by switching the login form between user-account mode and
 * normal mode. It then rebuilds the account adapter in either case.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TableRow;

import com.wellebex.winner.R;

class LoginActivity$2 implements AdapterView.OnItemSelectedListener {
    final LoginActivity activity;

    LoginActivity$2(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        TableRow tableRow = (TableRow) this.activity.findViewById(R.id.tradeTypeRow);
        TableRow tableRow2 = (TableRow) this.activity.findViewById(R.id.stock_branchs);
        // User-account mode requires both the USERACCOUNT label and isHybrid. In that mode the
        // trade-type row and branch row are hidden (8 is View.GONE).
        if (LoginActivity.USERACCOUNT.label.equals(this.activity.accountTypeSpinner.getSelectedItem().toString()) && this.activity.isHybrid) {
            this.activity.isUserAccount = true;
            tableRow.setVisibility(8);
            tableRow2.setVisibility(8);
        } else {
            this.activity.isUserAccount = false;
            tableRow.setVisibility(0);
            // The branch row is made visible (0 is View.VISIBLE) only outside center trade. In
            // center trade it keeps its previous visibility.
            if (!this.activity.isCenterTrade()) {
                tableRow2.setVisibility(0);
            }
        }
        this.activity.setAccountAdapter();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
