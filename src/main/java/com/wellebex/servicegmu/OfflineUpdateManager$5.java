/*
 * Syncs one offline pack described by an OfflinePackBean. In the background it downloads the zip
 * from the URL passed as the first execute argument to appId-version.zip in the stream zip
 * directory, then extracts it with the manager's unzipStreamPack. On the UI thread, onResult
 * records the pack in the manager's widgetMap, which is keyed by virtual domain and holds each
 * pack's JSON as a string. It then shares the map with H5OfflinePackManager, persists it under
 * offline_widgets_map, reports the outcome through access$28700 and removes the domain from the
 * updating list.
 */
package com.wellebex.servicegmu;

import android.os.AsyncTask;

import com.wellebex.gmubase.utils.LogUtils;
import com.wellebex.gmubase.utils.SharedPreferencesManager;
import com.wellebex.gmubase.utils.URLWrapper;
import com.wellebex.update.H5OfflinePackManager;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

class OfflineUpdateManager$5 extends AsyncTask {
    final OfflineUpdateManager manager;
    final OfflinePackBean pack;

    OfflineUpdateManager$5(OfflineUpdateManager manager, OfflinePackBean pack) {
        this.manager = manager;
        this.pack = pack;
    }

    /**
     * Returns the result of unzipStreamPack for the zip path. Download errors are logged but not
     * returned, so the Boolean reflects extraction only. Deleting the old zip first means a failed
     * connection leaves no earlier file of the same name behind.
     */
    protected Boolean downloadAndExtract(Object... params) {
        String url = (String) params[0];
        JSONObject result = new JSONObject();
        Boolean success = Boolean.valueOf(false);
        File oldZip = new File(OfflineUpdateManager.streamZipDirPath + "/" + this.pack.getH5AppId() + "-" + this.pack.getVersion() + ".zip");
        if (oldZip.exists()) {
            oldZip.delete();
        }
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        BufferedInputStream bufferedInputStream = null;
        boolean unzipped;
        try {
            inputStream = new URLWrapper(url).openConnection(null, 5000, null, null, null, true, null, null, null).getInputStream();
            File dir = new File(OfflineUpdateManager.streamZipDirPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File zipFile = new File(dir, this.pack.getH5AppId() + "-" + this.pack.getVersion() + ".zip");
            outputStream = new FileOutputStream(zipFile);
            bufferedInputStream = new BufferedInputStream(inputStream);
            byte[] buffer = new byte[1024];
            // Writes only the len bytes each read returns, stopping when read returns -1.
            for (; ; ) {
                int len = bufferedInputStream.read(buffer);
                if (len == -1) {
                    break;
                }
                outputStream.write(buffer, 0, len);
            }
        } catch (IOException e) {
            LogUtils.e("HSLight", "同步离线包" + this.pack.getH5AppId() + "下载异常，exception:" + e.toString());
            e.printStackTrace();
        } catch (Exception e) {
            LogUtils.e("HSLight", "同步离线包" + this.pack.getH5AppId() + "下载异常，exception:" + e.toString());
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
            // the unzip is attempted whether or not the download succeeded
            LogUtils.d("HSLight", "同步离线包 " + this.pack.getH5AppId() + "下载完成...");
            unzipped = this.manager.unzipStreamPack(OfflineUpdateManager.streamZipDirPath + "/" + this.pack.getH5AppId() + "-" + this.pack.getVersion() + ".zip");
        }
        // The value is assigned in the finally block, so it is set even when the try threw.
        return unzipped;
    }

    /**
     * Only a true result changes widgetMap. Both outcomes report a status and then clear the
     * virtual domain from the updating list.
     */
    protected void onResult(Boolean success) {
        super.onPostExecute(success);
        if (success) {
            try {
                // A domain with no entry takes the downloaded version as its local version. For
                // example, a pack with version 1.2 and no entry is stored with localVersion 1.2.
                if (this.manager.widgetMap.get(this.pack.getVirtualDomain()) == null) {
                    this.pack.setLocalVersion(this.pack.getVersion());
                    this.manager.widgetMap.put(this.pack.getVirtualDomain(), this.pack.toJson().toString());
                } else {
                    // keep the version already recorded for this pack
                    JSONObject stored = new JSONObject((String) this.manager.widgetMap.get(this.pack.getVirtualDomain()));
                    // optString yields an empty string when the stored JSON has no version. For
                    // example, a stored version of 1.0 with a downloaded 1.2 is rewritten with
                    // localVersion 1.0 and all other fields from the new pack.
                    this.pack.setLocalVersion(stored.optString("version"));
                    this.manager.widgetMap.remove(this.pack.getVirtualDomain());
                    this.manager.widgetMap.put(this.pack.getVirtualDomain(), this.pack.toJson().toString());
                }
                // getInstance is called before the static setWidgetMap, and the persisted string
                // is built by mapToString from the same map.
                H5OfflinePackManager.getInstance();
                H5OfflinePackManager.setWidgetMap(this.manager.widgetMap);
                SharedPreferencesManager.setPreferenceValue("offline_widgets_map", OfflineUpdateManager.mapToString(this.manager.widgetMap));
            } catch (JSONException e) {
                this.manager.widgetMap.remove(this.pack.getVirtualDomain());
                this.manager.widgetMap.put(this.pack.getVirtualDomain(), this.pack.toJson().toString());
                H5OfflinePackManager.getInstance();
                H5OfflinePackManager.setWidgetMap(this.manager.widgetMap);
                SharedPreferencesManager.setPreferenceValue("offline_widgets_map", OfflineUpdateManager.mapToString(this.manager.widgetMap));
            }
            // report the update outcome: 1 on success, -1 on failure
            OfflineUpdateManager.access$28700(this.manager, this.pack.getVirtualDomain(), 1);
        } else {
            OfflineUpdateManager.access$28700(this.manager, this.pack.getVirtualDomain(), -1);
        }
        this.manager.clearUpdating(this.pack.getVirtualDomain());
        LogUtils.d(OfflineUpdateManager.TAG, "离线包 " + this.pack.getVirtualDomain() + "移出正在更新的列表...");
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return downloadAndExtract(params);
    }

    @Override
    protected void onPostExecute(Object result) {
        onResult((Boolean) result);
    }

}
