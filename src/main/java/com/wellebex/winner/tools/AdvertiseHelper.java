package com.wellebex.winner.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.armo.sdk.common.busi.macs.MacsFileDownPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.armo.sdk.interfaces.net.NetConnStatusListener;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.setting.NewPersonCentreActivity;
import com.wellebex.winner.model.AdvertiseModel;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.network.http.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class AdvertiseHelper implements NetConnStatusListener {
	/**
	 * Placeholder images picked by entry index modulo 3; for example, index 4 gives
	 * sceneImages[1], which is scene2.
	 */
	final int[] sceneImages = { R.drawable.scene1, R.drawable.scene2, R.drawable.scene3 };

	List<AdvertiseModel> advertises = new ArrayList<AdvertiseModel>();
	private Object lock = new Object();
	/**
	 * The no-argument Handler binds to the Looper of the thread that first calls getInstance, so
	 * handleMessage and every posted Runnable run there.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.obj == null) return;
			if (msg.obj instanceof INetworkEvent) {
				INetworkEvent netevent = (INetworkEvent) msg.obj;
				// Waits until the requesting thread has stored this event id.
				synchronized (lock) {
				}
				// A non-zero return code drops the pending task, and the model keeps its
				// placeholder bitmap.
				if (netevent.getReturnCode() != 0) {
					macsTasks.remove(Integer.valueOf(netevent.getEventId()));
					return;
				}
				// Only function id 303 carries file content; any other event just has its task
				// removed below.
				if (netevent.getFunctionId() == 303) {
					// 内容在getMessageBody()中
					MacsFileDownPacket response = new MacsFileDownPacket(netevent.getMessageBody());
					byte[] content = response.getFileContentBytes();
					String fname = "macs_" + response.getFileName().replace("/", "_");
					try {
						File file = createCacheFile(fname);
						FileOutputStream fout = new FileOutputStream(file);
						try {
							fout.write(content);
							fout.flush();
						} finally {
							fout.close();
						}
					} catch (Exception e) {
						HsLog.error("AdvertiseHelper", "save macs file failed " + e);
					}
					// This also runs when saving failed; loadCachedBitmap then yields no bitmap,
					// and the model keeps its placeholder.
					onMacsFileDownloaded(fname, netevent.getEventId());
				}
				// onMacsFileDownloaded has usually removed this key already; removing a missing
				// key from the map does nothing.
				macsTasks.remove(Integer.valueOf(netevent.getEventId()));
			}
		}
	};
	/**
	 * The context is held weakly, so it can be collected; while it is gone, loadCachedBitmap
	 * returns null and createCacheFile returns null.
	 */
	WeakReference<Context> contextRef;
	private UpdateAdvertiseListener updateListener = null;
	/**
	 * Image URLs not found on disk; downloadPendingImages takes a copy and empties the list.
	 */
	List<String> pendingUrls = new ArrayList<String>();

	/**
	 * Maps a request id from requestMacsFile to the list whose model should receive that file; it
	 * is only created when there are pending URLs.
	 */
	Map<Integer, List<AdvertiseModel>> macsTasks;

	/**
	 * Read once in the constructor; it picks the JSON source and the cache path without the
	 * version prefix.
	 */
	boolean useManagerCenter = false;

	/**
	 * 私有构造方法完成广告初始化逻辑
	 */
	private AdvertiseHelper() {
		contextRef = new WeakReference<Context>(WinnerApplication.getContext());
		useManagerCenter = WinnerApplication.getInstance().getParamConfig().getBoolean("tzyj_operation_managercenter");
		SharedPreferences setting = PreferenceManager.getDefaultSharedPreferences(WinnerApplication.getContext());
		String json = setting.getString("manager_center_ad", "");
		if (useManagerCenter) {
			try {
				// The JSON stored by an earlier fetchAdvertiseList call; a null or empty array
				// falls back to the scenes.
				JSONArray json_arr = JSONArray.parseArray(json);
				if (json_arr != null && json_arr.size() > 0) {
					int index = 0;
					advertises = new ArrayList<AdvertiseModel>(json_arr.size());
					while (index < json_arr.size()) {
						JSONObject json_obj = (JSONObject) json_arr.get(index);
						String ad_name = json_obj.getString("ad_name");
						String ad_url = json_obj.getString("ad_url");
						String ad_desc = json_obj.getString("ad_desc");
						String ad_image_path = json_obj.getString("ad_image_path");
						String fname = ad_image_path.replace("://", "_").replace(":", "_").replace("/", "_");
						Bitmap local = loadCachedBitmap(fname);
						if (local == null) {
							pendingUrls.add(ad_image_path);
							local = BitmapFactory.decodeResource(WinnerApplication.getInstance()
									.getResources(), sceneImages[index % sceneImages.length]);
						}
						Bitmap bitMap = Tool.processBitmap(local);
						// Operation-centre entries get style 0, and the description field is read
						// but not stored.
						advertises.add(new AdvertiseModel(0, fname, bitMap, ad_url, ad_name));
						index++;
					}
				} else {
					advertises = sceneAdvertises();
				}
			} catch (JSONException e) {
				e.printStackTrace();
				advertises = sceneAdvertises();
			}
			if (pendingUrls.size() > 0) {
				macsTasks = new ConcurrentHashMap<Integer, List<AdvertiseModel>>(5);
				downloadPendingImages();
			}
		} else {
			String advertisement = WinnerApplication.getInstance().getParamConfig().getValue("advertisement");
			if (Tool.isEmpty(advertisement)) {
				String urls = WinnerApplication.getInstance().getParamConfig().getString("desktop_weburl");
				String url[] = urls.split(",");
				advertises = sceneAdvertises();
			} else if (advertisement.startsWith("1") || advertisement.startsWith("2")) {
				String[] strings = advertisement.split(",");
				advertises = new ArrayList<AdvertiseModel>(sceneImages.length);
				int index = 0;
				while (index < sceneImages.length) {
					// Tool.parseInt gets 1 as its fallback argument; the other branches use the
					// same call.
					int style = Tool.parseInt(strings[0], 1);
					Bitmap local = BitmapFactory.decodeResource(WinnerApplication.getInstance()
							.getResources(), sceneImages[index]);
					advertises.add(new AdvertiseModel(style, "", local, strings[1], strings[2]));
					index++;
				}
			} else if (advertisement.startsWith("0")) {
				String[] strings = advertisement.split(",");
				// style|url1,style|url2,style|url3,style|url4
				advertises = new ArrayList<AdvertiseModel>(strings.length - 1);
				int index = 1;
				while (index < strings.length) {
					String str[] = strings[index].split("\\|");
					int style = Tool.parseInt(str[0], 1);
					// style|url1|转跳|图名,style|url2|转跳|图名,style|url3|转跳|图名,style|url4
					String fname = str[1].replace("://", "_").replace(":", "_").replace("/", "_");
					Bitmap local = loadCachedBitmap(fname);
					if (local == null) {
						pendingUrls.add(str[1]);
						local = BitmapFactory.decodeResource(WinnerApplication.getInstance()
								.getResources(), sceneImages[index % sceneImages.length]);
					}
					if (str.length < 3) advertises.add(new AdvertiseModel(style, fname, local, null, null));
					else if (str.length < 4) advertises.add(new AdvertiseModel(style, fname, local, str[2], null));
					else advertises.add(new AdvertiseModel(style, fname, local, str[2], str[3]));
					index++;
				}
			} else {
				String[] strings = advertisement.split(",");
				advertises = new ArrayList<AdvertiseModel>(strings.length - 1);
				int index = 0;
				while (index < strings.length) {
					// A value with two or fewer comma fields ends with an empty list; otherwise
					// every field, the first one included, is read as "image|link|name".
					if (strings.length <= 2) break;
					String str[] = strings[index].split("\\|");
					// Style is parsed from the same first field that gives the image URL.
					int style = Tool.parseInt(str[0], 1);
					String fname = str[0].replace("://", "_").replace(":", "_").replace("/", "_");
					Bitmap local = loadCachedBitmap(fname);
					if (local == null) {
						pendingUrls.add(str[0]);
						local = BitmapFactory.decodeResource(WinnerApplication.getInstance()
								.getResources(), sceneImages[index % sceneImages.length]);
					}
					advertises.add(new AdvertiseModel(style, fname, local, str[1], str[2]));
					index++;
				}
			}
			// Downloads start from the constructor, so they begin on the first getInstance call.
			if (pendingUrls.size() > 0) {
				macsTasks = new ConcurrentHashMap<Integer, List<AdvertiseModel>>();
				downloadPendingImages();
			}
		}
	}

	/**
	 * The three bundled scenes, in order, each with style 1, no file name, no url and an empty
	 * name.
	 */
	private List<AdvertiseModel> sceneAdvertises() {
		List<AdvertiseModel> scenes = new ArrayList<AdvertiseModel>(sceneImages.length);
		int index = 0;
		while (index < sceneImages.length) {
			Bitmap local = BitmapFactory.decodeResource(WinnerApplication.getInstance()
					.getResources(), sceneImages[index % sceneImages.length]);
			scenes.add(new AdvertiseModel(1, null, local, null, ""));
			index++;
		}
		return scenes;
	}

	/**
	 * Fetches the list from a fixed endpoint with site id 4, and failures are ignored. The body is
	 * stored in preferences only when nothing was stored yet, so the next start reads the first
	 * saved response. At most three entries become style-0 models, and unlike the constructor path
	 * their bitmaps are not passed through Tool.processBitmap.
	 */
	private void fetchAdvertiseList() {
		String siteId = "ad_site_id=4";
		String url = "http://oss.example:8080/oss-api-app/info/ad/query?" + siteId;
		OkHttpUtils.getWithParams(url, null, new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				SharedPreferences setting = PreferenceManager.getDefaultSharedPreferences(WinnerApplication.getContext());
				SharedPreferences.Editor preferEditor = setting.edit();
				String netResponse = setting.getString("manager_center_ad", "");
				if (response.isSuccessful()) {
					String json = response.body().string();
					if (Tool.isEmpty(netResponse)) {
						// commit writes synchronously on this OkHttp callback thread.
						preferEditor.putString("manager_center_ad", json).commit();
					} else {
						if (netResponse.equals(json)) {
						}
					}
					JSONArray json_arr = null;
					try {
						json_arr = JSONArray.parseArray(json);
						final List<AdvertiseModel> fetched = new ArrayList<AdvertiseModel>(3);
						int index = 0;
						// The index < 3 bound caps the list at three entries, even when the array
						// is longer.
						while (json_arr != null && index < 3 && index < json_arr.size()) {
							JSONObject json_obj = (JSONObject) json_arr.get(index);
							String ad_name = json_obj.getString("ad_name");
							String ad_url = json_obj.getString("ad_url");
							String ad_desc = json_obj.getString("ad_desc");
							String ad_image_path = json_obj.getString("ad_image_path");
							String fname = ad_image_path.replace("://", "_").replace(":", "_").replace("/", "_");
							Bitmap local = loadCachedBitmap(fname);
							if (local == null) {
								pendingUrls.add(ad_image_path);
								local = BitmapFactory.decodeResource(WinnerApplication.getInstance()
										.getResources(), sceneImages[index % sceneImages.length]);
							}
							fetched.add(new AdvertiseModel(0, fname, local, ad_url, ad_name));
							index++;
						}
						// The shared list is refilled on the handler thread so pages holding it see the new entries.
						handler.post(new Runnable() {
							@Override
							public void run() {
								advertises.clear();
								advertises.addAll(fetched);
								if (updateListener != null) updateListener.update();
							}
						});
					} catch (JSONException e) {
						e.printStackTrace();
					}
					if (pendingUrls.size() > 0) {
						macsTasks = new ConcurrentHashMap<Integer, List<AdvertiseModel>>(5);
						downloadPendingImages();
					}
				}
				// The response is closed on every path, including unsuccessful ones whose body was
				// never read.
				response.close();
			}
		});
	}

	/**
	 * The returned id is the macsTasks key that handler compares with the event id of the reply.
	 */
	private int requestMacsFile(String fname, Handler hd) {
		return RequestAPI.downloadMacsFile(fname, hd);
	}

	/**
	 * Returns null when the context is gone, when the file is absent, or when BitmapFactory cannot
	 * decode it.
	 */
	private Bitmap loadCachedBitmap(String fname) {
		Bitmap temp = null;
		if (contextRef != null && contextRef.get() != null) {
			if (useManagerCenter) {
				File file = new File(contextRef.get().getExternalFilesDir(null) + "/"
						+ WinnerApplication.getInstance().getApplicationContext().getPackageName() + "/" + fname);
				if (file.exists()) temp = BitmapFactory.decodeFile(file.getAbsolutePath());
			} else {
				String version = WinnerApplication.getInstance().getParamConfig().getValue("version");
				File file = new File(contextRef.get().getExternalFilesDir(null) + "/"
						+ WinnerApplication.getInstance().getApplicationContext().getPackageName() + "/" + version + "_" + fname);
				if (file.exists()) temp = BitmapFactory.decodeFile(file.getAbsolutePath());
			}
		}
		return temp;
	}

	/**
	 * Takes a snapshot of pendingUrls and clears it, then handles each URL in turn on one new
	 * thread. URLs with other schemes are skipped without a log.
	 */
	public void downloadPendingImages() {
		final List<String> urls = new ArrayList<String>(pendingUrls);
		pendingUrls.clear();
		new Thread(new Runnable() {
			public void run() {
				for (String uri : urls) {
					try {
						if (uri.startsWith("res://")) {
							copyAssetToCache(uri.substring(6));
						} else if (uri.startsWith("macs://")) {
							// The lock is held across sending the request and storing its id, so
							// handler, which briefly takes the same lock, cannot handle the reply
							// before the id is in macsTasks.
							synchronized (lock) {
								int execId = requestMacsFile(uri.substring(7), handler);
								// The list reference is stored, not a copy, so
								// onMacsFileDownloaded searches whatever entries advertises holds
								// at that point.
								macsTasks.put(execId, advertises);
							}
						} else if (uri.startsWith("http://") || uri.startsWith("https://")) {
							downloadImage(uri);
						}
					} catch (Exception e) {
						HsLog.error("AdvertiseHelper", uri + " download falied\n " + e);
					}
				}
				// The pending list was taken and cleared before the thread started; individual
				// failures are logged and skipped.
			}
		}).start();
	}

	/**
	 * Uses the same path rules as loadCachedBitmap, so a written file is found again under the
	 * same name. It creates missing parent folders and an empty file, keeps an existing file, and
	 * returns null without a context.
	 */
	final File createCacheFile(String fname) throws IOException {
		if (contextRef == null || contextRef.get() == null) return null;
		File file = null;
		if (useManagerCenter) {
			file = new File(contextRef.get().getExternalFilesDir(null) + "/"
					+ WinnerApplication.getInstance().getApplicationContext().getPackageName() + "/" + fname);
		} else {
			String version = WinnerApplication.getInstance().getParamConfig().getValue("version");
			file = new File(contextRef.get().getExternalFilesDir(null) + "/"
					+ WinnerApplication.getInstance().getApplicationContext().getPackageName() + "/" + version + "_" + fname);
		}
		file.getParentFile().mkdirs();
		file.createNewFile();
		return file;
	}

	final void copyAssetToCache(String res) throws IOException {
		String fname = "res_" + res.replace("/", "_");
		File file = createCacheFile(fname);
		InputStream ins = WinnerApplication.getInstance().getAssets().open(res);
		try {
			FileOutputStream fout = new FileOutputStream(file);
			try {
				copyStream(ins, fout);
				fout.flush();
			} finally {
				fout.close();
			}
		} finally {
			ins.close();
		}
		onImageDownloaded(fname);
	}

	/**
	 * When read returns 0 bytes, a single-byte read is used so the loop still moves forward; -1
	 * from either read ends the copy.
	 */
	private void copyStream(InputStream input, FileOutputStream output) throws IOException {
		byte[] buffer = new byte[1024];
		int read = -1;
		while (true) {
			read = input.read(buffer);
			if (read == -1) break;
			if (read == 0) {
				read = input.read();
				if (read < 0) break;
				output.write(read);
			} else output.write(buffer, 0, read);
		}
	}

	/**
	 * Only the Bitmap overload of the callback acts; a failure or a raw response leaves the
	 * placeholder in place.
	 */
	final void downloadImage(final String url) throws IOException {
		OkHttpUtils.loadBitmapFromBytes(url, new NewPersonCentreActivity.BitmapCallBack() {
			@Override
			public void onFailure(Call call, IOException e) {
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
			}

			@Override
			public void onResponse(Call call, Bitmap bitmap) throws IOException {
				if (bitmap == null) return;
				if (contextRef == null || contextRef.get() == null) return;
				String fname = url.replace("://", "_").replace(":", "_").replace("/", "_");
				File file = createCacheFile(fname);
				// The file is deleted, and FileOutputStream creates it again; the bitmap is
				// written as PNG at quality 100.
				if (file.exists()) file.delete();
				try {
					FileOutputStream fout = new FileOutputStream(file);
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, fout);
					fout.close();
					// Posting to handler makes the model update and the listener call run on the
					// handler thread.
					handler.post(new Runnable() {
						@Override
						public void run() {
							onImageDownloaded(fname);
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

	}

	/**
	 * An unknown id returns without notifying. Otherwise the first model whose name equals fname
	 * gets the new bitmap, and the listener is called even when nothing matched.
	 */
	public void onMacsFileDownloaded(String fname, int execId) {
		List<AdvertiseModel> musterAds = macsTasks.remove(execId);
		if (musterAds == null) return;
		for (AdvertiseModel model : musterAds) {
			if (model.getImageName().equals(fname)) {
				Bitmap temp = loadCachedBitmap(fname);
				if (temp != null) model.setBitmap(temp);
				break;
			}
		}
		if (updateListener != null) updateListener.update();
	}

	public void onImageDownloaded(String url) {
		// Applying the same replacement to a name that is already derived leaves it unchanged, so
		// both raw URLs and cache names are accepted here.
		String fname = url.replace("://", "_").replace(":", "_").replace("/", "_");
		for (AdvertiseModel model : advertises) {
			if (model.getImageName().equals(fname)) {
				Bitmap temp = loadCachedBitmap(fname);
				if (temp != null) model.setBitmap(temp);
				break;
			}
		}
		if (updateListener != null) updateListener.update();
	}

	/**
	 * The nested holder is first initialised when getInstance runs, so the constructor runs once,
	 * on that calling thread.
	 */
	private static class LazyHolder {
		private static AdvertiseHelper INSTANCE = new AdvertiseHelper();
	}

	public static final AdvertiseHelper getInstance() {
		return LazyHolder.INSTANCE;
	}

	/**
	 * Returns the live shared list, so later in-place refills show up to the caller, and replaces
	 * the held context with the one passed in.
	 */
	public static List<AdvertiseModel> getAdvertises(Context context) {
		getInstance().setContext(context);
		return getInstance().advertises;
	}

	public interface UpdateAdvertiseListener {
		void update();
	}

	public void setUpdateListener(UpdateAdvertiseListener updateListener) {
		this.updateListener = updateListener;
	}

	/** Starts using the helper on a page: its context, then the ad list is asked for (operation centre builds). */
	public void init(Context context) {
		setContext(context);
		if (useManagerCenter) {
			fetchAdvertiseList();
		}
	}

	public void setContext(Context context) {
		this.contextRef = new WeakReference<Context>(context);
	}

	public void onConnectStatusChanged(int arg0) {

	}

	public void onConnectFailed(int arg0) {

	}

	public void onReConnect(int arg0) {

	}

	/**
	 * notify must run while holding the lock's monitor; it wakes one thread waiting on the lock,
	 * if there is one.
	 */
	public void onConnectSuccess(int arg0) {
		synchronized (lock) {
			lock.notify();
		}
	}

	public void onConnectClosed(int arg0) {

	}
}
