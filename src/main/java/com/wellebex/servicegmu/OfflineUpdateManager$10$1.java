/*
 * Positive-button handler of the install dialog: asks GmuManager, when an instance exists, to
 * restart the offline GMU, then closes the dialog.
 */
package com.wellebex.servicegmu;

import android.content.DialogInterface;

import com.wellebex.gmubase.manager.GmuManager;

class OfflineUpdateManager$10$1 implements DialogInterface.OnClickListener {
   final OfflineUpdateManager$10 parent;

   OfflineUpdateManager$10$1(OfflineUpdateManager$10 parent) {
      this.parent = parent;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      if (GmuManager.getInstance() != null) {
         GmuManager.getInstance().restartOfflineGMU();
      }

      dialog.dismiss();
   }
}
