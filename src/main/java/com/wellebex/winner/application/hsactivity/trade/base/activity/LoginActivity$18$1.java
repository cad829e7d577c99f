/*
 * Click listener created inside LoginActivity$18 that sets isPingce to true and then continues the
 * login by forwarding the saved event iNetworkEvent111.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.view.View;

class LoginActivity$18$1 implements View.OnClickListener {
    final LoginActivity$18 parent;

    LoginActivity$18$1(LoginActivity$18 outer) {
        this.parent = outer;
    }

    @Override
    public void onClick(View v) {
        this.parent.activity.isPingce = true;
        this.parent.activity.forward(this.parent.activity.iNetworkEvent111);
    }
}
