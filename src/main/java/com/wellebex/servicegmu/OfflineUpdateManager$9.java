/*
 * Dismisses the manager's shared progress dialog when it exists and is showing. The instance is
 * kept for reuse by the show runnable.
 */
package com.wellebex.servicegmu;

class OfflineUpdateManager$9
  implements Runnable
{
  final OfflineUpdateManager manager;

  OfflineUpdateManager$9(OfflineUpdateManager manager)
  {
    this.manager = manager;
  }

  public void run()
  {
    if ((this.manager.progressDialog != null) && (this.manager.progressDialog.isShowing()))
      this.manager.progressDialog.dismiss();
  }
}
