/*
 * Reacts to a selection in the login screen's trade type list. A position inside the trade
 * manager's list of trade types selects that type and shows the account-entry, safety-type,
 * verification and safety-password rows. Any position past the end of that list sets isUserAccount
 * to false and hides those rows.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TableRow;

import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.model.TradeType;

class LoginActivity$11 implements AdapterView.OnItemSelectedListener {
    final LoginActivity loginActivity;

    LoginActivity$11(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        // Reselecting the stored position changes nothing. The new index is stored before either
        // branch runs.
        if (loginActivity.curTradeTypeSelected != i) {
            loginActivity.curTradeTypeSelected = i;
            TableRow tableRow = (TableRow) loginActivity.findViewById(R.id.inputtyperow);
            // Example: with three trade types, positions 0 to 2 pick a type, and position 3 or
            // higher takes this branch. Visibility 8 is View.GONE, so the hidden rows take no
            // space.
            if (i >= WinnerApplication.getInstance().getTradeManager().getTradeTypes().size()) {
                loginActivity.isUserAccount = false;
                tableRow.setVisibility(8);
                loginActivity.safetyTypeRow.setVisibility(8);
                loginActivity.verifyRow.setVisibility(8);
                loginActivity.safetyPwdRow.setVisibility(8);
                return;
            }
            // Visibility 0 is View.VISIBLE. curTradeType is assigned before setViewCenter and
            // setAccountAdapter are called.
            loginActivity.safetyTypeRow.setVisibility(0);
            loginActivity.verifyRow.setVisibility(0);
            loginActivity.safetyPwdRow.setVisibility(0);
            loginActivity.curTradeType = (TradeType) WinnerApplication.getInstance().getTradeManager().getTradeTypes().get(i);
            loginActivity.setViewCenter();
            loginActivity.setAccountAdapter();
            tableRow.setVisibility(0);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
