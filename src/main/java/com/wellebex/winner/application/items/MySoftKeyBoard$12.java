package com.wellebex.winner.application.items;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Raises the system soft input a moment after the board hands its field to the system keyboard.
 */
class MySoftKeyBoard$12 implements Runnable
{
  final MySoftKeyBoard board;

  MySoftKeyBoard$12(MySoftKeyBoard board)
  {
    this.board = board;
  }

  @Override
  public void run()
  {
    final Timer timer = new Timer();
    final TimerTask task = new MySoftKeyBoard$12$1(this);
    timer.schedule(new TimerTask()
    {
      @Override
      public void run()
      {
        try
        {
          task.run();
        }
        finally
        {
          timer.cancel();
        }
      }
    }, 100L);
  }
}
