/*
 * Dialog subclass used for the helper's progress overlay. dismissProgress clears progressShowing
 * and the shared field as well as dismissing the dialog. The key event still goes to the normal
 * handler afterwards.
 */
package com.wellebex.servicegmu;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;

class OnlineUpdateNotificationHelper$2$1 extends Dialog
{
  final OnlineUpdateNotificationHelper$2 showTask;

  OnlineUpdateNotificationHelper$2$1(OnlineUpdateNotificationHelper$2 showTask, Context context, int theme)
  {
    super(context, theme);
    this.showTask = showTask;
  }

  public boolean dispatchKeyEvent(KeyEvent event)
  {
    // releasing the back key closes the progress dialog
    if ((event.getKeyCode() == 4) && (event.getAction() == 1))
      OnlineUpdateNotificationHelper.dismissProgress();
    return super.dispatchKeyEvent(event);
  }
}
