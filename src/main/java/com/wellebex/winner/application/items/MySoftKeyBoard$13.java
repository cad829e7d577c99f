/*
 * Touch listener that forwards a key press to pressKey and a release to onTouchRelease.
 */
package com.wellebex.winner.application.items;

import android.view.MotionEvent;
import android.view.View;

class MySoftKeyBoard$13
  implements View.OnTouchListener
{
  final MySoftKeyBoard board;

  MySoftKeyBoard$13(MySoftKeyBoard board)
  {
    this.board = board;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event)
  {
    if (event.getAction() == 0)
      this.board.pressKey(view);
    else if (event.getAction() == 1)
      this.board.onTouchRelease();
    // Returning false leaves the event unconsumed, so the button's click listener still fires.
    return false;
  }
}
