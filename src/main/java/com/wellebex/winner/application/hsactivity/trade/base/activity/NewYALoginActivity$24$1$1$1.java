package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.view.View;

/**
 * The title's home button after a registration: leaves the page.
 */
class NewYALoginActivity$24$1$1$1 implements View.OnClickListener {
    final NewYALoginActivity$24$1$1 val$parent;

    NewYALoginActivity$24$1$1$1(NewYALoginActivity$24$1$1 parent) {
        this.val$parent = parent;
    }

    @Override
    public void onClick(View view) {
        this.val$parent.val$parent.this$1.this$0.finish();
    }
}
