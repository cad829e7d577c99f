package com.wellebex.winner.application.items;

import java.util.TimerTask;

/**
 * After the switch to the system keyboard, the input field takes the focus back on its own thread.
 */
class MySoftKeyBoard$24$1 extends TimerTask
{
  final MySoftKeyBoard$24 parent;

  MySoftKeyBoard$24$1(MySoftKeyBoard$24 parent)
  {
    this.parent = parent;
  }

  @Override
  public void run()
  {
    final MySoftKeyBoard board = this.parent.board;
    if (board.inputView != null)
      board.inputView.post(new Runnable()
      {
        @Override
        public void run()
        {
          board.inputView.requestFocus();
        }
      });
  }
}
