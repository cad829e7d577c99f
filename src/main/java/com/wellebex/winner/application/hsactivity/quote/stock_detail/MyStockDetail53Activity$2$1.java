/*
 * Runnable that forwards, through ForwardUtils, to "1-50-4" with the activity and intent held by
 * its enclosing MyStockDetail53Activity$2.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import com.wellebex.winner.tools.ForwardUtils;

class MyStockDetail53Activity$2$1
  implements Runnable
{
  final MyStockDetail53Activity$2 callback;

  MyStockDetail53Activity$2$1(MyStockDetail53Activity$2 callback)
  {
    this.callback = callback;
  }

  @Override
  public void run()
  {
    ForwardUtils.forward(this.callback.activity, "1-50-4", this.callback.intent);
  }
}
