/*
 * Timer task that picks the board's input field, asks the system input method to show its soft
 * keyboard, then posts a follow-up runnable on rootView 200 ms later.
 */
package com.wellebex.winner.application.items;

import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.TimerTask;

class MySoftKeyBoard$12$1 extends TimerTask
{
  final MySoftKeyBoard$12 parent;

  MySoftKeyBoard$12$1(MySoftKeyBoard$12 parent)
  {
    this.parent = parent;
  }

  @Override
  public void run()
  {
    EditText editText = null;

    if (this.parent.board.searchInput != null)
      editText = this.parent.board.searchInput;
    // Checked after searchInput, so inputView wins when both exist; with neither, nothing happens.
    if (this.parent.board.inputView != null)
      editText = this.parent.board.inputView;
    if (editText != null)
    {
      ((InputMethodManager)editText.getContext().getSystemService("input_method")).showSoftInput(editText, 0);
      this.parent.board.rootView.postDelayed(new MySoftKeyBoard$12$1$1(this), 200L);
    }
  }
}
