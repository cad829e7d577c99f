/*
 * Toggles letter case on the board. keyButtons[52] holds the current state in its tag and
 * background, and the button labels are rewritten to match.
 */
package com.wellebex.winner.application.items;

import android.view.View;

import com.wellebex.winner.R;

class MySoftKeyBoard$23
  implements View.OnClickListener
{
  final MySoftKeyBoard board;

  MySoftKeyBoard$23(MySoftKeyBoard board)
  {
    this.board = board;
  }

  @Override
  public void onClick(View view)
  {
    Object tag = this.board.keyButtons[52].getTag();
    // A null tag or "小" leads to the else branch, so the first press switches to upper case. Any
    // other non-null tag switches back to lower case and sets the tag to "小".
    if ((tag != null) && (!"小".equals(tag)))
    {
      this.board.keyButtons[52].setTag("小");
      this.board.keyButtons[52].setBackgroundDrawable(this.board.activity.getResources().getDrawable(R.drawable.keyboard_chese_ab));
      this.board.keyButtons[52].setSelected(false);
      // Buttons 25 through 50, twenty-six in all, get their labels lower-cased.
      for (int i = 25; i < 51; i++)
      {
        String str = this.board.keyButtons[i].getText().toString();
        this.board.keyButtons[i].setText(str.toLowerCase());
      }
    }
    else
    {
      this.board.keyButtons[52].setTag("大");
      this.board.keyButtons[52].setBackgroundDrawable(this.board.activity.getResources().getDrawable(R.drawable.keyboard_chese_tabab));
      this.board.keyButtons[52].setSelected(true);
      // Same twenty-six buttons, upper-cased.
      for (int j = 25; j < 51; j++)
      {
        String str = this.board.keyButtons[j].getText().toString();
        this.board.keyButtons[j].setText(str.toUpperCase());
      }
    }
  }
}
