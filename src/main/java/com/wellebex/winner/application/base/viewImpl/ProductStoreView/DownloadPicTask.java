/*
 * Downloads one URL into a directory on a background thread and reports the saved path to a
 * DownFinishListener on the main thread. The file name is the URL's last path segment. An existing
 * file with that name is reused without touching the network, so the folder acts as a cache keyed
 * by that segment. A failed copy removes the partial file and reports nothing.
 */
package com.wellebex.winner.application.base.viewImpl.ProductStoreView;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

final class DownloadPicTask extends AsyncTask<Void, Void, String> {

    final String url;
    final DownPicUtil.DownFinishListener listener;
    final String directory;
    InputStream input;
    OutputStream output;
    String fileName;

    DownloadPicTask(String url, String directory,
                    DownPicUtil.DownFinishListener listener) {
        this.url = url;
        this.directory = directory;
        this.listener = listener;
    }

    protected String download(Void... v) {
        // split drops trailing empty strings, so a URL ending in a/b.png names the file b.png and
        // one ending in dir/ names it dir; any query string stays part of the name.
        String[] arr = url.split("/");
        fileName = arr[arr.length-1];
        File file = new File(directory + File.separator + fileName);
        if (file.exists()){
            return file.getPath();
        }
        try {
            input = new URL(url).openStream();
            if (input == null) {
                return null;
            }
            output = new FileOutputStream(file);
            // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
            byte[] bytes = new byte[1024];
            int hasRead;
            while ((hasRead = input.read(bytes)) != -1) {
                output.write(bytes, 0, hasRead);
            }
            if (input != null) {
                input.close();
            }
            if (output != null) {
                output.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // Removing the partly written file matters because a later call would otherwise take
            // it as a finished cache hit.
            file.delete();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
            return null;
        } finally {
            try {
                if (input != null) {
                    input.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (output != null) {
                    output.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file.getPath();
    }

    protected void deliverResult(String filePath) {
        super.onPostExecute(filePath);
        // A null path means the download failed, so the listener only hears about successes.
        if (filePath != null){
            listener.getDownPath(filePath);
        }

    }

	@Override
	protected String doInBackground(Void... params) {
		return download(params);
	}

	@Override
	protected void onPostExecute(String result) {
		deliverResult(result);
	}
}
