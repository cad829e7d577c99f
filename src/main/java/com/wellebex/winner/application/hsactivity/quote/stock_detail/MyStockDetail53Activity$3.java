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
    // The quotes-detail page is page 1 in the futures layout, after F10, and page 0 in the
    // three-page layout: continuous contracts (unless the app id is yaqhhq) and non-futures,
    // foreign stocks and foreign indexes among them.
    if ((Tool.isContinuousContract(this.activity.mStock.getCodeInfo()) && !Tool.getAppId().equals("yaqhhq"))
        || !Tool.isFutureType(this.activity.mStock.getmCodeInfoNew().getStockTypeCode())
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
