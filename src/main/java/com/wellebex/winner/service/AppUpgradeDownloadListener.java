/*
 * Relays download progress from DownloadUtils into the notification owned by AppUpgradeService,
 * redrawing its progress bar and percentage text on each callback and reposting it under the same
 * NOTIFICATION_ID. When the download ends it marks the notification as finished and, if the saved
 * file parses as a package, posts message 0 to the service handler, which checks the signer and
 * installs. It reads and writes the service's notification, notificationManager, pendingIntent,
 * apkFile and handler fields directly, so showProgressNotification must have run before any
 * callback arrives.
 */
package com.wellebex.winner.service;

import android.app.Notification;
import android.os.Message;
import android.view.View;

import com.wellebex.winner.R;
import com.wellebex.winner.tools.DownloadUtils;

class AppUpgradeDownloadListener implements DownloadUtils.DownloadListener {
    final AppUpgradeService outerService;

    AppUpgradeDownloadListener(AppUpgradeService service) {
        this.outerService = service;
    }

    @Override
    public void downloading(int progress) {
        // Progress is drawn against a maximum of 100, so a value of 42 fills the bar to 42% and
        // the label ends in "42%".
        outerService.notification.contentView.setProgressBar(R.id.app_upgrade_progressbar,
                100, progress, false);
        outerService.notification.contentView.setTextViewText(R.id.app_upgrade_text, "当前进度：" + progress
                + "%");
        // Reposting under the same id replaces the shown notification instead of adding a second
        // one.
        outerService.notificationManager.notify(AppUpgradeService.NOTIFICATION_ID, outerService.notification);
    }

    @Override
    public void downloaded() {
        outerService.notification.contentView.setViewVisibility(R.id.app_upgrade_progressbar,
                View.GONE);
        outerService.notification.defaults = Notification.DEFAULT_SOUND;
        outerService.notification.contentIntent = outerService.pendingIntent;
        outerService.notification.contentView.setTextViewText(R.id.app_upgrade_title, "下载完成");
        outerService.notificationManager.notify(AppUpgradeService.NOTIFICATION_ID, outerService.notification);
        // The value 0 matches MSG_SUCCESS in the service handler, which runs isSameSigner before
        // installing.
        if (outerService.apkFile.exists() && outerService.apkFile.isFile()
                && outerService.isValidApk(outerService.apkFile.getPath())) {
            Message msg = outerService.handler.obtainMessage();
            msg.what = 0;
            outerService.handler.sendMessage(msg);
        }
        // The notification is removed on every completion, whether or not the file passed the
        // checks.
        outerService.notificationManager.cancel(AppUpgradeService.NOTIFICATION_ID);
    }

}
