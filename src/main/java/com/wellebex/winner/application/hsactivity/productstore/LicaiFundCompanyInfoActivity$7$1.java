/*
 * Supplies the click callback that the explanation dialog in the handler registers. Each of its
 * seven methods has an empty body, so no dialog button event passes through it to other code.
 */
package com.wellebex.winner.application.hsactivity.productstore;

import com.wellebex.winner.application.widget.DialogView;

class LicaiFundCompanyInfoActivity$7$1 implements DialogView.DialogClickCallBack {
   final LicaiFundCompanyInfoActivity$7 handler;

   LicaiFundCompanyInfoActivity$7$1(LicaiFundCompanyInfoActivity$7 handler) {
      this.handler = handler;
   }

   @Override
   public void bindAccount() {
   }

   @Override
   public void cancleUpdateEmail() {
   }

   @Override
   public void forwardUpdateEmail() {
   }

   @Override
   public void makeProperties() {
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
