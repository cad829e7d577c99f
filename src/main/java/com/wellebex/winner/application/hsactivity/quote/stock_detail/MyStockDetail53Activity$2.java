/*
 * F10View callback whose forwardLogin uses runOnUiThread so that MyStockDetail53Activity$2$1
 * forwards with the stored activity and intent on the UI thread.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.content.Intent;

class MyStockDetail53Activity$2
  implements F10View.F10Callback
{
  final MyStockDetail53Activity activity;
  final Intent intent;

  MyStockDetail53Activity$2(MyStockDetail53Activity activity, Intent intent)
  {
    this.activity = activity;
    this.intent = intent;
  }

  @Override
  public void forwardLogin()
  {
    this.activity.runOnUiThread(new MyStockDetail53Activity$2$1(this));
  }
}
