/*
 * Handles a choice from the counter-type bottom dialog on the login screen. It stores the chosen
 * position on the activity and clears the account field when the position no longer matches. When
 * counter data is present, it updates the counter label and calls setQhysb. It then clears the
 * password fields and rebuilds the account adapter, all through the owning click listener's
 * activity.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import com.wellebex.winner.application.hsactivity.trade.items.BottomDialog;
import com.wellebex.winner.tools.Tool;

/**
 * Keeps the click listener only to reach its activity, which holds every field read or written
 * here.
 */
class LoginActivity$9$3 implements BottomDialog.Dialogcallback {
    final LoginActivity$9 listener;

    LoginActivity$9$3(LoginActivity$9 clickListener) {
        this.listener = clickListener;
    }

    @Override
    public void dialogdo(int position) {
        int index;
        // Stored first, because the check further down reads this field: a position of -1 skips
        // the label and title update.
        this.listener.activity.counterposition = position;
        // Only the last pass can clear the account text. It is cleared when the final entry of
        // accposition differs from the chosen position: accList size 3, accposition[2] = 0 and
        // position 1 gives an empty field. An empty accList skips the loop, and accposition needs
        // at least as many entries as accList.
        for (index = 0; index < this.listener.activity.accList.size() && this.listener.activity.accList.size() != 0; index++) {
            this.listener.activity.accposition.get(index).intValue();
            if (this.listener.activity.accposition.get(index).intValue() != position && index == this.listener.activity.accList.size() - 1) {
                this.listener.activity.accountET.setText("");
            }
        }
        if (this.listener.activity.moniMap.size() != 0 && this.listener.activity.counterposition != -1) {
            if (this.listener.activity.listcounter_ch.size() != 0) {
                // position indexes listcounter_ch directly, so it must be below that list's size.
                this.listener.activity.countertypetext1.setText((CharSequence) this.listener.activity.listcounter_ch.get(position));
                this.listener.activity.setQhysb((String) this.listener.activity.listcounter_ch.get(position));
            }
            if (position == 1) {
                if (this.listener.activity.titleTv != null) {
                    this.listener.activity.titleTv.setText("交易登录");
                }
            } else if (position == 0 && this.listener.activity.titleTv != null) {
                this.listener.activity.titleTv.setText("交易登录");
            }
        }
        // One channel id keeps the typed password, and every other channel clears it.
        if (!"tzyjqhysb".equals(Tool.getChannelId())) {
            this.listener.activity.passwordET.setText("");
        }
        this.listener.activity.safetyPwdET.setText("");
        // Runs after the fields are reset, so the adapter is rebuilt from the new counter
        // position.
        this.listener.activity.setAccountAdapter();
    }
}
