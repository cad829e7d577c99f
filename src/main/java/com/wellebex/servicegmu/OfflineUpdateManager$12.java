/*
 * AsyncTask that downloads one offline pack archive from the URL given as its first parameter into
 * zipDownloadPath/packName-version.zip, then hands unzipping to a separate thread. Failures before
 * the unzip thread starts report false through notifyPackUpdateResult from the background thread.
 * On success, OfflineUpdateManager$12$1 reports the result after unzipping. When the task
 * finishes, the pack's vhost domain is removed from the manager's updating list, whatever the
 * outcome.
 */
package com.wellebex.servicegmu;

import android.os.AsyncTask;
import android.os.Handler;

import com.wellebex.gmubase.utils.LogUtils;
import com.wellebex.gmubase.utils.URLWrapper;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONObject;

class OfflineUpdateManager$12 extends AsyncTask {
   final OfflineUpdateManager manager;
   final String packName;
   final String version;
   final Handler handler;
   final String widgetId;
   final String network;

   OfflineUpdateManager$12(OfflineUpdateManager manager, String packName, String version, Handler handler, String widgetId, String network) {
      this.manager = manager;
      this.packName = packName;
      this.version = version;
      this.handler = handler;
      this.widgetId = widgetId;
      this.network = network;
   }

   @Override
   protected Object doInBackground(Object... params) {
      return this.downloadPack(params);
   }

   @Override
   protected void onPostExecute(Object result) {
      this.onDownloadFinished((JSONObject)result);
   }

   private static boolean isPlainFileName(String name) {
      return name != null && !".".equals(name) && !"..".equals(name) && new File(name).getName().equals(name);
   }

   protected JSONObject downloadPack(Object... params) {
      // The pack name, version and archive name must each be a single path element, e.g. "shop"
      // and "1.0" pass but "../x" fails. On failure false is reported and no file is touched.
      if (!isPlainFileName(this.packName) || !isPlainFileName(this.version) || !isPlainFileName(this.packName + "-" + this.version + ".zip")) {
         this.manager.notifyPackUpdateResult(this.packName, this.handler, this.widgetId, this.network, false);
         return new JSONObject();
      }

      // A leftover archive with the same name and version is removed before the request is opened.
      File oldZip = new File(OfflineUpdateManager.zipDownloadPath + "/" + this.packName + "-" + this.version + ".zip");
      if (oldZip.exists()) {
         this.manager.deleteFile(oldZip);
      }

      // The URL is read only from params[0], so execute must be called with it as the first
      // argument.
      String url = (String)params[0];
      JSONObject result = new JSONObject();
      InputStream inputStream = null;
      FileOutputStream outputStream = null;
      BufferedInputStream bufferedStream = null;

      try {
         inputStream = (new URLWrapper(url)).openConnection(null, 5000, null, null, null, true, null, null, null).getInputStream();

         File zipDir = new File(OfflineUpdateManager.zipDownloadPath);
         if (!zipDir.exists()) {
            zipDir.mkdirs();
         }

         File zipFile = new File(zipDir, this.packName + "-" + this.version + ".zip");
         if (zipFile.exists()) {
            this.manager.deleteFile(zipFile);
         }

         LogUtils.d(OfflineUpdateManager.TAG, "applyStreamPack: 开始zip下载到 " + zipFile.getAbsolutePath());
         outputStream = new FileOutputStream(zipFile);
         bufferedStream = new BufferedInputStream(inputStream);
         // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
         byte[] buffer = new byte[1024];

         while(true) {
            int read = bufferedStream.read(buffer);
            if (read == -1) {
               break;
            }

            outputStream.write(buffer, 0, read);
         }

         // Closing here flushes the archive before the unzip thread reads it. The finally block
         // closes it again, which has no effect on an already closed stream.
         outputStream.close();
         LogUtils.d(OfflineUpdateManager.TAG, "applyStreamPack: zip下载成功! " + zipFile.getAbsolutePath());
         // Same path as zipFile, built from the string prefix rather than from the File object.
         String zipPath = OfflineUpdateManager.zipDownloadPath + "/" + this.packName + "-" + this.version + ".zip";
         // Unzip on a worker thread and report the result from there
         (new Thread(new OfflineUpdateManager$12$1(this, zipPath))).start();
      } catch (IOException e) {
         // An IOException from the connection or the copy reports false and skips unzipping.
         this.manager.notifyPackUpdateResult(this.packName, this.handler, this.widgetId, this.network, false);
         e.printStackTrace();
      } catch (Exception e) {
         this.manager.notifyPackUpdateResult(this.packName, this.handler, this.widgetId, this.network, false);
         e.printStackTrace();
      } finally {
         if (outputStream != null) {
            try {
               outputStream.close();
            } catch (IOException e) {
               e.printStackTrace();
            }
         }

         if (bufferedStream != null) {
            try {
               bufferedStream.close();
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

      // Always an empty JSONObject; the outcome is reported through notifyPackUpdateResult, not
      // through this value.
      return result;
   }

   /**
    * Runs on the UI thread after downloadPack returns, which on success is before unzipping has
    * finished. The removed key is packName plus ".vhost.light.com".
    */
   protected void onDownloadFinished(JSONObject result) {
      super.onPostExecute(result);
      this.manager.removeUpdatingPack(this.packName + ".vhost.light.com");
      LogUtils.d(OfflineUpdateManager.TAG, "离线包 " + this.packName + ".vhost.light.com移出正在更新的列表...");
   }
}
