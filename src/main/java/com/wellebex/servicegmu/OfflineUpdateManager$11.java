/*
 * Runnable that dismisses the manager's install dialog if one exists and is currently showing;
 * otherwise it does nothing.
 */
package com.wellebex.servicegmu;

class OfflineUpdateManager$11 implements Runnable {
   final OfflineUpdateManager manager;

   OfflineUpdateManager$11(OfflineUpdateManager manager) {
      this.manager = manager;
   }

   @Override
   public void run() {
      if (this.manager.installDialog != null && this.manager.installDialog.isShowing()) {
         this.manager.installDialog.dismiss();
      }

   }
}
