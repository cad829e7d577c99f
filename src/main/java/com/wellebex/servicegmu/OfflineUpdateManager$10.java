/*
 * Runnable that replaces any install dialog with a new one on the current activity. The new dialog
 * shows the given message, an install button and, only when cancelable, a cancel button. It is
 * kept in the manager's installDialog so it can be dismissed later.
 */
package com.wellebex.servicegmu;

import android.app.Activity;
import android.app.AlertDialog;

import com.wellebex.gmubase.manager.HybridCore;

class OfflineUpdateManager$10 implements Runnable {
   final OfflineUpdateManager manager;
   final String message;
   final boolean cancelable;

   OfflineUpdateManager$10(OfflineUpdateManager manager, String message, boolean cancelable) {
      this.manager = manager;
      this.message = message;
      this.cancelable = cancelable;
   }

   @Override
   public void run() {
      try {
         Activity currentActivity = HybridCore.getInstance().getCurrentActivity();
         // The earlier dialog is dismissed first so it is not left under the new one; failures
         // doing so are ignored.
         if (this.manager.installDialog != null) {
            try {
               this.manager.installDialog.dismiss();
            } catch (Exception ignored) {
            }
         }

         AlertDialog.Builder builder = (new AlertDialog.Builder(currentActivity)).setMessage(this.message).setCancelable(this.cancelable).setPositiveButton("立即安装", new OfflineUpdateManager$10$1(this));
         if (this.cancelable) {
            builder.setNegativeButton("取消", new OfflineUpdateManager$10$2(this));
         }

         this.manager.installDialog = builder.create();

         this.manager.installDialog.show();
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
