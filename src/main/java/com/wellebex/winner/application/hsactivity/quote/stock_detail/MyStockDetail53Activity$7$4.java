/*
 * Negative-button listener for the message 2 dialog from MyStockDetail53Activity$7. It only
 * dismisses the dialog and leaves the detail screen unchanged.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.content.DialogInterface;

class MyStockDetail53Activity$7$4
  implements DialogInterface.OnClickListener
{
  final MyStockDetail53Activity$7 handler;

  MyStockDetail53Activity$7$4(MyStockDetail53Activity$7 param7)
  {
    this.handler = param7;
  }

  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
  }
}
