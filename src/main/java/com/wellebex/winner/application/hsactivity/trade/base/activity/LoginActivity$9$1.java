/*
 * Bottom-dialog callback for choosing a trade type. The chosen label always updates the text and
 * setQhysb. The form layout changes only when the index differs from curTradeTypeSelected, which
 * is then updated.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.widget.TableRow;

import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.items.BottomDialog;
import com.wellebex.winner.model.TradeType;

class LoginActivity$9$1 implements BottomDialog.Dialogcallback {
    final LoginActivity$9 parent;

    LoginActivity$9$1(LoginActivity$9 loginActivity$9) {
        this.parent = loginActivity$9;
    }

    @Override
    public void dialogdo(int i) {
        this.parent.activity.tradetypetext1.setText((CharSequence) this.parent.activity.list.get(i));
        this.parent.activity.setQhysb((String) this.parent.activity.list.get(i));
        if (this.parent.activity.curTradeTypeSelected != i) {
            this.parent.activity.curTradeTypeSelected = i;
            TableRow tableRow = (TableRow) this.parent.activity.findViewById(R.id.inputtyperow);
            // Indexes at or beyond the size of the trade manager's type list have no TradeType.
            // With 3 types, index 3 hides the input-type, safety-type, verify and safety-password
            // rows and leaves curTradeType unchanged.
            if (i >= WinnerApplication.getInstance().getTradeManager().getTradeTypes().size()) {
                this.parent.activity.isUserAccount = false;
                tableRow.setVisibility(8);
                this.parent.activity.safetyTypeRow.setVisibility(8);
                this.parent.activity.verifyRow.setVisibility(8);
                this.parent.activity.safetyPwdRow.setVisibility(8);
            } else {
                this.parent.activity.safetyTypeRow.setVisibility(0);
                this.parent.activity.verifyRow.setVisibility(0);
                this.parent.activity.safetyPwdRow.setVisibility(0);
                // The same index i reads both list and getTradeTypes(), so list must begin with
                // the trade types in the same order.
                this.parent.activity.curTradeType = (TradeType) WinnerApplication.getInstance().getTradeManager().getTradeTypes().get(i);
                this.parent.activity.setViewCenter();
                tableRow.setVisibility(0);
            }
        }
    }
}
