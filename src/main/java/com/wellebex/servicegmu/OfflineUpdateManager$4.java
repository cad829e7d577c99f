/*
 * Downloads one stream pack zip, named packName-packVersion.zip, into the manager's stream zip
 * directory, then starts a new thread that unzips it through OfflineUpdateManager$4$1.
 * doInBackground runs downloadZip with the URL as the first execute argument. onPostExecute passes
 * the JSON result, which is always empty, to postResult, and postResult removes the pack from the
 * manager's updating list. Because extraction runs on its own thread, postResult can run before
 * the unzip has finished.
 */
package com.wellebex.servicegmu;

import android.os.AsyncTask;

import com.wellebex.gmubase.utils.LogUtils;
import com.wellebex.gmubase.utils.URLWrapper;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONObject;

class OfflineUpdateManager$4 extends AsyncTask {
    final OfflineUpdateManager manager;
    final String packName;
    final String packVersion;

    OfflineUpdateManager$4(OfflineUpdateManager manager, String packName, String packVersion) {
        this.manager = manager;
        this.packName = packName;
        this.packVersion = packVersion;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return downloadZip(params);
    }

    @Override
    protected void onPostExecute(Object result) {
        postResult((JSONObject) result);
    }

    protected JSONObject downloadZip(Object... params) {
        // Any zip left by an earlier attempt with the same name and version is removed before
        // downloading. For example, packName news and packVersion 2 give
        // streamZipDirPath/news-2.zip.
        File oldZip = new File(OfflineUpdateManager.streamZipDirPath + "/" + this.packName + "-" + this.packVersion + ".zip");
        if (oldZip.exists()) {
            this.manager.deleteRecursively(oldZip);
        }
        String url = (String) params[0];
        JSONObject result = new JSONObject();
        InputStream inputStream = null;
        BufferedInputStream bufferedInputStream = null;
        FileOutputStream outputStream = null;

        try {
            inputStream = new URLWrapper(url).openConnection(null, 5000, null, null, null, true, null, null, null).getInputStream();
            File dir = new File(OfflineUpdateManager.streamZipDirPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File zipFile = new File(dir, this.packName + "-" + this.packVersion + ".zip");
            if (zipFile.exists()) {
                this.manager.deleteRecursively(zipFile);
            }
            LogUtils.d("HSLight", "applyStreamPack: 开始下载zip到 " + zipFile.getAbsolutePath());
            outputStream = new FileOutputStream(zipFile);
            bufferedInputStream = new BufferedInputStream(inputStream);
            byte[] buffer = new byte[1024];
            for (; ; ) {
                int len = bufferedInputStream.read(buffer);
                if (len == -1) {
                    break;
                }
                outputStream.write(buffer, 0, len);
            }
            // Closing here flushes the whole file to disk before the unzip thread opens it. The
            // second close in finally has no effect on a FileOutputStream that is already closed.
            outputStream.close();
            LogUtils.d("HSLight", "applyStreamPack: zip下载成功! " + zipFile.getAbsolutePath());
            // This is the same path as zipFile, built as a string for the unzip runnable.
            String unzipPath = OfflineUpdateManager.streamZipDirPath + "/" + this.packName + "-" + this.packVersion + ".zip";
            new Thread(new OfflineUpdateManager$4$1(this, unzipPath)).start();
        } catch (IOException e) {
            LogUtils.e("HSLight", "下载zip异常:" + e.toString());
            e.printStackTrace();
        } catch (Exception e) {
            LogUtils.e("HSLight", "下载zip异常:" + e.toString());
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bufferedInputStream != null) {
                try {
                    bufferedInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * Runs on the UI thread after downloadZip whether or not the download worked, so the pack is
     * always released from the updating list. The key is packName plus .vhost.light.com, so news
     * gives news.vhost.light.com.
     */
    protected void postResult(JSONObject result) {
        super.onPostExecute(result);
        this.manager.clearUpdating(this.packName + ".vhost.light.com");
        LogUtils.d("HSLight", "离线包 " + this.packName + ".vhost.light.com移出正在更新的列表...");
    }
}
