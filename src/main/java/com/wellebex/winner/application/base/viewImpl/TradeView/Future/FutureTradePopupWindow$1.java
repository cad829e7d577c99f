/*
 * Dismisses the given popup window when a message with what equal to 1 arrives while the window is
 * showing. Other messages go only to Handler.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView.Future;

import android.os.Handler;
import android.os.Message;

class FutureTradePopupWindow$1 extends Handler
{
  final FutureTradePopupWindow window;

  FutureTradePopupWindow$1(FutureTradePopupWindow window)
  {
    this.window = window;
  }

  @Override
  public void handleMessage(Message message)
  {
    super.handleMessage(message);
    if ((message.what == 1) && (this.window.isShowing()))
      this.window.dismiss();
  }
}
