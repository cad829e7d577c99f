/*
 * Streams an HTTP GET body into a local file in 8 KB chunks, reporting whole-percent progress to
 * an optional listener and then calling downloaded(). Any response other than 200 becomes an
 * IOException. Any IOException deletes the target and is rethrown, and the finally block closes
 * whichever streams are open and disconnects.
 */
package com.wellebex.winner.tools;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Downloads a file over HTTP into a local file, telling a listener the progress in percent. */
public final class DownloadUtils {

    public interface DownloadListener {
        void downloading(int progress);

        void downloaded();
    }

    private DownloadUtils() {
    }

    /** Blocks until done; a failure throws (the partial file is deleted). */
    public static void download(String url, File target, DownloadListener listener) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(30000);
        InputStream in = null;
        OutputStream out = null;
        try {
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + conn.getResponseCode());
            }
            // getContentLength is -1 when the server sends no length, and then every progress
            // value is 0.
            long total = conn.getContentLength();
            in = conn.getInputStream();
            if (target.getParentFile() != null) {
                target.getParentFile().mkdirs();
            }
            out = new FileOutputStream(target);
            byte[] buf = new byte[8192];
            long done = 0;
            int last = -1, n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
                done += n;
                // The multiply happens in long arithmetic before the cast: 50000 of 200000 bytes
                // gives 5000000 / 200000 = 25.
                int progress = total > 0 ? (int) (done * 100 / total) : 0;
                // Fires only when the whole percent changes.
                if (listener != null && progress != last) {
                    last = progress;
                    listener.downloading(progress);
                }
            }
            // Closed before downloaded() so the file is complete when the listener hears of it;
            // nulling out stops the finally block from closing it a second time.
            out.close();
            out = null;
            if (listener != null) {
                listener.downloaded();
            }
        } catch (IOException e) {
            target.delete();
            throw e;
        } finally {
            if (in != null) {
                in.close();
            }
            if (out != null) {
                out.close();
            }
            conn.disconnect();
        }
    }
}
