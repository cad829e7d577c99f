/*
 * Click callback attached to the explanation dialog in the handler's message-4 branch. Every
 * method body is empty, so none of the dialog's button events run any code here. It keeps a
 * reference to the handler that created it.
 */
package com.wellebex.winner.application.hsactivity.productstore;

import com.wellebex.winner.application.widget.DialogView;

class LicaiRiskDynamicRetreatActivity$8$1 implements DialogView.DialogClickCallBack {
    final LicaiRiskDynamicRetreatActivity$8 handler;

    LicaiRiskDynamicRetreatActivity$8$1(LicaiRiskDynamicRetreatActivity$8 retreatHandler) {
        this.handler = retreatHandler;
    }

    @Override
    public void makeProperties() {
    }

    @Override
    public void orderBuySuccess() {
    }

    @Override
    public void orderBuy() {
    }

    @Override
    public void selectedAssistant() {
    }

    @Override
    public void bindAccount() {
    }

    @Override
    public void forwardUpdateEmail() {
    }

    @Override
    public void cancleUpdateEmail() {
    }
}
