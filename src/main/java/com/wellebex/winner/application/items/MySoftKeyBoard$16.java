/*
 * Click listener that types a single space through inputText, whichever view was clicked.
 */
package com.wellebex.winner.application.items;

import android.view.View;

class MySoftKeyBoard$16
  implements View.OnClickListener
{
  final MySoftKeyBoard board;

  MySoftKeyBoard$16(MySoftKeyBoard board)
  {
    this.board = board;
  }

  @Override
  public void onClick(View view)
  {
    this.board.inputText(" ");
  }
}
