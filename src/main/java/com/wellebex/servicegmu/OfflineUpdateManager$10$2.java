/*
 * Negative-button handler of the install dialog; it only closes the dialog and leaves the offline
 * GMU unchanged.
 */
package com.wellebex.servicegmu;

import android.content.DialogInterface;

class OfflineUpdateManager$10$2 implements DialogInterface.OnClickListener {
   final OfflineUpdateManager$10 parent;

   OfflineUpdateManager$10$2(OfflineUpdateManager$10 parent) {
      this.parent = parent;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
