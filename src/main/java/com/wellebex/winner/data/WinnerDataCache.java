/*
 * Stores objects by string key on two levels: an in-memory map and, for other keys,
 * Java-serialised files in the app's private storage named after the key. get prefers the map and
 * falls back to the file, while put updates the map only for keys already in it and otherwise
 * writes the file. request sends an init packet with function id 100, and its listener puts the
 * returned token straight into the map under TOKEN_KEY, so later put calls on that key stay in
 * memory.
 */
package com.wellebex.winner.data;

import android.content.Context;

import com.wellebex.winner.network.http.HsHttpResponse;
import com.wellebex.winner.network.http.HttpNetworkListener;
import com.wellebex.winner.network.http.WinnerNetManager;
import com.wellebex.winner.network.http.packet.WebInitPacket;
import com.wellebex.winner.network.http.packet.WebPacket;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 数据缓存类，双重 放入 可直接放对象，取出直接转化为对象
 *
 */
public class WinnerDataCache {
	
	/**
	 * token 的缓存键
	 */
	public static final String TOKEN_KEY = "tdc_token";
	public static final String HOME_FLAG_KEY = "control_home_data_falg_tag";

	Map<String, Object> cache = new HashMap<String, Object>();

	private Context context;

	public WinnerDataCache(Context ctx) {
		context = ctx;
	}

	private HttpNetworkListener listener = new HttpNetworkListener() {

		@Override
		public void onHttpResponse(HsHttpResponse response) {
			// Only responses carrying the id that request sends are handled; others are ignored.
			if (response.getFunctionId() == 100) {
				WebInitPacket webPacket = new WebInitPacket(response);
				cache.put(TOKEN_KEY, webPacket.getToken());
			}
		}
	};

	public void request() {
		WebPacket webPacket = new WebInitPacket();
		webPacket.setFunctionId(100);
		WinnerNetManager.getInstance().sendRequest(webPacket, listener);
	}

	public String getString(String key, String defaultStr) {
		Object t = get(key);
		return t != null ? t.toString() : defaultStr;
	}

	/**
	 * A key held in memory with a null value returns null without reading the file, because
	 * containsKey decides, not a null check.
	 */
	public Object get(String key) {
		if (cache.containsKey(key)) {
			return cache.get(key);
		} else {
			return readFile(key);
		}
	}

	/**
	 * Returns null when the file is missing, unreadable or cannot be deserialised; the error is
	 * only printed.
	 */
	private Object readFile(String key) {
		Object t = null;
		try {
			FileInputStream fis = context.openFileInput(key);
			try {
				ObjectInputStream ois = new ObjectInputStream(fis);
				t = ois.readObject();
				ois.close();
			} finally {
				fis.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return t;
	}

	public void put(String key, Object obj) {
		if (cache.containsKey(key)) {
			cache.put(key, obj);
		} else {
			writeFile(key, obj);
		}
	}

	private void writeFile(String key, Object t) {
		try {
			// Putting null deletes the file, so a later get for that key returns null.
			if (t == null) {
				File dataFile = context.getFileStreamPath(key);
				if (dataFile.exists()) {
					dataFile.delete();
				}
			} else {
				FileOutputStream fos = context.openFileOutput(key,
						Context.MODE_PRIVATE);
				try {
					ObjectOutputStream oos = new ObjectOutputStream(fos);
					oos.writeObject(t);
					oos.flush();
					oos.close();
				} catch (Exception e) {
					// A failed write deletes the partial file before rethrowing, so no truncated
					// object is left for readFile; the outer catch then only prints the error.
					fos.close();
					context.deleteFile(key);
					throw e;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void release() {

	}

}
