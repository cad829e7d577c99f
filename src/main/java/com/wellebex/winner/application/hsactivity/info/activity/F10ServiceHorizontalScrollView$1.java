/*
 * Click listener for the owner's service buttons. Clicking a button other than the selected one
 * sends message 99999 to the owner's handler. The message carries the item whose index equals the
 * view id, and is sent only when that id is a valid index and a handler exists. Any clicked Button
 * then becomes the current one.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ToggleButton;

class F10ServiceHorizontalScrollView$1 implements View.OnClickListener
{
  final F10ServiceHorizontalScrollView owner;

  F10ServiceHorizontalScrollView$1(F10ServiceHorizontalScrollView scrollView)
  {
    owner = scrollView;
  }

  @Override
  public void onClick(View view)
  {
    if (view instanceof Button)
    {
      ToggleButton selected = this.owner.selectedButton;
      Button clicked = (Button) view;
      // Re-clicking the selected button sends nothing, but it is still passed to
      // setCurrentServiceButton.
      if (!selected.equals(clicked))
      {
        int i = view.getId();
        if ((i >= 0) && (this.owner.items != null) && (i < this.owner.items.size()) && (this.owner.handler != null))
        {
          Message message = new Message();
          message.what = 99999;
          message.obj = this.owner.items.get(i);
          message.arg1 = i;
          this.owner.handler.sendMessage(message);
        }
      }
      this.owner.setCurrentServiceButton(clicked);
    }
  }
}
