/*
 * Runs against the activity and picks gesture handling for the page at currentPosition in
 * viewlist, which must be a valid index there. An F10View page unregisters the gesture for
 * continuous contracts on the yaqhhq client, and every other case registers it.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import com.wellebex.winner.tools.Tool;

class MyStockDetail53Activity$6
  implements Runnable
{
  final MyStockDetail53Activity activity;

  MyStockDetail53Activity$6(MyStockDetail53Activity paramMyStockDetail53Activity)
  {
    this.activity = paramMyStockDetail53Activity;
  }

  @Override
  public void run()
  {
    if ((this.activity.viewlist.get(this.activity.currentPosition) instanceof F10View))
    {
      if ((Tool.getClientType().equals("yaqhhq")) && (Tool.isContinuousContract(((MyStockDetail53Activity)this.activity).mStock.getCodeInfo())))
        this.activity.unRegisterGestureChangeActivity();
      else
        this.activity.registerGestureChangeActivity();
      return;
    }
    this.activity.registerGestureChangeActivity();
  }
}
