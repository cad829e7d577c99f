/*
 * Switches between the board's keyboard layouts. The clicked view picks a mode, with trade type
 * "future" changing the outcome. Every layout is hidden, and the layout under the key after that
 * mode in modeKeys is shown, wrapping to the first. When the wrap happens it may hand over to the
 * system keyboard instead.
 */
package com.wellebex.winner.application.items;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.wellebex.winner.R;
import com.wellebex.winner.application.activitycontrol.manage.UiManager;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.TradeView.Future.FutureTradeView;
import com.wellebex.winner.application.hsactivity.trade.base.activity.LoginActivity;

import java.util.Iterator;

class MySoftKeyBoard$24
  implements View.OnClickListener
{
  final MySoftKeyBoard board;

  MySoftKeyBoard$24(MySoftKeyBoard board)
  {
    this.board = board;
  }

  @Override
  public void onClick(View view)
  {
    int mode;
    // In future trading, this button only reshows the board and returns without changing layouts.
    if (view.getId() == R.id.eng_123)
    {
      if (WinnerApplication.getInstance().getTradeManager().getTradeType().equals("future"))
      {
        this.board.showKeyboard();
        if (this.board.statusListener != null)
          this.board.statusListener.statusKeyBoard(true);
        return;
      }
      mode = 1;
    }
    else if (view.getId() == R.id.num_abc)
    {
      if (!WinnerApplication.getInstance().getTradeManager().getTradeType().equals("future"))
      {
        mode = 1;
      }
      else
      {
        // In future trading this opens keyboard type 3 directly, unless the activity is a login
        // screen or the current view is not a future trade view.
        if (!(this.board.activity instanceof LoginActivity) && (UiManager.getInstance().getCurrentView() instanceof FutureTradeView))
        {
          this.board.setKeyboardType(3);
          this.board.showKeyboard();
          if (this.board.statusListener != null)
            this.board.statusListener.statusKeyBoard(true);
          return;
        }
        mode = 0;
      }
    }
    else if (view.getId() == R.id.digital_num_abc)
    {
      mode = 2;
    }
    else
    {
      mode = 0;
    }
    // hide every layout and pick the one following the chosen mode
    View nextLayout = null;
    // index counts iteration steps so that modeKeys.get(index + 1) names the following layout.
    // This relies on modeKeys listing keys in the same order the map iterates.
    Iterator iterator = this.board.layoutsByMode.keySet().iterator();
    int index = 0;
    while (iterator.hasNext())
    {
      Object key = iterator.next();
      View layout = (View)this.board.layoutsByMode.get(key);
      if (String.valueOf(mode).equals(key))
      {
        // Example: with keys "0", "1" and "2", mode 1 shows the layout for "2". Mode 2 is last, so
        // it wraps to "0" and may switch to the system keyboard.
        if (iterator.hasNext())
        {
          this.board.useSystemKeyboard = false;
          nextLayout = (View)this.board.layoutsByMode.get(this.board.modeKeys.get(index + 1));
        }
        else
        {
          // Keyboard types 1 and 2 never switch to the system keyboard on wrap-around.
          if ((this.board.keyboardType != 1) && (this.board.keyboardType != 2))
            this.board.useSystemKeyboard = true;
          nextLayout = (View)this.board.layoutsByMode.get(this.board.modeKeys.get(0));
        }
      }
      // All layouts are hidden, including the matched one. If the mode has no key, none is shown
      // again.
      layout.setVisibility(8);
      index++;
    }
    if (nextLayout != null)
    {
      nextLayout.setVisibility(0);
      String needSystemKeyboard = WinnerApplication.getInstance().getConfigManager().getValue("need_system_keyboard");
      // Boolean.valueOf is true only for the text "true", ignoring case, so a missing setting
      // keeps the system keyboard off.
      if ((this.board.useSystemKeyboard) && (Boolean.valueOf(needSystemKeyboard)))
      {
        this.board.prepareSystemInput();
        InputMethodManager inputMethodManager = (InputMethodManager)this.board.inputView.getContext().getSystemService("input_method");
        if (inputMethodManager.isActive())
        {
          // 1 and 2 are SHOW_IMPLICIT and HIDE_NOT_ALWAYS; the toggle runs only while the input
          // method is active, and a follow-up runs once after 300 ms.
          inputMethodManager.toggleSoftInput(1, 2);
          MySoftKeyBoard.runOnce(new MySoftKeyBoard$24$1(this), 300L);
        }
        inputMethodManager.showSoftInputFromInputMethod(view.getWindowToken(), 0);
        this.board.inputView.requestFocus();
      }
    }
  }
}
