/*
 * Click handler for showAlert's single button. It first clears the shared alertDialog field so a
 * new alert may open, then dismisses the dialog and forwards the click to the caller's listener if
 * one was given.
 */
package com.wellebex.servicegmu;

import android.content.DialogInterface;

final class OnlineUpdateNotificationHelper$3
  implements DialogInterface.OnClickListener
{
  final DialogInterface.OnClickListener listener;

  OnlineUpdateNotificationHelper$3(DialogInterface.OnClickListener listener)
  {
    this.listener = listener;
  }

  public void onClick(DialogInterface dialog, int which)
  {
    OnlineUpdateNotificationHelper.alertDialog = null;
    dialog.dismiss();
    if (this.listener != null)
      this.listener.onClick(dialog, which);
  }
}
