package com.wellebex.winner.application.items;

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
    MySoftKeyBoard.runOnce(new MySoftKeyBoard$12$1(this), 100L);
  }
}
