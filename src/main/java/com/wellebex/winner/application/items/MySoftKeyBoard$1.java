/*
 * Receives an EditText handed over by the view it listens to, stores it as the board's target
 * field and flags it ready for input.
 */
package com.wellebex.winner.application.items;

import android.widget.EditText;

import com.wellebex.winner.application.hsactivity.quote.stock_detail.FastBuySellKeyBoardView;

class MySoftKeyBoard$1
  implements FastBuySellKeyBoardView.OnEditTextTansferListener
{
  final MySoftKeyBoard board;

  MySoftKeyBoard$1(MySoftKeyBoard board)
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
