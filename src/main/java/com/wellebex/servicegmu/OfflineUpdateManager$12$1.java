/*
 * Worker-thread step after a download: unzips the saved archive through the manager and passes
 * whether that succeeded to notifyPackUpdateResult, along with the parent task's pack name,
 * handler, widget id and network.
 */
package com.wellebex.servicegmu;

class OfflineUpdateManager$12$1 implements Runnable {
   final OfflineUpdateManager$12 parent;
   final String zipPath;

   OfflineUpdateManager$12$1(OfflineUpdateManager$12 parent, String zipPath) {
      this.parent = parent;
      this.zipPath = zipPath;
   }

   @Override
   public void run() {
      boolean unzipped = this.parent.manager.unzipPack(this.zipPath);
      this.parent.manager.notifyPackUpdateResult(this.parent.packName, this.parent.handler, this.parent.widgetId, this.parent.network, unzipped);
   }
}
