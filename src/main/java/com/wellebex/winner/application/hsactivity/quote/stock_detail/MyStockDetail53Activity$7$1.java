/*
 * Positive-button listener for the dialog that MyStockDetail53Activity$7 shows for message 1. It
 * closes the dialog, then starts PhoneNumberVertificationActivity with the handler's activity as
 * context.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.content.DialogInterface;
import android.content.Intent;

import com.wellebex.winner.application.hsactivity.appropriateness.PhoneNumberVertificationActivity;

class MyStockDetail53Activity$7$1
  implements DialogInterface.OnClickListener
{
  final MyStockDetail53Activity$7 handler;

  MyStockDetail53Activity$7$1(MyStockDetail53Activity$7 param7)
  {
    this.handler = param7;
  }

  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
    this.handler.activity.startActivity(new Intent(this.handler.activity, PhoneNumberVertificationActivity.class));
  }
}
