package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.Intent;

import com.wellebex.winner.application.hsactivity.account.UpdateEmailActivity;
import com.wellebex.winner.application.widget.DialogView;

/**
 * Buttons of the "no e-mail yet" prompt after the light login: update it now (the e-mail page
 * opens over the next page), or later; both go on with the login.
 */
class LightUserLoginActivity$11$1 implements DialogView.DialogClickCallBack {
    final LightUserLoginActivity$11 handler;
    final DialogView dialog;

    LightUserLoginActivity$11$1(LightUserLoginActivity$11 handler, DialogView dialog) {
        this.handler = handler;
        this.dialog = dialog;
    }

    @Override
    public void forwardUpdateEmail() {
        this.handler.activity.forward();
        this.handler.activity.startActivity(new Intent(this.handler.activity, UpdateEmailActivity.class));
    }

    @Override
    public void cancleUpdateEmail() {
        this.handler.activity.forward();
    }

    @Override
    public void makeProperties() {
    }

    @Override
    public void bindAccount() {
    }

    @Override
    public void orderBuy() {
    }

    @Override
    public void orderBuySuccess() {
    }

    @Override
    public void selectedAssistant() {
    }
}
