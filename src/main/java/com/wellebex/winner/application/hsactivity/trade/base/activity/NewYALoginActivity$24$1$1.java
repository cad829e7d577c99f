/*
 * Runnable posted to the UI thread after a successful login post. It shows a success toast, sets
 * the title, shows the home button with a new click listener, then sets LOGIN_TYPE to "LOGIN" and
 * calls switchtype().
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.view.View;

import com.wellebex.winner.userinfo.utils.ToastHelper;

class NewYALoginActivity$24$1$1 implements Runnable {
    final NewYALoginActivity$24$1 val$parent;

    NewYALoginActivity$24$1$1(NewYALoginActivity$24$1 parent) {
        this.val$parent = parent;
    }

    @Override
    public void run() {
        ToastHelper.showSuccess();
        this.val$parent.this$1.this$0.setCustomeTitle("登录");
        this.val$parent.this$1.this$0.homeBtn.setVisibility(View.VISIBLE);
        this.val$parent.this$1.this$0.homeBtn.setOnClickListener(new NewYALoginActivity$24$1$1$1(this));
        this.val$parent.this$1.this$0.LOGIN_TYPE = "LOGIN";
        this.val$parent.this$1.this$0.switchtype();
    }
}
