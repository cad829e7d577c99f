/*
 * Runs registerGestureChangeActivity on the activity, so that call can be passed wherever a
 * Runnable is accepted.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

class MyStockDetialActivity$4
  implements Runnable
{
  final MyStockDetialActivity activity;

  MyStockDetialActivity$4(MyStockDetialActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void run()
  {
    this.activity.registerGestureChangeActivity();
  }
}
