/*
 * Unzips a downloaded pack on a worker thread. After a successful unzip, the refresh and the
 * update strategy run only if removeConfigTask returns true; a failed unzip just posts a refresh.
 */
package com.wellebex.servicegmu;

class OfflineUpdateManager$7$1
  implements Runnable
{
  final OfflineUpdateManager$7 task;
  final String zipPath;

  OfflineUpdateManager$7$1(OfflineUpdateManager$7 task, String zipPath)
  {
    this.task = task;
    this.zipPath = zipPath;
  }

  public void run()
  {
    if (this.task.manager.unzipConfigPack(this.zipPath, this.task.pack))
    {
      if (this.task.manager.removeConfigTask(this.task.configName))
      {
        this.task.manager.postRefreshEvent();
        OfflineUpdateManager.applyUpdateStrategy(this.task.manager, this.task.strategy);
      }
      return;
    }
    this.task.manager.postRefreshEvent();
  }
}
