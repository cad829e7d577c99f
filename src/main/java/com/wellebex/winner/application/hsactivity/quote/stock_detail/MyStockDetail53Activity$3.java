package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import com.wellebex.winner.application.hsactivity.quote.colligate.ColligatePankouView;
import com.wellebex.winner.tools.Tool;

class MyStockDetail53Activity$3
  implements ColligatePankouView.MyListener
{
  final MyStockDetail53Activity activity;

  MyStockDetail53Activity$3(MyStockDetail53Activity activity)
  {
    this.activity = activity;
  }

  @Override
  public void ontouch()
  {
    // Futures (unless the app id is yaqhhq), foreign stocks and foreign indexes go to page 0.
    // Everything else goes to page 1.
    if ((Tool.isFutures(this.activity.mStock.getCodeInfo()) && !Tool.getAppId().equals("yaqhhq"))
        || Tool.isForeignStockType(this.activity.mStock.getStockTypeCode())
        || Tool.isForeignIndexType(this.activity.mStock.getStockTypeCode()))
    {
      // Moving to another page first makes the final call a real page change, even if that page
      // was already showing.
      this.activity.customViewpager.setCurrentItem(1);
      this.activity.customViewpager.setCurrentItem(0);
    }
    else
    {
      this.activity.customViewpager.setCurrentItem(2);
      this.activity.customViewpager.setCurrentItem(1);
    }
    this.activity.hxbutton.setVisibility(8);
  }
}
