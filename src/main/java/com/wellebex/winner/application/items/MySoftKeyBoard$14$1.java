package com.wellebex.winner.application.items;

import android.view.View;

/**
 * The code query found nothing: the results are cleared and the "no such code" hint shows.
 */
class MySoftKeyBoard$14$1 implements Runnable
{
  final MySoftKeyBoard$14 parent;

  MySoftKeyBoard$14$1(MySoftKeyBoard$14 parent)
  {
    this.parent = parent;
  }

  @Override
  public void run()
  {
    MySoftKeyBoard board = this.parent.board;
    board.dataItems = null;
    if (board.resultList != null)
      board.resultList.setAdapter(null);
    if (board.hintView != null)
      board.hintView.setVisibility(View.VISIBLE);
  }
}
