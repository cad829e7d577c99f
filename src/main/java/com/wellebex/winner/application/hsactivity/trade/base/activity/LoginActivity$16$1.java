/*
 * Runnable posted to mHandler2 that continues the login by forwarding the activity's saved event
 * iNetworkEvent111 on that handler's thread.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

class LoginActivity$16$1 implements Runnable {
    final LoginActivity$16 callback;

    LoginActivity$16$1(LoginActivity$16 outerCallback) {
        this.callback = outerCallback;
    }

    @Override
    public void run() {
        this.callback.activity.forward(this.callback.activity.iNetworkEvent111);
    }
}
