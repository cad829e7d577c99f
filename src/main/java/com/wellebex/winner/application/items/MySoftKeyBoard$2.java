/*
 * Receives an EditText handed over by the view it listens to, stores it as the board's target
 * field and flags it ready for input.
 */
package com.wellebex.winner.application.items;

import android.widget.EditText;

import com.wellebex.winner.application.hsactivity.quote.base.items.HuaXianBottomLayout;

class MySoftKeyBoard$2
  implements HuaXianBottomLayout.OnEditTextTansferListener
{
  final MySoftKeyBoard board;

  MySoftKeyBoard$2(MySoftKeyBoard board)
  {
    this.board = board;
  }

  @Override
  public void transferEditTextData(EditText editText)
  {
    this.board.editText = editText;
    this.board.editTextReady = true;
  }
}
