/*
 * Click listener that dismisses the given popup window only when the clicked view's id is layout2
 * and the window is showing. Other clicks do nothing.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView.Future;

import android.view.View;

import com.wellebex.winner.R;

class FutureTradePopupWindow$2
  implements View.OnClickListener
{
  final FutureTradePopupWindow window;

  FutureTradePopupWindow$2(FutureTradePopupWindow window)
  {
    this.window = window;
  }

  @Override
  public void onClick(View view)
  {
    if ((view.getId() == R.id.layout2) && (this.window.isShowing()))
      this.window.dismiss();
  }
}
