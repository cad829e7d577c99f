/*
 * Click handler for showCustomConfirmDialog's buttons, working the same way as the plain confirm
 * handler. It closes the dialog and empties alertDialog before dispatching: -1 goes to
 * positiveListener and -2 to negativeListener, each only when non-null. Other values do nothing
 * further.
 */
package com.wellebex.servicegmu;

import android.content.DialogInterface;

final class OnlineUpdateNotificationHelper$5
  implements DialogInterface.OnClickListener
{
  final DialogInterface.OnClickListener positiveListener;
  final DialogInterface.OnClickListener negativeListener;

  OnlineUpdateNotificationHelper$5(DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener)
  {
    this.positiveListener = positiveListener;
    this.negativeListener = negativeListener;
  }

  public void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
    OnlineUpdateNotificationHelper.alertDialog = null;
    if ((-1 == which) && (this.positiveListener != null))
      this.positiveListener.onClick(dialog, which);
    else if ((-2 == which) && (this.negativeListener != null))
      this.negativeListener.onClick(dialog, which);
  }
}
