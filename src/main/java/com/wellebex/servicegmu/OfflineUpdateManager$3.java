/*
 * Downloads a full offline pack in the background. The URL passed as the first execute argument is
 * streamed into fullpack.zip under the manager's files directory, and then the manager's
 * offlineVersion is saved under the offline_version preference. doInBackground hands off to
 * downloadFullPack, and onPostExecute casts the resulting JSONObject and passes it to postResult.
 * The version is recorded only after the whole body has been copied, so a failed download leaves
 * the stored version unchanged.
 */
package com.wellebex.servicegmu;

import android.os.AsyncTask;

import com.wellebex.gmubase.utils.LogUtils;
import com.wellebex.gmubase.utils.SharedPreferencesManager;
import com.wellebex.gmubase.utils.URLWrapper;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONObject;

class OfflineUpdateManager$3 extends AsyncTask {
    final OfflineUpdateManager manager;

    OfflineUpdateManager$3(OfflineUpdateManager manager) {
        this.manager = manager;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return downloadFullPack(params);
    }

    @Override
    protected void onPostExecute(Object result) {
        postResult((JSONObject) result);
    }

    /**
     * Returns a JSON object that holds filepath, the absolute zip path, only when the copy
     * finishes. Any exception is printed and swallowed, so callers get an empty object on failure.
     * An existing fullpack.zip is overwritten, because FileOutputStream truncates the file when it
     * opens it.
     */
    protected JSONObject downloadFullPack(Object... params) {
        String url = (String) params[0];
        JSONObject result = new JSONObject();
        InputStream inputStream = null;
        BufferedInputStream bufferedInputStream = null;
        FileOutputStream outputStream = null;
        try {
            inputStream = new URLWrapper(url).openConnection(null, 5000, null, null, null, true, null, null, null).getInputStream();
            File dir = new File(OfflineUpdateManager.filesDirPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File zipFile = new File(dir, "fullpack.zip");
            outputStream = new FileOutputStream(zipFile);
            bufferedInputStream = new BufferedInputStream(inputStream);
            byte[] buffer = new byte[1024];
            // Copies in chunks of up to 1024 bytes until read returns -1 at end of stream. A read
            // can return fewer than 1024 bytes, so only the first len bytes of the buffer are
            // written.
            for (; ; ) {
                int len = bufferedInputStream.read(buffer);
                if (len == -1) {
                    break;
                }
                outputStream.write(buffer, 0, len);
            }
            result.put("filepath", zipFile.getAbsolutePath());
            SharedPreferencesManager.setPreferenceValue("offline_version", this.manager.offlineVersion);
            LogUtils.d("dev", "filepath=" + result.optString("filepath") + ",VERSION=" + this.manager.offlineVersion);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Each stream is closed in its own try, so a failure while closing one still lets the
            // others close.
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

    protected void postResult(JSONObject result) {
        super.onPostExecute(result);
    }
}
