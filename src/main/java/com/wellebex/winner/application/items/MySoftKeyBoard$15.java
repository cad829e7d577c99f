/*
 * Key click listener that, when inputMode is not 0, may first clear the target field before
 * typing. A focused EditText is cleared if its text contains the price character. A board EditText
 * tagged "pire" is cleared if its text is not numeric. In both cases the buttons at indices 15 to
 * 19 get their default background back.
 */
package com.wellebex.winner.application.items;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.wellebex.winner.R;

class MySoftKeyBoard$15
  implements View.OnClickListener
{
  final MySoftKeyBoard board;

  MySoftKeyBoard$15(MySoftKeyBoard board)
  {
    this.board = board;
  }

  @Override
  public void onClick(View view)
  {
    // With inputMode 0 the field is left alone and the key text is typed directly.
    if (this.board.inputMode != 0)
    {
      View currentFocus = this.board.activity.getCurrentFocus();
      if ((currentFocus != null) && (currentFocus instanceof EditText))
      {
        EditText editText = (EditText)currentFocus;
        boolean hasPriceHint = editText.getText().toString().contains("价");
        for (int j = 15; j < 20; j++)
          if (this.board.keyButtons[j] != null)
            this.board.keyButtons[j].setBackgroundResource(R.drawable.keyboard_but_b);
        if (hasPriceHint)
          editText.setText("");
      }
      else if ((this.board.editText != null) && ("pire".equals(this.board.editText.getTag())))
      {
        EditText editText = this.board.editText;
        // Text that starts with digits, with an optional minus, counts as numeric. Anything else,
        // including empty text, is cleared.
        boolean isNumber = editText.getText().toString().matches("-?[0-9]+.*[0-9]*");
        for (int j = 15; j < 20; j++)
          if (this.board.keyButtons[j] != null)
            this.board.keyButtons[j].setBackgroundResource(R.drawable.keyboard_but_b);
        if (!isNumber)
          editText.setText("");
      }
    }
    // The pressed button's own label is what gets typed.
    String text = ((Button)view).getText().toString();
    if (text != null)
      this.board.inputText(text);
  }
}
