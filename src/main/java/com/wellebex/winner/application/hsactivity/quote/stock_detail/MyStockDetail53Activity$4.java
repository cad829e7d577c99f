/*
 * Runnable that clicks the bottom tab matching the page at activity.currentPosition: bottom_fenshi
 * for StockFenshiView, bottom_pankou for PanKouMingxi, bottom_Kline for StockKlineView.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.view.View;

class MyStockDetail53Activity$4
  implements Runnable
{
  final MyStockDetail53Activity activity;

  MyStockDetail53Activity$4(MyStockDetail53Activity activity)
  {
    this.activity = activity;
  }

  @Override
  public void run()
  {
    // An out-of-range position, or a view of any other type, does nothing.
    if (this.activity.currentPosition < this.activity.viewlist.size())
    {
      View view = (View)this.activity.viewlist.get(this.activity.currentPosition);
      if (view instanceof StockFenshiView)
        this.activity.bottom_fenshi.performClick();
      else if (view instanceof PanKouMingxi)
        this.activity.bottom_pankou.performClick();
      else if (view instanceof StockKlineView)
        this.activity.bottom_Kline.performClick();
    }
  }
}
