/*
 * Downloads an app update from a URL passed in the start intent, shows its progress in a
 * notification, and installs the package once it is on disk. onStartCommand picks a download
 * directory and builds the target file name, then installs at once if a verified package is
 * already there; otherwise it posts the progress notification and starts AppUpgradeThread. That
 * thread installs an existing file or calls DownloadUtils.download with
 * AppUpgradeDownloadListener, whose completion callback sends MSG_SUCCESS to the handler, while a
 * thrown download error sends MSG_FAILED, which stops the service. Every install path first
 * requires the archive to parse and, except the listener's own check, to carry this app's package
 * name and signatures.
 */
package com.wellebex.winner.service;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.widget.RemoteViews;

import com.wellebex.winner.tools.HsEncrypt;
import com.wellebex.winner.R;
import com.wellebex.winner.tools.DownloadUtils;

import java.io.File;
import java.util.Arrays;

/**
 * 应用更新
 */
public class AppUpgradeService extends Service {
    /**
     * Appended to the chosen storage root to form the download folder.
     */
    public final static String UPGRADE_DIR_NAME = "/winner_qhysb";// 下载文件的目录名
    /**
     * Shared with AppUpgradeDownloadListener so every progress update replaces one notification.
     */
    public final static int NOTIFICATION_ID = 111;

    private static final int MSG_SUCCESS = 0;// 下载成功
    private static final int MSG_FAILED = -1;// 下载失败

    // 通知栏
    NotificationManager notificationManager = null;
    /**
     * Built by showProgressNotification and changed in place by the download listener; null until
     * that method has run.
     */
    Notification notification = null;
    /**
     * Set as the notification's content intent once the download completes.
     */
    PendingIntent pendingIntent = null;

    private String downloadUrl;// 下载链接地址
    private File upgradeDir = null;// 下载文件夹
    /**
     * Assigned in onStartCommand and again in AppUpgradeThread; the handler and listener read
     * whichever value was stored last.
     */
    File apkFile = null;// 下载安装文件


