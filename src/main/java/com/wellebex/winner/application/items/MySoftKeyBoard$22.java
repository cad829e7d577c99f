/*
 * Toggles the keyboard type, then shows the board and tells any status listener it is open.
 */
package com.wellebex.winner.application.items;

import android.view.View;

class MySoftKeyBoard$22
  implements View.OnClickListener
{
  final MySoftKeyBoard board;

  MySoftKeyBoard$22(MySoftKeyBoard board)
  {
    this.board = board;
  }

  @Override
  public void onClick(View view)
  {
    // Type 3 becomes 0, type 0 becomes 3, and any other type also becomes 0.
    int i = 0;
    if (this.board.keyboardType != 3)
    {
      if (this.board.keyboardType == 0)
        i = 3;
    }
    this.board.setKeyboardType(i);
    this.board.showKeyboard();
    if (this.board.statusListener != null)
      this.board.statusListener.statusKeyBoard(true);
  }
}
