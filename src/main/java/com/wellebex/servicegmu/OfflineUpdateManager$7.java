/*
 * Downloads one config pack zip in the background into configPackDir, naming it
 * configName-version.zip. doInBackground streams the URL passed as the first execute argument into
 * that file, then hands the path to OfflineUpdateManager$7$1 on a new thread for unzipping; on any
 * error it posts a refresh event instead. onPostExecute then removes the pack's key, built from
 * configName and version, from the manager's updating list whether or not the download worked. The
 * result passed along is always an empty JSONObject.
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

class OfflineUpdateManager$7 extends AsyncTask<Object, Object, JSONObject>
{
  final OfflineUpdateManager manager;
  final int type;
  final String configName;
  final String version;
  final ConfigPackBean pack;
  /**
   * Strategy handed on to applyUpdateStrategy after a successful unzip.
   */
  final int strategy;

  OfflineUpdateManager$7(OfflineUpdateManager manager, int type, String configName, String version, ConfigPackBean pack, int strategy)
  {
    this.manager = manager;
    this.type = type;
    this.configName = configName;
    this.version = version;
    this.pack = pack;
    this.strategy = strategy;
  }

  protected JSONObject doInBackground(Object... params)
  {
    // Only type 3 posts a finish event carrying a fixed message before the download.
    if (this.type == 3)
      this.manager.postFinishEvent("配置文件下载中");
    // If configName or version holds a path separator, the task refreshes and returns without
    // touching disk. For example, a version of "a/b" is refused.
    if (!isPlainFileName(this.configName + "-" + this.version + ".zip"))
    {
      this.manager.postRefreshEvent();
      return new JSONObject();
    }
    // Any earlier zip of the same name is deleted before the download starts.
    File oldZipFile = new File(OfflineUpdateManager.configPackDir + "/" + this.configName + "-" + this.version + ".zip");
    if (oldZipFile.exists())
      this.manager.deleteRecursively(oldZipFile);
    String url = (String)params[0];
    JSONObject result = new JSONObject();
    FileOutputStream outputStream = null;
    BufferedInputStream bufferedInputStream = null;
    InputStream inputStream = null;
    try
    {
      URLWrapper urlWrapper = new URLWrapper(url);
      inputStream = urlWrapper.openConnection(null, 5000, null, null, null, true, null, null, null).getInputStream();
      File packDir = new File(OfflineUpdateManager.configPackDir);
      // Creates the pack folder on first use.
      if (!packDir.exists())
        packDir.mkdirs();
      File zipFile = new File(packDir, this.configName + "-" + this.version + ".zip");
      if (zipFile.exists())
        this.manager.deleteRecursively(zipFile);
      LogUtils.d(OfflineUpdateManager.TAG, "applyConfigPack: 开始zip下载到 " + zipFile.getAbsolutePath());
      outputStream = new FileOutputStream(zipFile);
      bufferedInputStream = new BufferedInputStream(inputStream);
      // Copies in 1 KB chunks until read returns -1 at the end of the stream.
      byte[] buffer = new byte[1024];
      while (true)
      {
        int read = bufferedInputStream.read(buffer);
        if (read == -1)
          break;
        outputStream.write(buffer, 0, read);
      }
      // Closed before the unzip thread starts so the file is complete on disk; the finally block
      // closes it again.
      outputStream.close();
      LogUtils.d(OfflineUpdateManager.TAG, "applyConfigPack: zip下载成功! " + zipFile.getAbsolutePath());
      // Same path as zipFile, passed as a string to the unzip runnable.
      String zipPath = OfflineUpdateManager.configPackDir + "/" + this.configName + "-" + this.version + ".zip";
      // unzip and apply the package off the download thread
      new Thread(new OfflineUpdateManager$7$1(this, zipPath)).start();
    }
    catch (IOException e)
    {
      // A failure at any step (connect, create, write or close) posts a refresh event, and no
      // unzip thread is started.
      this.manager.postRefreshEvent();
      e.printStackTrace();
    }
    catch (Exception e)
    {
      this.manager.postRefreshEvent();
      e.printStackTrace();
    }
    finally
    {
      if (outputStream != null)
        try
        {
          outputStream.close();
        }
        catch (IOException e)
        {
          e.printStackTrace();
        }
      if (bufferedInputStream != null)
        try
        {
          bufferedInputStream.close();
        }
        catch (IOException e)
        {
          e.printStackTrace();
        }
      if (inputStream != null)
        try
        {
          inputStream.close();
        }
        catch (IOException e)
        {
          e.printStackTrace();
        }
    }
    return result;
  }

  protected void onPostExecute(JSONObject result)
  {
    super.onPostExecute(result);
    // Runs after doInBackground on every path, so the key made of configName, version and the
    // fixed suffix leaves the updating list even after a failure.
    this.manager.clearUpdating(this.configName + this.version + ".vhost.light.com");
    LogUtils.d(OfflineUpdateManager.TAG, "配置包 " + this.configName + this.version + ".vhost.light.com" + "移出正在更新的列表...");
  }

  protected void onPreExecute()
  {
    super.onPreExecute();
  }

  // a name that names a single entry directly inside the pack folder
  private static boolean isPlainFileName(String name)
  {
    return (name.indexOf('/') < 0) && (name.indexOf('\\') < 0) && (name.indexOf(File.separatorChar) < 0);
  }
}
