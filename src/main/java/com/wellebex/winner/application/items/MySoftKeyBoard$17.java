/*
 * Click listener that empties the target field, then types the pressed button's label. In list
 * mode the target is searchInput rather than the focused view, and the result list's adapter is
 * also removed so old results disappear.
 */
package com.wellebex.winner.application.items;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

class MySoftKeyBoard$17
  implements View.OnClickListener
{
  final MySoftKeyBoard board;

  MySoftKeyBoard$17(MySoftKeyBoard board)
  {
    this.board = board;
  }

  @Override
  public void onClick(View view)
  {
    View currentFocus = this.board.activity.getCurrentFocus();
    if (this.board.listMode)
      currentFocus = this.board.searchInput;
    // A target that is not an EditText, including null, is simply not cleared.
    if ((currentFocus instanceof EditText))
      ((EditText)currentFocus).setText("");
    if (this.board.listMode)
      this.board.resultList.setAdapter(null);
    String text = ((Button)view).getText().toString();
    if (text != null)
      this.board.inputText(text);
  }
}
