package com.wellebex.winner.application.hsactivity.trade.base.activity;

import com.wellebex.winner.application.base.WinnerApplication;

import java.util.HashMap;

/**
 * Query parameters of the user's base information (head image, nick name) after the login.
 */
class NewYALoginActivity$26$1 extends HashMap<String, String> {
    final NewYALoginActivity$26 this$1;

    NewYALoginActivity$26$1(NewYALoginActivity$26 parent) {
        this.this$1 = parent;
        put("client_id", WinnerApplication.getInstance().getRuntimeConfig().getValue("client_id2"));
    }
}
