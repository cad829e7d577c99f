/*
 * Shows the manager's shared progress dialog with the given message over the current activity. It
 * creates the dialog on first use, reuses it afterwards and always makes it non-cancelable. Any
 * exception while building or showing it is printed, and the dialog is then not shown.
 */
package com.wellebex.servicegmu;

import android.app.Activity;
import android.app.ProgressDialog;

import com.wellebex.gmubase.manager.HybridCore;

class OfflineUpdateManager$8
  implements Runnable
{
  final OfflineUpdateManager manager;
  final String message;

  OfflineUpdateManager$8(OfflineUpdateManager manager, String message)
  {
    this.manager = manager;
    this.message = message;
  }

  public void run()
  {
    try
    {
      Activity currentActivity = HybridCore.getInstance().getCurrentActivity();
      if (this.manager.progressDialog == null)
      {
        this.manager.progressDialog = new ProgressDialog(currentActivity);
        this.manager.progressDialog.setProgressStyle(0);
      }
      this.manager.progressDialog.setMessage(this.message);
      this.manager.progressDialog.setCancelable(false);
      this.manager.progressDialog.show();
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
