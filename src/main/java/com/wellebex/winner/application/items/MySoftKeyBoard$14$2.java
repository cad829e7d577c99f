package com.wellebex.winner.application.items;

import android.view.View;

/**
 * The reply had neither shortcuts nor rows: the list is emptied and the hint shows.
 */
class MySoftKeyBoard$14$2 implements Runnable
{
  final MySoftKeyBoard$14 parent;

  MySoftKeyBoard$14$2(MySoftKeyBoard$14 parent)
  {
    this.parent = parent;
  }

  @Override
  public void run()
  {
    MySoftKeyBoard board = this.parent.board;
    if (board.resultList != null)
      board.resultList.setAdapter(null);
    if (board.hintView != null)
      board.hintView.setVisibility(View.VISIBLE);
  }
}
