/*
 * Calls the manager's unzipStreamPack on the zip path given at construction, so the download task
 * can extract the zip on a separate thread.
 */
package com.wellebex.servicegmu;

class OfflineUpdateManager$4$1
        implements Runnable {
    final OfflineUpdateManager$4 task;
    final String unzipPath;

    OfflineUpdateManager$4$1(OfflineUpdateManager$4 task, String unzipPath) {
        this.task = task;
        this.unzipPath = unzipPath;
    }

    @Override
    public void run() {
        this.task.manager.unzipStreamPack(this.unzipPath);
    }
}
