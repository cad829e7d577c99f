/*
 * Downloads a URL with an HTTP GET and writes the response body to a file under /sdcard/,
 * reporting the outcome as true or false. get drives the flow: getHttpEntity fetches the body,
 * writeToDisk streams it to the file, and the entity is then consumed so its connection can be
 * reused.
 */
package com.wellebex.hybrid.plugins;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class HttpHandler {

    protected Boolean get(String url,String fileName){
        // A null entity, from an error status or a failed request, makes writeToDisk throw, so the
        // catch below returns false.
        HttpEntity entity = getHttpEntity(url);
        try {
			writeToDisk(entity, fileName);
		} catch (Exception e) {
			e.printStackTrace();
			try {
				if (entity != null) entity.consumeContent();
			} catch (Exception ignored) {
			}
			return false;
		}
		// Once the file is downloaded,
		// we need to clean up the entity in order to make the connection
		// reusable by the connection manager.
		try {
			entity.consumeContent();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
        return true;
    }

    private HttpEntity getHttpEntity(String url){
    	try {
			HttpClient client = new DefaultHttpClient();
			HttpResponse response = client.execute(new HttpGet(url));
			HttpEntity entity = response.getEntity();
			int status = response.getStatusLine().getStatusCode();
			// Only 2xx statuses count as success; e.g. a 404 body is consumed and discarded and
			// null is returned.
			if (status < 200 || status >= 300) {
				if (entity != null) entity.consumeContent();
				return null;
			}
			return entity;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void writeToDisk(HttpEntity entity,String fileName) throws IllegalStateException, IOException{
    	File baseDir = new File("/sdcard/");
    	File target = new File(baseDir, fileName);
    	String basePath = baseDir.getCanonicalPath();
    	String path = target.getCanonicalPath();
    	// Comparing canonical paths rejects names that resolve outside the base, e.g. "../x"; the
    	// appended separator keeps a sibling such as /sdcardx from matching.
    	if (!path.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator)) {
    		throw new IOException("Invalid file name: " + fileName);
    	}
        InputStream in = entity.getContent();
        byte buff[] = new byte[1024];
        FileOutputStream out = new FileOutputStream(path);
        try {
            int count = 0;
            do {
                count = in.read(buff);
                if (count <= 0)
                    break;
                out.write(buff, 0, count);
            } while (true);
            out.flush();
        } finally {
            out.close();
        }
    }
}
