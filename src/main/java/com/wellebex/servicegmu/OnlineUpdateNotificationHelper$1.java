/*
 * Click handler for the notification dialog's button. It dismisses the shared alert dialog and
 * clears the field so another alert can open.
 */
package com.wellebex.servicegmu;

import android.view.View;

final class OnlineUpdateNotificationHelper$1
  implements View.OnClickListener
{
  public void onClick(View view)
  {
    if (OnlineUpdateNotificationHelper.alertDialog != null)
    {
      OnlineUpdateNotificationHelper.alertDialog.dismiss();
      OnlineUpdateNotificationHelper.alertDialog = null;
    }
  }
}
