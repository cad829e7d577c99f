/*
 * Bottom-dialog callback for choosing an account type. It shows the chosen label, then toggles the
 * trade-type and branch rows the same way the account-type spinner listener does, but without
 * rebuilding the account adapter.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.widget.TableRow;

import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.trade.items.BottomDialog;

class LoginActivity$9$2 implements BottomDialog.Dialogcallback {
    final LoginActivity$9 parent;

    LoginActivity$9$2(LoginActivity$9 loginActivity$9) {
        this.parent = loginActivity$9;
    }

    @Override
    public void dialogdo(int i) {
        this.parent.activity.account_typetext1.setText((CharSequence) this.parent.activity.listac.get(i));
        TableRow tableRow = (TableRow) this.parent.activity.findViewById(R.id.tradeTypeRow);
        TableRow tableRow2 = (TableRow) this.parent.activity.findViewById(R.id.stock_branchs);
        // The test reads accountTypeSpinner's selected item, not listac at index i, so the two
        // must agree for the shown label and the layout to match.
        if (LoginActivity.USERACCOUNT.label.equals(this.parent.activity.accountTypeSpinner.getSelectedItem().toString()) && this.parent.activity.isHybrid) {
            this.parent.activity.isUserAccount = true;
            tableRow.setVisibility(8);
            tableRow2.setVisibility(8);
            return;
        }
        this.parent.activity.isUserAccount = false;
        tableRow.setVisibility(0);
        if (!this.parent.activity.isCenterTrade()) {
            tableRow2.setVisibility(0);
        }
    }
}
