/*
 * Permission callback passed to the location request. Both granted and denied have empty bodies,
 * so neither outcome changes any state here.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import com.wellebex.winner.tools.IPermissionsCallback;

class LoginActivity$26$1 implements IPermissionsCallback {
    final LoginActivity$26 parent;

    LoginActivity$26$1(LoginActivity$26 loginActivity$26) {
        this.parent = loginActivity$26;
    }

    @Override
    public void granted() {
    }

    @Override
    public void denied(String[] strArr) {
    }
}