    /**
     * The handler is bound to the thread that constructs the service, so handleMessage runs there;
     * MSG_SUCCESS installs only if the signer check passes, and any other what value, such as
     * MSG_FAILED, stops the service.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SUCCESS:
                    // 下载完成后安装
                    if (isSameSigner(apkFile.getPath())) {
                        installApk(apkFile);
                    }
                    break;
                default:
                    stopSelf();
                    break;
            }
        }
    };

    private DownloadUtils.DownloadListener downloadListener = new AppUpgradeDownloadListener(this);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system may restart the service with a null intent; no URL is available then, so the
        // service stops itself.
        if (intent == null) {
            this.stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }
        downloadUrl = intent.getStringExtra("mDownloadUrl");

        // Without shared-storage write permission the app-specific external directory is used;
        // getExternalFilesDir can return null, which leaves upgradeDir null.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            File rootDir = this.getExternalFilesDir(null);
            if (rootDir != null) {
                upgradeDir = new File(rootDir.getAbsolutePath() + UPGRADE_DIR_NAME);
            }
        } else {
            // With permission, the public external storage root is used, but only while it is
            // mounted.
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                upgradeDir = new File(
                        Environment.getExternalStorageDirectory().getPath()
                                + UPGRADE_DIR_NAME);
            }
        }

        // Returns without downloading or stopping the service when no directory could be chosen.
        if (upgradeDir == null) {
            return super.onStartCommand(intent, flags, startId);
        }

        if (!upgradeDir.exists() && !upgradeDir.mkdirs()) {
            // 创建目录失败
            return super.onStartCommand(intent, flags, startId);
        }

        // 文件命名：名字+版本号
        String tmp = downloadUrl.substring(downloadUrl.lastIndexOf("/"),
                downloadUrl.length());
        // The URL extra must be present and contain a slash, since lastIndexOf gives -1 otherwise
        // and substring throws; tmp keeps the slash, so "files/winner" gives "/winner", and the
        // name is that plus the HsEncrypt output plus ".apk".
        String apkName = tmp + new String(HsEncrypt.encrypt("6.4.1.2".getBytes())) + ".apk";

        apkFile = new File(upgradeDir.getPath() + "/" + apkName);

        // A previously completed download that parses and carries this app's name and signatures
        // is installed without fetching it again.
        if (apkFile.exists() && apkFile.isFile() && isValidApk(apkFile.getPath())
                && isSameSigner(apkFile.getPath())) {// 如果已经下载完成
            installApk(apkFile);

            stopSelf();

            return super.onStartCommand(intent, flags, startId);
        }

        // The notification must exist before the thread starts, because the listener writes into
        // it.
        showProgressNotification();

        new AppUpgradeThread().start();

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes the service unbindable; it is driven only through start intents.
        return null;
    }

    /**
     * Builds a custom RemoteViews notification starting at 0 of 100 and stores it, its manager and
     * its intent in the fields the listener updates.
     */
    private void showProgressNotification() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        RemoteViews rv = new RemoteViews(getPackageName(),
                R.layout.app_upgrade_notification);
        notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent i = new Intent();
        i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        i.setClass(getApplicationContext(), AppUpgradeService.class);
        // The R.string.app_name resource id serves as the request code, and FLAG_UPDATE_CURRENT
        // reuses any matching PendingIntent while replacing its extras.
        pendingIntent = PendingIntent.getActivity(this, R.string.app_name, i,
                PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setSmallIcon(R.drawable.app_icon);
        builder.setContent(rv);
        builder.setTicker("开始下载");
        builder.setContentIntent(pendingIntent);
        rv.setProgressBar(R.id.app_upgrade_progressbar, 100, 0, false);
        // 给textView 设置显示的内容
        rv.setTextViewText(R.id.app_upgrade_text, "当前进度：0%");
        rv.setTextViewText(R.id.app_upgrade_title, "正在下载...");
        // From Android 8.0 a notification needs a channel, so the channel is registered and set on
        // the builder; registering an existing id again is allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "app_update";
            String channelName = "下载通知";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
            notificationChannel.setDescription("程序更新");
            notificationManager.createNotificationChannel(notificationChannel);
            builder.setChannelId(channelId);
        }
        // Clears any earlier notification under the same id before posting the fresh one.
        notificationManager.cancel(NOTIFICATION_ID);
        notification = builder.build();
        notificationManager.notify(NOTIFICATION_ID, notification);
    }

    // 自动安裝
    public void installApk(File file) {
        // From Android 7.0 passing a file URI to another app throws FileUriExposedException, so a
        // FileProvider content URI is used with a temporary read grant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 重点在于第二个参数 ，需要和manifest中注册的provider中的authorities一致
            Uri fileUri = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".fileprovider", file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // FLAG_ACTIVITY_NEW_TASK is required because startActivity is called from a Service
            // rather than an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // 授予临时读取权限
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
            startActivity(intent);
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(file),
                    "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    // 检查apk文件能否被解析
    public boolean isValidApk(String path) {
        // Returns true only when PackageManager can parse the archive; a null result or any
        // exception counts as invalid.
        boolean result = true;
        try {
            PackageManager pm = this.getPackageManager();
            if (pm.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES) == null) {
                result = false;
            }
        } catch (Exception e) {
            result = false;
        }
        return result;
    }

    // 检查apk包名和签名是否与本应用一致
    private boolean isSameSigner(String path) {
        // Requires a parseable archive with at least one signature and a package name equal to
        // this app's; any exception, including a failed lookup, yields false.
        try {
            PackageManager pm = this.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(path, PackageManager.GET_SIGNATURES);
            PackageInfo own = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            // Arrays.equals compares each Signature in order, so the same certificates listed in a
            // different order do not match.
            return Arrays.equals(archive.signatures, own.signatures);
        } catch (Exception e) {
            return false;
        }
    }

    // 下载安装
    class AppUpgradeThread extends Thread {

        /**
         * Repeats the directory and file-name steps from onStartCommand on this worker thread,
         * then calls stopSelf after the install or download attempt whatever its outcome.
         */
        @Override
        public void run() {


            if (upgradeDir != null
                    && (upgradeDir.exists() || upgradeDir.mkdirs())) {
                String tmp = downloadUrl.substring(
                        downloadUrl.lastIndexOf("/"), downloadUrl.length());
                String apkname = tmp + new String(HsEncrypt.encrypt("6.4.1.2".getBytes())) + ".apk";

                apkFile = new File(upgradeDir.getPath() + "/" + apkname);

                if (apkFile.exists() && apkFile.isFile()
                        && isValidApk(apkFile.getPath())
                        && isSameSigner(apkFile.getPath())) {// 如果已经下载完成
                    installApk(apkFile);
                } else {
                    try {
                        DownloadUtils.download(downloadUrl, apkFile,
                                downloadListener);
                    } catch (Exception e1) {
                        // The failure message reaches the handler's default branch, which calls
                        // stopSelf.
                        Message msg = handler.obtainMessage();
                        msg.what = MSG_FAILED;
                        handler.sendMessage(msg);
                    }
                }
            }
            stopSelf();
        }
    }
}
