/*
 * Downloads one URL to a file on a background thread, while a horizontal progress dialog shows the
 * percent DownloadUtils reports. When the download ends, the UI thread closes the dialog and shows
 * a failure toast, installs the file with Tool.installApk, or opens it with an ACTION_VIEW intent,
 * limited to readerPackage when one is set. setTargetFile must come before execute, which reads
 * it.
 */
package com.wellebex.winner.tools;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * Downloads a file (an app installer or a document) with a progress dialog, then installs it
 * (tag "general_apk_file_tag") or opens it in the chosen reader app. The target file is the one
 * set with setTargetFile/setFile, else dir/name under the app's external files.
 */
public class DownLoadFileTools {

    public static final String APK_TAG = "general_apk_file_tag";

    private final Activity activity;
    /**
     * When set, overrides dir and name for every later execute on this object.
     */
    private File targetFile;
    private long fileSize;
    private String readerPackage;

    public DownLoadFileTools(Activity activity) {
        this.activity = activity;
    }

    public void setTargetFile(File file) {
        this.targetFile = file;
    }

    public void setFile(File file) {
        setTargetFile(file);
    }

    public void setFileSize(long size) {
        this.fileSize = size;
    }

    public void setReaderPackage(String packageName) {
        this.readerPackage = packageName;
    }

    public void execute(String url, String dir, String name) {
        execute(url, dir, name, null);
    }

    public void execute(final String url, String dir, String name, final String tag) {
        // A target from setTargetFile wins; otherwise dir "docs" and name "a.pdf" give docs/a.pdf
        // under the app's external files directory.
        final File target = targetFile != null ? targetFile : new File(new File(activity.getExternalFilesDir(null), dir), name);
        final ProgressDialog progress = new ProgressDialog(activity);
        progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progress.setMessage("正在下载...");
        // The user cannot close the dialog, so it stays until the runnable below dismisses it.
        progress.setCancelable(false);
        progress.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ok;
                try {
                    DownloadUtils.download(url, target, new DownloadUtils.DownloadListener() {
                        @Override
                        public void downloading(int percent) {
                            progress.setProgress(percent);
                        }

                        @Override
                        public void downloaded() {
                        }
                    });
                    // ok is true only when download returns without throwing; any exception is
                    // logged and counts as a failure.
                    ok = true;
                } catch (Exception e) {
                    HsLog.error(e);
                    ok = false;
                }
                final boolean done = ok;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progress.dismiss();
                        if (!done) {
                            Tool.showToast("下载失败");
                        } else if (APK_TAG.equals(tag) || target.getName().endsWith(".apk")) {
                            Tool.installApk(target, activity);
                        } else {
                            open(target);
                        }
                    }
                });
            }
        }).start();
    }

    private void open(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The type is always application/pdf, whatever the file; FLAG_GRANT_READ_URI_PERMISSION
        // lets the receiving app read it.
        intent.setDataAndType(Uri.fromFile(file), "application/pdf");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (readerPackage != null) {
            intent.setPackage(readerPackage);
        }
        try {
            // When no activity can handle the intent, startActivity throws
            // ActivityNotFoundException, a RuntimeException, and a toast is shown instead.
            activity.startActivity(intent);
        } catch (RuntimeException e) {
            Tool.showToast("无法打开文件");
        }
    }
}
