/*
 * Watches the account field. After each edit it updates the counter position for a known account
 * and restores the saved-password state for the counter-and-account key.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.wellebex.winner.tools.DBUtils;

class LoginActivity$5 implements TextWatcher {
    final LoginActivity activity;

    LoginActivity$5(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Every entry is checked, so if accList holds duplicates the last match sets
        // counterposition. accposition must line up index for index with accList.
        for (int i = 0; i < this.activity.accList.size() && this.activity.accList.size() != 0; i++) {
            if (this.activity.accList.get(i).equals(editable.toString()) && this.activity.listcounter_ch.size() != 0) {
                this.activity.counterposition = this.activity.accposition.get(i).intValue();
            }
        }
        DBUtils dbUtils = DBUtils.getInstance(this.activity.getApplicationContext());
        // The key is the mapcounter value for the shown counter type followed by the account text,
        // for example "01" and "123" give "01123". A missing mapping gives the prefix "null".
        String key = ((String) this.activity.mapcounter.get(this.activity.countertypetext1.getText().toString())) + editable.toString();
        // No stored entry leaves save_password selected and the password field untouched. An empty
        // stored password clears the selection. Any other value selects it and fills in the
        // password.
        if (dbUtils.getPassword(key) == null) {
            this.activity.save_password.setSelected(true);
        } else if ("".equals(dbUtils.getPassword(key))) {
            this.activity.save_password.setSelected(false);
        } else {
            this.activity.save_password.setSelected(true);
            this.activity.passwordET.setText(dbUtils.getPassword(key));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
