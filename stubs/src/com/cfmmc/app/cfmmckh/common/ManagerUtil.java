/*
 * Stand-in for the CFMMC account-opening SDK (vendor code that isn't served): asks the
 * account-opening server for the broker's opening page. GET <openServer>?brokerId=<id>; the JSON
 * answer's fields ("flag", "url", ...) are handed to the callback, on a background thread.
 */
package com.cfmmc.app.cfmmckh.common;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ManagerUtil {

    private ManagerUtil() {
    }

    public static void getCfmmcUrl(final String openServer, final String brokerId, final HttpCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String sep = openServer.contains("?") ? "&" : "?";
                    HttpURLConnection conn = (HttpURLConnection) new URL(openServer + sep + "brokerId="
                            + URLEncoder.encode(brokerId == null ? "" : brokerId, "UTF-8")).openConnection();
                    conn.setConnectTimeout(15000);
                    conn.setReadTimeout(15000);
                    if (conn.getResponseCode() != 200) {
                        callback.fail("HTTP " + conn.getResponseCode());
                        return;
                    }
                    InputStream in = conn.getInputStream();
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buf = new byte[4096];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                    }
                    in.close();
                    JSONObject json = new JSONObject(out.toString("UTF-8"));
                    Map<String, Object> info = new HashMap<String, Object>();
                    for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        info.put(key, json.isNull(key) ? null : String.valueOf(json.get(key)));
                    }
                    callback.success(info);
                } catch (Exception e) {
                    callback.fail(e.getMessage());
                }
            }
        }).start();
    }
}
