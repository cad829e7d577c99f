package com.wellebex.winner.application.items;

/**
 * Once the system soft input is up, the board's own popup is closed.
 */
class MySoftKeyBoard$12$1$1 implements Runnable
{
  final MySoftKeyBoard$12$1 parent;

  MySoftKeyBoard$12$1$1(MySoftKeyBoard$12$1 parent)
  {
    this.parent = parent;
  }

  @Override
  public void run()
  {
    this.parent.parent.board.hide();
  }
}
