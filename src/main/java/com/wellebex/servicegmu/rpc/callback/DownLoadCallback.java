/*
 * Streams a response body into filePath and reports the result as a JSON object. It is meant for
 * background parsing: the whole copy happens inside parseNetworkResponse before any result
 * callback runs.
 */
package com.wellebex.servicegmu.rpc.callback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.json.JSONObject;

import okhttp3.Response;

/**
 * Saves the answer's body to a file and answers {"err_no":"0","file_path":path,"length":bytes}.
 */
public abstract class DownLoadCallback extends Callback<JSONObject> {
    private final String filePath;

    public DownLoadCallback(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public JSONObject parseNetworkResponse(Response response, int id) throws Exception {
        File file = new File(filePath);
        // Makes any missing parent folders. A bare file name has no parent, and then the file is
        // written relative to the working directory.
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        long length = 0;
        InputStream in = response.body().byteStream();
        FileOutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                // Counts the bytes actually written. Two full 8192-byte reads and then 100 bytes
                // give a length of 16484.
                length += n;
            }
        } finally {
            // Both streams are closed in finally, the file first, whether the copy finished or
            // threw.
            out.close();
            in.close();
        }
        return new JSONObject().put("err_no", "0").put("file_path", filePath).put("length", length);
    }
}
