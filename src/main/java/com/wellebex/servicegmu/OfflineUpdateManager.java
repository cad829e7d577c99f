/*
 * Keeps a hybrid app's offline resource packs and GMU configuration packs up to date. It asks a
 * deploy gateway for pack lists through LightRequestHelper, downloads zips over HTTP in
 * AsyncTasks, checks them against the server MD5, unzips them into a temp directory and then moves
 * them into the files-dir layout. Results go out as local broadcasts, as Handler messages for
 * previews, and as progress and alert dialogs. Config packs travel configPackUpdate, then
 * configPackCallback, downloadConfigPack and unzipConfigPack into gmucache, and
 * checkLocalConfigUpdate later swaps a cached pack into the live GMU directory. All state lives in
 * one lazily built instance: version strings, three JSON-valued maps saved to SharedPreferences
 * with mapToString, the lock-guarded set of ids being updated, and configPackTasks keyed aging or
 * nonAging.
 */
package com.wellebex.servicegmu;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.wellebex.gmubase.Interface.IOfflineUpdateManager;
import com.wellebex.gmubase.manager.AppConfig;
import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.manager.UserManager;
import com.wellebex.gmubase.network.LightRequestCallback;
import com.wellebex.gmubase.network.LightRequestHelper;
import com.wellebex.gmubase.network.NetworkManager;
import com.wellebex.gmubase.utils.BaseTool;
import com.wellebex.gmubase.utils.GmuUtils;
import com.wellebex.gmubase.utils.LogUtils;
import com.wellebex.gmubase.utils.SharedPreferencesManager;
import com.wellebex.update.IOfflinePackUpdateCallback;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A single instance is shared by every caller through getInstance. Both the network callbacks and
 * the AsyncTasks read and write its maps and dialogs.
 */
public class OfflineUpdateManager implements IOfflineUpdateManager {
    static final String TAG = OfflineUpdateManager.class.getSimpleName();
    /**
     * Log tag used only for the stream-entry trace in unzipFullPack.
     */
    private static final String LOG_TAG_JYJ = "jyj";
    /**
     * Preference keys under which the config maps are saved. The constructor reads back whatever
     * text is stored under these exact literals, so changing one makes the saved map appear empty
     * on the next start.
     */
    private static final String OFFLINE_WIDGETS_MAP_KEY = "offline_widgets_map";
    private static final String REMOTE_CONFIG_MAP_KEY = "remote_config_map";
    private static final String LOCAL_CACHED_CONFIG_MAP_KEY = "local_cached_config_map";
    private static final String LOCAL_USED_CONFIG_MAP_KEY = "local_uesd_config_map";
    /**
     * Compared against a config's confLifeTimeSwitch: a value of 1 marks the config as the aging
     * (time-limited) type, and anything else marks it as nonAging.
     */
    private static final int DEFAULT_ENABLED_FLAG = 1;
    private static final int DEFAULT_DISABLED_FLAG = 0;
    /**
     * Public result codes. downloadConfigPack receives RESULT_SUCCESS as its messageFlag from
     * configPackCallback.
     */
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_ERROR = -1;
    /**
     * 离线更新完成的本地广播Action
     */
    public static final String OFFLINE_FINISH_ACTION = "offline.finish";
    /**
     * Values of Message.what that sendPreViewResult puts on the preview handler. MSG_SUCCESS is
     * also the messageFlag that syncPackUpdate passes to downloadConfigPack.
     */
    private static final int MSG_SUCCESS = 1122333;
    private static final int MSG_FAILURE = 1122334;
    /**
     * Keys of configPackTasks and remoteConfigMap, prefixes of localCachedConfigMap keys, and
     * directory names under gmucache. The first server content entry always maps to AGING_TYPE.
     */
    private static final String AGING_TYPE = "aging";
    private static final String NON_AGING_TYPE = "nonAging";
    /**
     * These static paths read HybridCore's context when the class is first loaded, so HybridCore
     * must already hold a context by then or class initialisation fails.
     */
    static final String filesDirPath = HybridCore.getInstance().getContext().getFilesDir().getAbsoluteFile().getPath();
    /*离线流的缓存路径*/
    static final String streamDirPath = HybridCore.getInstance().getContext().getFilesDir().getAbsoluteFile() + "/stream";
    /**
     * Used as a prefix: each stream pack is staged in a sibling directory named
     * streamtemp_<appId>_<version> before it is moved under stream.
     */
    private static final String streamTempDirPath = HybridCore.getInstance().getContext().getFilesDir().getAbsoluteFile() + "/streamtemp";
    /**
     * Downloaded stream packs wait here as <h5AppId>-<version>.zip until unzipStreamPack handles
     * them. unzipStream walks every file in it.
     */
    static final String streamZipDirPath = filesDirPath + "/streamzip";
    /**
     * Filled once in the constructor with the names found under the assets "stream" folder.
     */
    private static List<String> assetStreamList = null;
    private static List<String> cachedAssetList = null;
    /*同步配置包的缓存路径*/
    private static final String gmuCacheDirPath = HybridCore.getInstance().getContext().getFilesDir().getAbsoluteFile() + "/gmucache";
    /**
     * Staging prefix for config packs, giving gmutemp_<type>_<version>. Downloaded config zips
     * land in gmuzip as <type>-<version>.zip.
     */
    private static final String gmuTempDirPath = HybridCore.getInstance().getContext().getFilesDir().getAbsoluteFile() + "/gmutemp";
    static final String gmuZipDirPath = filesDirPath + "/gmuzip";
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static OfflineUpdateManager instance;
    private IOfflinePackUpdateCallback offlinePackUpdateCallback;  // 离线包更新回调
    /*当前离线版本*/
    String offlineVersion = "";
    private String configVersion = "";
    Map<String, String> widgetMap = new HashMap<>();
    /**
     * All three maps hold JSON strings as values. remoteConfigMap is keyed by aging and nonAging,
     * usedConfigMap uses the single key usedConfig, and localCachedConfigMap is keyed by type
     * followed by version, such as nonAging1.2.0.
     */
    Map<String, String> remoteConfigMap = new HashMap<>(); //本地保存的远程配置项
    private Map<String, String> usedConfigMap = new HashMap<>(); //本地保存的正在使用的配置项
    private Map<String, String> localCachedConfigMap = new HashMap<>(); //本地保存的缓存配置包（可能多个）
    /**
     * syncPackUpdate replaces this reference on every call, while configPackUpdate sets it only
     * when it is still null. Code that uses get() can see null once the activity has been
     * collected.
     */
    private WeakReference<Activity> activityRef;
    /**
     * Application context taken in configPackUpdate. It stays null until that method runs, and the
     * alert dialog builders depend on it.
     */
    private Context appContext;
    /**
     * 更新成功的widget列表
     */
    private static Map<String, String> updateFinishedWidgets = new HashMap<>();
    /**
     * Holds the manager only weakly. Because it is built with Handler's no-argument constructor,
     * the first getInstance call must come from a thread that has a Looper.
     */
    private final OfflineUpdateHandler updateHandler = new OfflineUpdateHandler(this);
    /**
     * Refreshed from LightRequestHelper before each gateway request and sent as bizAppId.
     */
    private String lightId = "";
    private List<String> pendingNames;
    private LinkedList pendingQueue = new LinkedList();
    /**
     * Ids of packs being updated, always accessed under lock. Stream packs use the appId with the
     * fixed host suffix; config packs use type + version + the same suffix.
     */
    private Set<String> updatingPackNames = new HashSet<>();
    private Object lock = new Object();
    /**
     * Pending config downloads keyed by type. The callbacks add entries and removeConfigTask drops
     * each one when its download finishes, so a second request made before then downloads the
     * entries still pending as well.
     */
    Map<String, ConfigPackBean> configPackTasks = new HashMap<>();
    /**
     * Posts all dialog work onto the main looper, so a dialog is only created or shown from there.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Both dialogs are reused across events. The post* methods only rebuild one when it is missing
     * or has been taken down.
     */
    ProgressDialog progressDialog;
    AlertDialog alertDialog;

    /**
     * Restores the two version strings and the three config maps from preferences and lists the
     * bundled stream assets. A map that comes back null is replaced with an empty one, so later
     * code can use the map fields without null checks.
     */
    private OfflineUpdateManager() {
        offlineVersion = SharedPreferencesManager.getStringPreferenceSaveValue("offline_version");
        configVersion = SharedPreferencesManager.getStringPreferenceSaveValue("config_version");
        assetStreamList = Arrays.asList(listAssets(HybridCore.getInstance().getContext(), "stream"));
        localCachedConfigMap = stringToMap(SharedPreferencesManager.getStringPreferenceSaveValue(LOCAL_CACHED_CONFIG_MAP_KEY));
        if (localCachedConfigMap == null) {
            localCachedConfigMap = new HashMap<>();
        }
        remoteConfigMap = stringToMap(SharedPreferencesManager.getStringPreferenceSaveValue(REMOTE_CONFIG_MAP_KEY));
        if (remoteConfigMap == null) {
            remoteConfigMap = new HashMap<>();
        }
        usedConfigMap = stringToMap(SharedPreferencesManager.getStringPreferenceSaveValue(LOCAL_USED_CONFIG_MAP_KEY));
        if (usedConfigMap == null) {
            usedConfigMap = new HashMap<>();
        }
    }

    @Override
    public Map<String, String> getUpdateFinishedWidget() {
        // Returns the live static map, not a copy, so callers see later changes and can change it.
        return updateFinishedWidgets;
    }

    /**
     * The id must match the exact form used by markUpdating, including any host suffix; otherwise
     * the lookup misses.
     */
    public boolean isUpdating(String appId) {
        synchronized (lock) {
            if (updatingPackNames.contains(appId)) {
                return true;
            }
        }
        return false;
    }

    private void markUpdating(String appId) {
        synchronized (lock) {
            updatingPackNames.add(appId);
            LogUtils.d(TAG, "离线包" + appId + " 被加入更新列表");
        }
    }

    public void clearUpdating(String appId) {
        synchronized (lock) {
            if (updatingPackNames.contains(appId)) {
                updatingPackNames.remove(appId);
            }
        }
    }

    @Override
    public void setOfflinePackUpdateCallback(IOfflinePackUpdateCallback callback) {
        this.offlinePackUpdateCallback = callback;
    }

    /**
     * 列出assets目录下的资源
     */
    private static String[] listAssets(Context context, String assetsDir) {
        String[] streams = null;
        AssetManager assetManager = context.getAssets();
        try {
            streams = assetManager.list(assetsDir);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return streams;
    }

    public static OfflineUpdateManager getInstance() {
        // Built on the first call with no synchronization. Callers on other threads are expected
        // to reach this after an initial call on a Looper thread.
        if (instance == null) {
            instance = new OfflineUpdateManager();
        }
        return instance;
    }


    // 请求全量离线包
    @Override
    public void fullPackUpdate(Context context) {
        JSONObject mPostData = new JSONObject();
        lightId = LightRequestHelper.getInstance().getLightId();
        try {
            mPostData.put("appId", AppConfig.getAppId());
            mPostData.put("platform", "android");
            mPostData.put("bizAppId", lightId);
            mPostData.put("appVersion", AppConfig.getAppVersionNumber());
            //判断是否ROOT
            mPostData.put("breakout", BaseTool.isDeviceRoot());
            //判断网络类型
            mPostData.put("network", NetworkManager.getInstance().isWifi(context) ? "wifi" : "wwan");
            //设备品牌
            mPostData.put("model", BaseTool.getDeviceBrand());
            //操作系统版本信息
            mPostData.put("sysInfo", AppConfig.getSysVersionInfo());
            //用户id
            mPostData.put("userId", UserManager.getUid());
            //用户昵称
            mPostData.put("userName", UserManager.getNickname());
            //H5 FrameWork 版本号
            mPostData.put("fwVersion", GmuManager.getInstance().getGMUVersion());
            //设备udid
            mPostData.put("deviceId", LightRequestHelper.getDeviceUUID());
            mPostData.put("udid", LightRequestHelper.getDeviceUUID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.d("HSLight", "fullPackUpdate: offline,request param=" + mPostData.toString() + ",version=" + offlineVersion);
        LightRequestHelper.getInstance().request("deploygw", LightRequestHelper.getFuctionApppkg(), mPostData, fullPackCallback);
    }

    /**
     * 全量包请求回调
     */
    private LightRequestCallback fullPackCallback = new LightRequestCallback() {
        @Override
        public void onSuccess(JSONObject resp) {
            String domain = "离线更新";
            LogUtils.d("HSLight", "fullPackCallback onSuccess: " + resp.toString());
            JSONObject mResp = resp;
            try {
                if (resp.has("bizCode")) {
                    // With bizCode 300290, content holds the real response as a JSON string. That
                    // whole string is saved under offline_version and then parsed as the response
                    // used from here on.
                    if (resp.getString("bizCode").equals("300290") && resp.has("content")) {
                        String offlineVersion = resp.getString("content");
                        SharedPreferencesManager.setPreferenceValue("offline_version", offlineVersion);
                        mResp = new JSONObject(resp.getString("content"));
                    }
                }
                // getString throws when version is missing, which sends the failure event and
                // stops before any file work.
                domain += mResp.getString("version");
                postResultEvent(domain, true);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.e(TAG, "fullPackCallback execption=" + e.toString());
                postResultEvent(domain, false);
                return;
            }


            try {
                boolean isNew = true;
                // getJSONArray throws when content is absent. The second catch then reports
                // failure.
                JSONArray content = mResp.getJSONArray("content");
                if (content.length() > 0) {
                    isNew = false;
                }
                if (isNew) {
                    // For version 3.1 this is files/fullpack_3.1.zip. The name differs from the
                    // fullpack.zip that checkOfflinePack and unzip look for.
                    String cachedFilePath = filesDirPath + "/fullpack_" + mResp.getString("version") + ".zip";
                    File zipPack = new File(cachedFilePath);
                    //下发的md5和文件实际md5是否对应
                    LogUtils.d("HSLight", "checkMd5:" + (mResp.getString("md5").compareToIgnoreCase(LocalUtil.getFileMd5(zipPack)) == 0));
                    // A cached zip whose MD5 matches the server value, compared without case, is
                    // reused instead of being downloaded again. It is unpacked only when the GMU
                    // folder or data/index.html is missing, and a zip that does not match is
                    // deleted.
                    if (zipPack.exists() && mResp.getString("md5").compareToIgnoreCase(LocalUtil.getFileMd5(zipPack)) == 0) {
                        File unzippedDir = new File(AppConfig.QII_LOCAL_GMU_PATH);
                        File dataDir = new File(filesDirPath + "/data/index.html");
                        if (!unzippedDir.exists() || !dataDir.exists()) {
                            applyFullPack(cachedFilePath);
                        }
                        return;
                    } else {
                        zipPack.delete();
                    }
                    // The download runs only on Wi-Fi. On other networks nothing more happens and
                    // no broadcast is sent. With the appId "fullpack" the file is saved as
                    // streamzip/fullpack-<version>.zip and unpacked by unzipStreamPack into
                    // stream/fullpack/<version>.
                    if (NetworkManager.getInstance().isWifi(HybridCore.getInstance().getContext())) {
                        downloadOfflinePack(new OfflinePackBean(mResp.getString("url"), mResp.getString("md5"), mResp.getString("version"), "fullpack"));
                        LogUtils.d("HSLight", "fullPackCallback onSuccess: 开始下载... url=" + mResp.getString("url"));
                    }
                }
            } catch (Exception e) {
                postResultEvent(domain, false);
                e.printStackTrace();
            }
        }

        @Override
        public void onFail(String errorMsg) {
            // A gateway failure shows the failure event only; no broadcast is sent on this path.
            LogUtils.e("HSLight", "fullPackCallback onFail: " + errorMsg);
            postResultEvent("离线更新", false);
        }
    };

    /**
     * The result is stored as an extra whose key is the appId itself, so receivers must look it up
     * by that id. In this class 0 is sent after applyStreamPack unzips, and 1 after
     * downloadOfflinePack unzips and on each failure or skipped-download path. The update's progress
     * dialog is taken down first: the result is in.
     */
    private void sendUpdateBroadcast(String appId, int result) {
        // Queued on the main looper, so the dialog closes after this method returns.
        postClearEvent();
        Intent intent = new Intent("OFFLINE_PACK_UPDATE");
        intent.putExtra(appId, result);
        LocalBroadcastManager.getInstance(HybridCore.getInstance().getContext()).sendBroadcast(intent);
    }

    @Override
    public void syncPackUpdate(Activity activity, final String appId) {
        activityRef = new WeakReference<Activity>(activity);
        if (isUpdating(appId)) {
            return;
        }
        JSONObject mPostData = new JSONObject();
        String fuctionApppkg = LightRequestHelper.getFuctionApppkgList();
        lightId = LightRequestHelper.getInstance().getLightId();
        try {
            mPostData.put("appId", AppConfig.getAppId());
            mPostData.put("platform", "android");
            mPostData.put("bizAppId", lightId);
            // Both this and the network check read the weak activity reference and can receive
            // null if the activity is already gone.
            mPostData.put("appVersion", AppConfig.getAppVersionNumber(activityRef.get()));
            //判断是否ROOT
            mPostData.put("breakout", BaseTool.isDeviceRoot());
            //判断网络类型
            mPostData.put("network", NetworkManager.getInstance().isWifi(activityRef.get()) ? "wifi" : "wwan");
            //设备品牌
            mPostData.put("model", BaseTool.getDeviceBrand());
            //操作系统版本信息
            mPostData.put("sysInfo", AppConfig.getSysVersionInfo());
            //用户id
            mPostData.put("userId", UserManager.getUid());
            //用户昵称
            mPostData.put("userName", UserManager.getNickname());
            //H5 FrameWork 版本号
            mPostData.put("fwVersion", GmuManager.getInstance().getGMUVersion());
            //设备udid
            mPostData.put("deviceId", LightRequestHelper.getDeviceUUID());
            mPostData.put("udid", LightRequestHelper.getDeviceUUID());
            JSONArray h5appids = new JSONArray();
            if (!TextUtils.isEmpty(appId)) {
                // Only the part before the first dot is sent. For example "app1" plus the host
                // suffix sends "app1". An appId with no dot makes substring throw
                // StringIndexOutOfBoundsException, which this JSONException catch does not handle,
                // so it reaches the caller.
                h5appids.put(appId.substring(0, appId.indexOf(".")));
            }
            mPostData.put("h5AppIds", h5appids);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.d("HSLight", "syncPackUpdate: offline,request param=" + mPostData.toString() + ",version=" + offlineVersion);
        LightRequestHelper.getInstance().request("deploygw", fuctionApppkg, mPostData, new LightRequestCallback() {
            @Override
            public void onSuccess(JSONObject resp) {
                String domain = "离线更新";
                LogUtils.d("HSLight", "syncPackUpdate onSuccess: " + resp.toString());
                JSONObject mResp = resp;
                try {
                    if (resp.has("bizCode")) {
                        // Unlike fullPackCallback, the unwrapped content is not saved to
                        // preferences.
                        if (resp.getString("bizCode").equals("300290") && resp.has("content")) {
                            mResp = new JSONObject(resp.getString("content"));
                        }
                    }
                    domain += mResp.getString("version");
                    postResultEvent(domain, true);
                } catch (Exception e) {
                    e.printStackTrace();
                    postResultEvent(domain, false);
                    return;
                }


                try {
                    boolean isNew = true;
                    JSONArray content = mResp.getJSONArray("content");
                    if (content.length() > 0) {
                        // An entry after the second one also maps to NON_AGING_TYPE and overwrites
                        // it. With three entries, the third one replaces the second in
                        // configPackTasks.
                        for (int i = 0; i < content.length(); i++) {
                            JSONObject object = content.getJSONObject(i);
                            // As in configPackCallback: the first entry is the aging pack, the next the nonAging one.
                            String typeLocal = i == 0 ? AGING_TYPE : NON_AGING_TYPE;
                            ConfigPackBean packBean = new ConfigPackBean();
                            packBean.setUpdateStrategy(object.optInt("strategy"));
                            packBean.setGmuConfVersion(object.optString("gmuConfVersion"));
                            packBean.setUrl(object.optString("url"));
                            packBean.setMd5(object.optString("md5"));
                            packBean.setStartTime(object.optString("startTime"));
                            packBean.setLifeCycle(object.optString("lifeCycle"));
                            configPackTasks.put(typeLocal, packBean);

                            isNew = false;
                        }

                        // Starts a download for every task in the map, including any still pending
                        // from an earlier request.
                        Iterator<Map.Entry<String, ConfigPackBean>> iterator = configPackTasks.entrySet().iterator();
                        while (iterator.hasNext()) {
                            Map.Entry<String, ConfigPackBean> item = iterator.next();
                            String type = item.getKey();
                            ConfigPackBean packBean = item.getValue();

                            //更新配置包
                            downloadConfigPack(packBean, type, MSG_SUCCESS);
                        }
                    }

                    // isNew stays true only when content was empty. Off Wi-Fi, result 1 is
                    // broadcast at once so that receivers waiting on this appId are told.
                    if (isNew) {
                        if (NetworkManager.getInstance().isWifi(HybridCore.getInstance().getContext())) {
                            downloadOfflinePack(new OfflinePackBean(mResp.getString("url"), mResp.getString("md5"), mResp.getString("version"), appId));
                            LogUtils.d("HSLight", "syncPackUpdate onSuccess: 开始下载... url=" + mResp.getString("url"));
                        } else {
                            sendUpdateBroadcast(appId, 1);
                        }
                    }
                } catch (Exception e) {
                    postResultEvent(domain, false);
                    sendUpdateBroadcast(appId, 1);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String errorMsg) {
                LogUtils.e("HSLight", "syncPackUpdate onFail: " + errorMsg);
                postResultEvent("离线更新", false);
                sendUpdateBroadcast(appId, 1);
            }
        });
    }

    /**
     * 检测是否存在全量离线包文件
     */
    @Override
    public boolean checkOfflinePack() {
        boolean haveAll = false;
        File fullPack = new File(filesDirPath + "/fullpack.zip");
        if (fullPack.exists()) {
            haveAll = true;
        }
        return haveAll;
    }

    @Override
    public boolean checkOfflinePack(String[] packName) {

        return false;
    }

    @Override
    public void applyFullPack(String zipFilePath) {
        if (TextUtils.isEmpty(zipFilePath)) {
            return;
        }

        class PackUnzipTask extends AsyncTask<String, Integer, String> {
            //后台操作 在子线程中执行
            @Override
            protected String doInBackground(String... strings) {
                //解压文件
                unzipFullPack(strings[0]);
                Intent intent = new Intent(OFFLINE_FINISH_ACTION);
                LocalBroadcastManager.getInstance(HybridCore.getInstance().getContext()).sendBroadcast(intent); // 解压完成发广播
                return null;
            }
        }

        //启动AsyncTask
        new PackUnzipTask().execute(zipFilePath);
    }

    @Override
    public boolean unzip() {
        boolean success = false;
        File fullPack = new File(filesDirPath + "/fullpack.zip");
        if (fullPack.exists()) {
            deleteRecursively(new File(filesDirPath + "/gmu/"));
            deleteRecursively(new File(filesDirPath + "/data/"));
            success = unzipFullPack(filesDirPath + "/fullpack.zip");
            if (success) {
                fullPack.delete();
            }
        }
        return success;
    }

    /**
     * 离线文件解压缩
     * 解压到 filesDirPath + "/data/"
     * 解压到 filesDirPath + "/stream/"
     */
    private boolean unzipFullPack(String zipFileName) {
        boolean success = false;
        FileInputStream fileInputStream;
        FileOutputStream fileOutputStream;
        try {
            fileInputStream = new FileInputStream(zipFileName);
            ZipInputStream inputZip = new ZipInputStream(new BufferedInputStream(fileInputStream));
            byte[] buffer = new byte[1024];
            int count;
            String zipEntryName;
            ZipEntry zipEntry;
            while ((zipEntry = inputZip.getNextEntry()) != null) {
                zipEntryName = zipEntry.getName();
                // Directory entries only create folders. A file entry needs its folder to exist
                // already, so the zip must list a directory before the files inside it; otherwise
                // FileOutputStream throws and the whole unpack reports false.
                if (zipEntry.isDirectory()) {
                    File folder;
                    if (zipEntryName.startsWith("www/")) {
                        folder = resolveEntry(filesDirPath + "/data/", zipEntryName.substring(4));
                    } else if (zipEntryName.startsWith("stream/")) {
                        folder = resolveEntry(filesDirPath + "/stream/", zipEntryName.substring(7));
                    } else {
                        folder = resolveEntry(filesDirPath, zipEntryName);
                    }
                    if (!folder.exists()) {
                        folder.mkdirs();
                    }
                    continue;
                }
                if (zipEntryName.startsWith("www/")) {
                    fileOutputStream = new FileOutputStream(resolveEntry(filesDirPath + "/data/", zipEntryName.substring(4)));
                } else if (zipEntryName.startsWith("stream/")) {
                    LogUtils.d(LOG_TAG_JYJ, "get resource:" + filesDirPath + "/stream/" + zipEntryName.substring(7));
                    fileOutputStream = new FileOutputStream(resolveEntry(filesDirPath + "/stream/", zipEntryName.substring(7)));
                } else {
                    fileOutputStream = new FileOutputStream(resolveEntry(filesDirPath, zipEntryName));
                }
                while ((count = inputZip.read(buffer)) != -1) {
                    fileOutputStream.write(buffer, 0, count);
                }
                fileOutputStream.close();
                inputZip.closeEntry();
            }
            inputZip.close();
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return success;
    }

    @Override
    public void unzipStream() {
        File streamZipDirFile = new File(streamZipDirPath);
        if (streamZipDirFile.exists() && streamZipDirFile.isDirectory()) {
            File[] files = streamZipDirFile.listFiles();
            for (File file : files) {
                unzipStreamPack(file.getAbsolutePath());
            }
        }
    }

    /**
     * 解压离线包
     *
     * @param zipFilePath 离线包路径，文件名格式为 appId-version.zip
     */
    public boolean unzipStreamPack(String zipFilePath) {
        boolean success = false;
        try {
            File pack = new File(zipFilePath);
            if (pack.exists()) {
                LogUtils.d("HSLight", "unzipStream: 开始解压缩 " + zipFilePath);
                // A name without a dot or without a dash makes substring or split throw, and the
                // outer catch returns false. A version that itself contains a dash is cut at that
                // dash: app1-2.0-beta.zip gives version 2.0.
                String fileName = pack.getName().substring(0, pack.getName().lastIndexOf("."));
                String appId = fileName.split("-")[0];
                String version = fileName.split("-")[1];
                String streamPackDir = streamDirPath + "/" + appId + "/" + version;
                String streamTempPack = streamTempDirPath + "_" + appId + "_" + version;
                File streamTempFile = new File(streamTempPack);
                LogUtils.d("HSLight", "离线包 unzipStream: 清空缓存文件夹 " + streamTempPack);
                // The temp folder is emptied first so files from an earlier interrupted run do not
                // get moved along with this pack.
                GmuUtils.deleteFile(streamTempFile);
                if (!streamTempFile.exists()) {
                    streamTempFile.mkdirs();
                }
                try {
                    LogUtils.d("HSLight", "离线包 " + pack.getAbsolutePath() + "开始解压缩到缓存目录 " + streamTempPack);
                    unzipTo(pack, streamTempPack);
                    LogUtils.d("HSLight", "离线包 " + pack.getAbsolutePath() + "解压缩到缓存目录 " + streamTempPack + " 成功");
                    LogUtils.d("HSLight", "离线包 " + "从缓存目录 " + streamTempPack + "移动到正式目录 " + streamPackDir);
                    success = moveDirContents(streamTempPack, streamPackDir);
                    LogUtils.d("HSLight", "离线包 " + "从缓存目录 " + streamTempPack + "移动到正式目录 " + streamPackDir + (success ? " 成功" : " 失败"));
                    // When the move fails, the partly filled target folder is removed so no
                    // half-moved version stays in stream/<appId>/<version>.
                    if (!success) {
                        LogUtils.d("HSLight", "离线包 " + "清空正式目录 " + streamPackDir);
                        GmuUtils.deleteFile(new File(streamPackDir));
                        pack.delete();
                    }

                } catch (IOException e) {
                    LogUtils.e("HSLight", "解压缩zip文件：" + streamTempPack + "失败！" + " err:" + e.getMessage());
                    LogUtils.d("HSLight", "离线包 " + "清空正式目录 " + streamPackDir);
                    GmuUtils.deleteFile(new File(streamPackDir));
                    pack.delete();
                    return false;
                }

                if (success) {
                    LogUtils.d("HSLight", "离线包 " + appId + "更新完成...");
                    pack.delete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return success;
    }

    /**
     * Children are deleted before their directory because File.delete fails on a directory that is
     * not empty.
     */
    public void deleteRecursively(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory()) {
            File[] files = fileOrDirectory.listFiles();
            for (int i = 0; i < files.length; i++) {
                deleteRecursively(files[i]);
            }
            fileOrDirectory.delete();
        } else if (fileOrDirectory.exists()) {
            fileOrDirectory.delete();
        }
    }

    /**
     * Compares canonical paths so that an entry cannot name a file outside baseDir. With base
     * files/data, the entry ../x resolves to files/x and throws IOException. Adding the separator
     * stops files/data2 from passing as being under files/data. An entry that resolves to the base
     * itself is allowed.
     */
    private static File resolveEntry(String baseDir, String entryName) throws IOException {
        File base = new File(baseDir);
        File target = new File(base, entryName);
        String basePath = base.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        if (!targetPath.equals(basePath) && !targetPath.startsWith(basePath + File.separator)) {
            throw new IOException("Zip entry outside target directory: " + entryName);
        }
        return target;
    }

    /**
     * Throws IOException on the first failure and leaves partial output for the caller to delete.
     * Each entry's parent folders are created before it is written, so entry order does not matter
     * here, unlike in unzipFullPack.
     */
    public static void unzipTo(File zipFile, String targetDir) throws IOException {
        String strEntry; //保存每个zip的条目名称

        // The trailing slash keeps resolveEntry's base path ending in a folder separator when
        // entry names are joined to it.
        if (!targetDir.endsWith("/")) {
            targetDir += "/";
        }

        ZipInputStream zis = new ZipInputStream(new FileInputStream(zipFile));
        ZipEntry entry; //每个zip条目的实例

        while ((entry = zis.getNextEntry()) != null) {
            strEntry = entry.getName();

            File entryFile = resolveEntry(targetDir, strEntry);
            if (!entryFile.getParentFile().exists()) {
                entryFile.getParentFile().mkdirs();
            }

            if (entry.isDirectory()) {
                if (!entryFile.exists()) {
                    entryFile.mkdirs();
                }
                continue;
            }

            if (!entryFile.exists()) {
                entryFile.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(entryFile);
            byte[] data = new byte[1024];
            int count;
            while ((count = zis.read(data)) > 0) {
                fos.write(data, 0, count);
            }
            fos.flush();
            fos.close();
        }
        zis.close();
    }

    @Override
    public void applyStreamPack(String zipFilePath, final String appId, final String version) {
        if (TextUtils.isEmpty(zipFilePath)) {
            return;
        }
        markUpdating(appId + ".vhost.light.com");
        class PackUnzipTask extends AsyncTask<String, Integer, String> {
            //后台操作 在子线程中执行
            @Override
            protected String doInBackground(String... strings) {
                //解压文件
                unzipStreamPack(strings[0]);
                clearUpdating(appId + ".vhost.light.com");
                sendUpdateBroadcast(appId + ".vhost.light.com", 0);
                return null;
            }
        }

        //启动AsyncTask
        new PackUnzipTask().execute(zipFilePath);
    }

    /**
     * 移动文件到指定文件夹
     *
     * @param sourceFilePath 要移动的文件路径 文件绝对路径
     * @param targetDir      指定文件夹路径
     * @return
     */
    public boolean moveFileInto(String sourceFilePath, String targetDir) {
        File sourceFile = new File(sourceFilePath);
        if (!sourceFile.exists() || !sourceFile.isFile()) {
            return false;
        }
        File targetFile = new File(targetDir);
        if (!targetFile.exists()) {
            targetFile.mkdirs();
        }
        return sourceFile.renameTo(new File(targetDir + File.separator + sourceFile.getName()));
    }

    /**
     * 移动文件夹内容到指定文件夹
     *
     * @param sourceDirPath 要移动的文件夹路径 文件夹绝对路径
     * @param targetDir     指定文件夹路径
     * @return
     */
    public boolean moveDirContents(String sourceDirPath, String targetDir) {
        File sourceDir = new File(sourceDirPath);
        if (!sourceDir.exists() || !sourceDir.isDirectory()) {
            return false;
        }
        File targetFile = new File(targetDir);
        if (!targetFile.exists()) {
            targetFile.mkdirs();
        }
        File[] files = sourceDir.listFiles();
        for (File file : files) {
            if (file.isFile()) {
                moveFileInto(file.getAbsolutePath(), targetFile.getAbsolutePath());
            } else if (file.isDirectory()) {
                moveDirContents(file.getAbsolutePath(), targetFile.getAbsolutePath() + File.separator + file.getName());
            }
        }
        return sourceDir.delete();
    }

    /**
     * Downloads one stream pack in the background, verifies it against the server MD5 and unzips
     * it. A bean missing its url, md5 or version broadcasts result 1 with its appId, or with an
     * empty id when the bean is null.
     */
    public void downloadOfflinePack(OfflinePackBean packBean) {
        if (packBean == null
                || TextUtils.isEmpty(packBean.getUrl())
                || TextUtils.isEmpty(packBean.getMd5())
                || TextUtils.isEmpty(packBean.getVersion())) {
            sendUpdateBroadcast(packBean != null ? packBean.getAppId() : "", 1);
            return;
        }

        // The download is saved as streamzip/<h5AppId>-<version>.zip, the name unzipStreamPack reads,
        // h5AppId being the part of the appId before the first '.' ("app1" for "app1.vhost.light.com").
        // A leftover from an earlier run of the same version is deleted first and not appended to.
        final String savePath = streamZipDirPath + "/" + packBean.getAppId().split("\\.")[0] + "-" + packBean.getVersion() + ".zip";

        final File packfile = new File(savePath);
        // Creates streamzip if needed so the FileOutputStream in the task can open the file.
        packfile.getParentFile().mkdirs();
        if (packfile.exists()) {
            packfile.delete(); // 删除之前残留的下载文件
        }

        // The appId is marked as given, without adding a suffix. The success and failure paths in
        // onPostExecute both clear that same id.
        markUpdating(packBean.getAppId());
        LogUtils.d("HSLight", "同步离线包 " + packBean.getVersion() + " 开始后台下载...");
        // doInBackground returns an empty string only after a full copy on HTTP 200. A non-empty
        // string means any other status, or an exception such as a timed-out connect.
        // onPostExecute runs on the main thread and uses that difference to decide what happens
        // next.
        class MyAsyncTask extends AsyncTask<String, Integer, String> {
            private OfflinePackBean packBean;

            public MyAsyncTask(OfflinePackBean packBean) {
                this.packBean = packBean;
            }

            //后台操作 在子线程中执行
            @Override
            protected String doInBackground(String... url) {
                try {
                    URL httpUrl = new URL(url[0]);
                    HttpURLConnection connection = (HttpURLConnection) httpUrl.openConnection();
                    //设置超时间为10秒
                    connection.setConnectTimeout(10 * 1000);
                    //设置请求方式为GET
                    connection.setRequestMethod("GET");
                    //返回响应码
                    int responseCode = connection.getResponseCode();
                    if (responseCode == 200) {
                        InputStream is = connection.getInputStream();
                        OutputStream os = new FileOutputStream(savePath);
                        int len = 0;
                        //每次读取的数据
                        byte[] buffer = new byte[2048];
                        while ((len = is.read(buffer)) != -1) {
                            os.write(buffer, 0, len);
                        }
                        //关闭输入流
                        is.close();
                        //关闭输出流
                        os.flush();
                        os.close();
                        //返回空字符串
                        return "";
                    } else {
                        //如果不能链接，返回错误信息
                        return "网络错误";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "网络出现错误";
            }

            //后台操作完毕后执行 运行在主线程
            @Override
            protected void onPostExecute(String mess) {
                // A complete download still goes through the MD5 check before it is used. A
                // mismatch or a missing file deletes the zip and falls through to the failure
                // steps.
                if (mess == null || mess.isEmpty()) {
                    String cachedFilePath = savePath;
                    if (new File(cachedFilePath).exists()) {
                        //下发的md5和文件实际md5是否对应
                        if (packBean.getMd5().compareToIgnoreCase(LocalUtil.getFileMd5(new File(cachedFilePath))) == 0) {
                            unzipStreamPack(cachedFilePath);
                            clearUpdating(packBean.getAppId());
                            sendUpdateBroadcast(packBean.getAppId(), 1);
                            return;
                        } else {
                            // 校验失败
                            LogUtils.e("HSLight", "同步离线包 " + packBean.getVersion() + " 下载失败,没对上md5,file=" + new File(cachedFilePath).getName());
                            packfile.delete();
                        }
                    } else {
                        // 校验失败
                        LogUtils.e("HSLight", "同步离线包 " + packBean.getVersion() + " 下载失败，无文件");
                        packfile.delete();
                    }

                } else {
                    // 下载失败
                    LogUtils.e("HSLight", "同步离线包 " + packBean.getVersion() + " 下载失败,err=" + mess);
                }
                // Every failure path in this method clears the updating mark and broadcasts result 1
                // for the pack's appId.
                clearUpdating(packBean.getAppId());
                sendUpdateBroadcast(packBean.getAppId(), 1);
            }
        }

        //启动AsyncTask
        new MyAsyncTask(packBean).execute(packBean.getUrl());
    }

    // 将map对象转换成string
    public static String mapToString(Map map) {
        StringBuffer sb = new StringBuffer();

        // 遍历map
        for (Iterator it = map.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry entry = (Map.Entry) it.next();
            // 遍历拼装map
            sb.append(entry.getKey().toString());
            sb.append("'");
            if (null == entry.getValue()) {
                // map value为空 拼接空字符串
                sb.append("");
            } else {
                sb.append(entry.getValue().toString());
            }
            if (it.hasNext()) {
                sb.append("^");
            }
        }
        return sb.toString();
    }


    // 将string还原成map对象
    public static Map stringToMap(String str) {

        Map map = new HashMap();

        StringTokenizer items;

        for (StringTokenizer entrys = new StringTokenizer(str, "^"); entrys.hasMoreTokens(); map.put(items.nextToken(), items.hasMoreTokens() ? items.nextToken() : null)) {

            items = new StringTokenizer(entrys.nextToken(), "'");

        }

        return map;

    }


    /**
     * 通用配置包，获取更新包列表
     *
     * @param activity
     */
    @Override
    public void configPackUpdate(Activity activity) {
        appContext = activity.getApplication().getApplicationContext();
        if (activityRef == null) {
            activityRef = new WeakReference<Activity>(activity);
        }

        JSONObject mPostData = new JSONObject();
        lightId = LightRequestHelper.getInstance().getLightId();
        try {
            mPostData.put("appId", AppConfig.getAppId());
            mPostData.put("platform", "android");
            mPostData.put("bizAppId", lightId);
            mPostData.put("appVersion", AppConfig.getAppVersionNumber(activityRef.get()));
            //判断是否ROOT
            mPostData.put("breakout", BaseTool.isDeviceRoot());
            //判断网络类型
            mPostData.put("network", NetworkManager.getInstance().isWifi(activityRef.get()) ? "wifi" : "wwan");
            //设备品牌
            mPostData.put("model", BaseTool.getDeviceBrand());
            //操作系统版本信息
            mPostData.put("sysInfo", AppConfig.getSysVersionInfo());
            //用户id
            mPostData.put("userId", UserManager.getUid());
            //用户昵称
            mPostData.put("userName", UserManager.getNickname());
            //设备udid
            mPostData.put("deviceId", LightRequestHelper.getDeviceUUID());
            mPostData.put("udid", LightRequestHelper.getDeviceUUID());

            //H5 FrameWork 版本号
            mPostData.put("fwVersion", GmuManager.getInstance().getGMUVersion());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.d("OfflineUpdateManager", "configPackUpdate: offline,request param="
                + mPostData.toString() + ",CONFIG_VERSION=" + configVersion);
        LightRequestHelper.getInstance().request("gmuconfgw", LightRequestHelper.getFuctionAppconfig(), mPostData, configPackCallback);

    }


    /**
     * 配置包请求回调
     */
    private LightRequestCallback configPackCallback = new LightRequestCallback() {
        @Override
        public void onSuccess(JSONObject resp) {
            String domain = "同步配置文件";
            LogUtils.d("HSLight", "configPackCallback onSuccess: " + resp.toString());
            JSONObject mResp = resp;
            try {
                if (resp.has("bizCode")) {
                    // With bizCode 400041 the content string is saved under config_version and
                    // parsed as the real response. A parse error here is only printed, and the
                    // original response is used instead.
                    if (resp.getString("bizCode").equals("400041") && resp.has("content")) {
                        String configVersion = resp.getString("content");
                        SharedPreferencesManager.setPreferenceValue("config_version", configVersion);
                        mResp = new JSONObject(resp.getString("content"));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                JSONArray content = mResp.getJSONArray("content");
                // A non-empty content needs at least two entries, aging first and nonAging second,
                // plus bizAppId and version at the top level. Otherwise a getter throws and the
                // outer catch reports failure.
                if (content.length() > 0) {
                    domain += mResp.getString("bizAppId") + "最新是:" + mResp.getString("version");
                    postResultEvent(domain, true);

                    ConfigPackBean dataTmp = null;
                    ConfigPackBean enterTmp = null;
                    ConfigPackBean usedTmp = null;
                    String dataType = AGING_TYPE;
                    String enterTypeLocal = NON_AGING_TYPE;
                    JSONObject serverDatabColoObject = content.getJSONObject(0);
                    JSONObject serverEntercolObject = content.getJSONObject(1);
                    // 解析协议
                    dataTmp = new ConfigPackBean();
                    dataTmp.setUpdateStrategy(serverDatabColoObject.optInt("strategy"));
                    dataTmp.setGmuConfVersion(serverDatabColoObject.optString("gmuConfVersion"));
                    dataTmp.setUrl(serverDatabColoObject.optString("url"));
                    dataTmp.setMd5(serverDatabColoObject.optString("md5"));
                    dataTmp.setStartTime(serverDatabColoObject.optString("startTime"));
                    dataTmp.setLifeCycle(serverDatabColoObject.optString("lifeCycle"));

                    enterTmp = new ConfigPackBean();
                    enterTmp.setUpdateStrategy(serverEntercolObject.optInt("strategy"));
                    enterTmp.setGmuConfVersion(serverEntercolObject.optString("gmuConfVersion"));
                    enterTmp.setUrl(serverEntercolObject.optString("url"));
                    enterTmp.setMd5(serverEntercolObject.optString("md5"));
                    enterTmp.setStartTime(serverEntercolObject.optString("startTime"));
                    enterTmp.setLifeCycle(serverEntercolObject.optString("lifeCycle"));

                    //配置生效时间（无论哪种配置包都需要判定）
                    applyConfigLifeTime(dataTmp, enterTmp);

                    //判断使用类型（非缓存类型）
                    int priority = pickConfigPriority(dataTmp, enterTmp);
                    // With priority 2 or 3 both packs are queued. usedTmp keeps the aging pack
                    // only when the priority is 2 and its version matches the one in use.
                    // Otherwise only the nonAging pack is queued, and only when its version
                    // differs from the one in use. For example, strategies 1 and 1 with a served
                    // nonAging 1.2 and a used 1.1 queue nonAging alone.
                    if (priority == 2 || priority == 3) {
                        configPackTasks.put(dataType, dataTmp);
                        configPackTasks.put(enterTypeLocal, enterTmp);
                        usedTmp = dataTmp;
                        if (priority == 3 || isDifferentFromUsed(usedTmp.getGmuConfVersion())) {
                            usedTmp = null;
                        }
                    } else {
                        usedTmp = enterTmp;
                        if (isDifferentFromUsed(usedTmp.getGmuConfVersion())) { // 下发的包和正在使用的版本不同
                            configPackTasks.put(enterTypeLocal, enterTmp);
                        } else {
                            usedTmp = null;
                        }
                    }

                    //下载指定类型配置包
                    Iterator<Map.Entry<String, ConfigPackBean>> iterator = configPackTasks.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<String, ConfigPackBean> item = iterator.next();
                        String type = item.getKey();
                        //更新配置包
                        downloadConfigPack(item.getValue(), type, RESULT_SUCCESS);
                    }
                    // The map is empty here only when nothing was queued above and no earlier task
                    // is still pending.
                    if (configPackTasks.isEmpty()) {
                        if (usedTmp != null && isDifferentFromUsed(usedTmp.getGmuConfVersion())) { // 下发的包和正在使用的版本不同
                            configPackTasks.put(enterTypeLocal, usedTmp);
                            downloadConfigPack(configPackTasks.get(enterTypeLocal), enterTypeLocal, RESULT_SUCCESS);
                        } else {
                            // 配置包为空
                            LogUtils.d("OfflineUpdateManager", "configPackUpdate 没有要下载的配置包");
                        }
                    }
                } else {
                    postResultEvent("当前处于标准模式", true);
                }
            } catch (Exception e) {
                postResultEvent("同步配置文件", false);
            }


        }

        @Override
        public void onFail(String errorMsg) {
            LogUtils.e(TAG, "configPackCallback onFail: " + errorMsg);
            postResultEvent("同步配置文件失败",
                    false);
        }
    };

    /**
     * For type aging and version 2.0 this is files/gmucache/aging/2.0, the folder unzipConfigPack
     * fills and switchConfig reads.
     */
    final File getConfigFile(String type, String version) {
        return new File(gmuCacheDirPath + "/" + type + "/" + version);
    }

    /**
     * 下载指定类型配置包
     *
     * @param packBean 需要下载的配置包信息
     * @param type     配置包类型
     */
    public void downloadConfigPack(ConfigPackBean packBean, String type, int messageFlag) {
        if (packBean == null) {
            return;
        }
        final int strategy = packBean.getUpdateStrategy();
        final String downloadUrl = packBean.getUrl();
        final String version = packBean.getGmuConfVersion();

        if (TextUtils.isEmpty(downloadUrl)) {
            return;
        }

        markUpdating(type + version + ".vhost.light.com");

        // Both doInBackground and onPostExecute use the same zip name,
        // gmuzip/<type>-<version>.zip, built from the type held in the task and the outer version.
        class MyAsyncTask extends AsyncTask<String, Integer, String> {
            private ConfigPackBean packBean;
            private String type;

            public MyAsyncTask(ConfigPackBean packBean, String type) {
                this.packBean = packBean;
                this.type = type;
            }

            //后台操作 在子线程中执行
            @Override
            protected String doInBackground(String... url) {
                try {
                    URL httpUrl = new URL(url[0]);
                    HttpURLConnection connection = (HttpURLConnection) httpUrl.openConnection();
                    //设置超时间为10秒
                    connection.setConnectTimeout(10 * 1000);
                    //设置请求方式为GET
                    connection.setRequestMethod("GET");
                    //返回响应码
                    int responseCode = connection.getResponseCode();
                    if (responseCode == 200) {
                        InputStream is = connection.getInputStream();
                        new File(gmuZipDirPath).mkdirs();
                        OutputStream os = new FileOutputStream(gmuZipDirPath + "/" + type + "-" + version + ".zip");
                        int len = 0;
                        //每次读取的数据
                        byte[] buffer = new byte[2048];
                        while ((len = is.read(buffer)) != -1) {
                            os.write(buffer, 0, len);
                        }
                        //关闭输入流
                        is.close();
                        //关闭输出流
                        os.flush();
                        os.close();
                        //返回空字符串
                        return "";
                    } else {
                        //如果不能链接，返回错误信息
                        return "网络错误";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "网络出现错误";
            }

            //后台操作完毕后执行 运行在主线程
            @Override
            protected void onPostExecute(String mess) {
                // An empty md5 skips verification, unlike stream packs. On success the zip is
                // unpacked on the main thread, then the mark and the task are cleared.
                if (mess == null || mess.isEmpty()) {
                    String cachedFilePath = gmuZipDirPath + "/" + type + "-" + version + ".zip";
                    File zipPack = new File(cachedFilePath);
                    //下发的md5和文件实际md5是否对应
                    if (TextUtils.isEmpty(packBean.getMd5()) || packBean.getMd5().compareToIgnoreCase(LocalUtil.getFileMd5(zipPack)) == 0) {
                        notifyConfigDownload(2);
                        unzipConfigPack(cachedFilePath, packBean);
                        clearUpdating(type + version + ".vhost.light.com");
                        removeConfigTask(type);
                        return;
                    }
                }
                // Every failure clears the mark and the task, then deletes both the cache folder
                // for this version and the partial zip, so a later retry starts clean.
                notifyConfigDownload(3);
                LogUtils.e(TAG, "下载失败，删除下载到一半的配置包！！！");
                clearUpdating(type + version + ".vhost.light.com");
                removeConfigTask(type);
                GmuUtils.deleteFile(getConfigFile(type, version));
                new File(gmuZipDirPath + "/" + type + "-" + version + ".zip").delete();
            }
        }

        //启动AsyncTask
        new MyAsyncTask(packBean, type).execute(downloadUrl);

    }

    /**
     * Unpacks a config zip named <type>-<version>.zip, such as aging-2.0.zip, into
     * gmucache/<type>/<version>, staging it in gmutemp_<type>_<version>. When the zip has a
     * top-level gmu folder, only that folder's contents are moved, so gmu/config.json ends up as
     * gmucache/aging/2.0/config.json. On success the pack is recorded in localCachedConfigMap and
     * saved.
     */
    public boolean unzipConfigPack(String zipFilePath, ConfigPackBean packBean) {
        boolean success = false;
        try {
            File pack = new File(zipFilePath);
            if (pack.exists()) {
                LogUtils.d(TAG, "unzipConfig: 开始解压缩 " + zipFilePath);
                String fileName = pack.getName().substring(0, pack.getName().lastIndexOf("."));
                String type = fileName.split("-")[0];
                String version = fileName.split("-")[1];
                String configCachePackDir = gmuCacheDirPath + "/" + type + "/" + version;
                String configTempPackDir = gmuTempDirPath + "_" + type + "_" + version;
                File configTempFile = new File(configTempPackDir);
                LogUtils.d(TAG, "配置包 unzipConfig: 清空缓存文件夹 " + configTempPackDir);
                GmuUtils.deleteFile(configTempFile);
                if (!configTempFile.exists()) {
                    configTempFile.mkdirs();
                }
                try {
                    LogUtils.d(TAG, "配置包 " + pack.getAbsolutePath() + "开始解压缩到缓存目录 " + configTempPackDir);
                    unzipTo(pack, configTempPackDir);
                    LogUtils.d(TAG, "配置包 " + pack.getAbsolutePath() + "解压缩到缓存目录 " + configTempPackDir + " 成功");
                    LogUtils.d(TAG, "配置包 " + "从缓存目录 " + configTempPackDir + "移动到正式目录 " + configCachePackDir);
                    String originDirPath = configTempPackDir + "/gmu";
                    if (!new File(originDirPath).exists()) {
                        originDirPath = configTempPackDir;
                    }
                    success = moveDirContents(originDirPath, configCachePackDir);
                    LogUtils.d(TAG, "配置包 " + "从缓存目录 " + originDirPath + "移动到正式目录 " + configCachePackDir + (success ? " 成功" : " 失败"));

                    // The temp folder is removed whether or not the move succeeded, so the next
                    // unpack of this version starts empty.
                    if (configTempFile.exists()) {
                        deleteRecursively(configTempFile);
                    }

                    if (!success) {
                        LogUtils.d(TAG, "配置包 " + "清空正式目录 " + configCachePackDir);
                        GmuUtils.deleteFile(new File(configCachePackDir));
                        pack.delete();
                    }

                } catch (IOException e) {
                    LogUtils.e(TAG, "解压缩zip文件：" + configTempPackDir + "失败！" + " err:" + e.getMessage());
                    LogUtils.d(TAG, "配置包 " + "清空正式目录 " + configCachePackDir);
                    GmuUtils.deleteFile(new File(configCachePackDir));
                    pack.delete();
                    return false;
                }

                if (success) {
                    LogUtils.d(TAG, "配置包 " + type + version + "更新完成...");
                    // Runs before the new entry is added, so the version just unpacked is never
                    // the one picked for deletion.
                    cleanupOldConfigs(type, null);
                    localCachedConfigMap.put(type + version, packBean.toJson().toString());
                    SharedPreferencesManager.setPreferenceValue(LOCAL_CACHED_CONFIG_MAP_KEY, mapToString(localCachedConfigMap));
                    pack.delete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return success;
    }

    /**
     * Returns aging only while the stored aging config's startTime to endTime window covers now.
     * Otherwise it returns nonAging when that entry parses as JSON, or null when there is no
     * remote config.
     */
    private String getActiveConfigType() {
        if (remoteConfigMap == null || remoteConfigMap.isEmpty()) {
            return null;
        }
        String agingConfigStr = remoteConfigMap.get(AGING_TYPE);

        String nonAgingConfigStr = remoteConfigMap.get(NON_AGING_TYPE);
        if (!TextUtils.isEmpty(agingConfigStr)) {
            try {
                JSONObject object = new JSONObject(agingConfigStr);
                boolean isInLifeTime = isWithinLifeTime(object.optString("startTime"), object.optString("endTime"));
                if (isInLifeTime) {
                    return AGING_TYPE;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (!TextUtils.isEmpty(nonAgingConfigStr)) {
            try {
                JSONObject object = new JSONObject(nonAgingConfigStr);
                return NON_AGING_TYPE;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 检测当前时间是否在生命周期内
     *
     * @param startTime 开始时间（毫秒）
     * @param endTime   结束时间（毫秒），为空时只判断开始时间
     */
    private boolean isWithinLifeTime(String startTime, String endTime) {
        if (TextUtils.isEmpty(startTime)) {
            return false;
        }
        try {
            Calendar currentCal = Calendar.getInstance();
            Date startDate = new Date(Long.parseLong(startTime));
            Calendar startCal = Calendar.getInstance();
            startCal.setTime(startDate);
            if (TextUtils.isEmpty(endTime)) {
                return currentCal.after(startCal);
            }
            Date endDate = new Date(Long.parseLong(endTime));
            Calendar endCal = Calendar.getInstance();
            endCal.setTime(endDate);
            return currentCal.after(startCal) && currentCal.before(endCal);
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * @param aging               时效型配置包
     * @param startTimeForNonAger 非时效型配置包
     */
    private void applyConfigLifeTime(ConfigPackBean aging, ConfigPackBean startTimeForNonAger) {
        JSONObject usedObject = null;
        if (aging != null && isWithinLifeTime(aging.getStartTime(), aging.getEndTime())) {
            //在生命周期内
            if (startTimeForNonAger != null) {
                startTimeForNonAger.setUpdateStrategy(1);
            }
        } else {
            //不在生命周期内或未设置生命周期
            if (aging != null) {
                aging.setUpdateStrategy(1);
            } else {
                try {
                    usedObject = new JSONObject(usedConfigMap.get("usedConfig"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (startTimeForNonAger != null && usedObject != null && DEFAULT_ENABLED_FLAG == usedObject.optInt("confLifeTimeSwitch")) {
                    if (isWithinLifeTime(usedObject.optString("startTime"), usedObject.optString("endTime"))) {
                        startTimeForNonAger.setUpdateStrategy(1);
                    }
                }
            }
        }
    }

    /**
     * When both packs are present the highest-ranked strategy wins, in the order 3, then 2, then
     * 1. Strategies 1 and 3 give 3, and 0 and 0 give 1. With one pack its own strategy is
     * returned, and with none the result is -1.
     */
    private int pickConfigPriority(ConfigPackBean data, ConfigPackBean nonAger) {
        if (data == null && nonAger == null) {
            return -1; //两个配置包都不存在
        }
        if (data != null && nonAger != null) {
            if (data.getUpdateStrategy() == 3 || nonAger.getUpdateStrategy() == 3) {
                return 3;
            }
            if (data.getUpdateStrategy() == 2 || nonAger.getUpdateStrategy() == 2) {
                return 2;
            }
            return 1;
        } else if (data != null) {
            return data.getUpdateStrategy();
        } else {
            return nonAger.getUpdateStrategy();
        }
    }

    @Override
    public boolean checkLocalConfigUpdate() {
        String activeConfig = getActiveConfigType();
        JSONObject agingObject = null;
        try {
            agingObject = new JSONObject(remoteConfigMap.get(AGING_TYPE));
        } catch (Exception e) {
            e.printStackTrace();
        }
        JSONObject nonagingObject = null;
        try {
            nonagingObject = new JSONObject(remoteConfigMap.get(NON_AGING_TYPE));
        } catch (Exception e) {
            e.printStackTrace();
        }
        JSONObject usedObject = null;
        try {
            usedObject = new JSONObject(usedConfigMap.get("usedConfig"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // For aging, a switch happens when nothing is in use yet, or when the used version is
        // non-empty and differs from the aging version. An empty used version never switches.
        if (AGING_TYPE.equals(activeConfig)) {
            if (usedObject == null
                    || (usedObject != null && !TextUtils.isEmpty(usedObject.optString("gmuConfVersion"))
                    && !usedObject.optString("gmuConfVersion").equals(agingObject.optString("gmuConfVersion")))) {
                return switchConfig(usedObject, agingObject);
            }
        } else if (NON_AGING_TYPE.equals(activeConfig)) {
            // An aging config still inside its window is kept even though nonAging is active.
            if (usedObject != null && DEFAULT_ENABLED_FLAG == usedObject.optInt("confLifeTimeSwitch") && isWithinLifeTime(usedObject.optString("startTime"), usedObject.optString("endTime"))) {
                return false;
            } else if (usedObject == null
                    || (usedObject != null && !TextUtils.isEmpty(usedObject.optString("gmuConfVersion"))
                    && !usedObject.optString("gmuConfVersion").equals(nonagingObject.optString("gmuConfVersion")))) {
                return switchConfig(usedObject, nonagingObject);
            }
        }
        // Once the aging config in use has expired, the newest cached nonAging pack takes its
        // place.
        if (usedObject != null && DEFAULT_ENABLED_FLAG == usedObject.optInt("confLifeTimeSwitch") && !isWithinLifeTime(usedObject.optString("startTime"), usedObject.optString("endTime"))) {
            return useLatestNonAgingConfig();
        }
        return false;
    }

    //替换GMU目录内配置
    private boolean switchConfig(JSONObject usedObject, JSONObject configObject) {
        boolean isSuccess = true;
        if (usedObject == null) {
            usedObject = new JSONObject();
            try {
                usedObject.put("gmuConfVersion", "0.0.0");
                usedObject.put("confLifeTimeSwitch", DEFAULT_DISABLED_FLAG);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        //将正在使用的GMU目录文件备份
        String usedVersion = usedObject.optString("gmuConfVersion");
        String usedType = DEFAULT_ENABLED_FLAG == usedObject.optInt("confLifeTimeSwitch") ? AGING_TYPE : NON_AGING_TYPE;

        //将要使用的GMU目录文件
        String newVersion = configObject.optString("gmuConfVersion");
        String newType = DEFAULT_ENABLED_FLAG == configObject.optInt("confLifeTimeSwitch") ? AGING_TYPE : NON_AGING_TYPE;

        String newSrcDir = gmuCacheDirPath + "/" + newType + "/" + newVersion;
        // Nothing is touched when the target pack is not cached, so the live folder is left as it
        // is.
        if (!getConfigFile(newType, newVersion).exists()) {
            return false; //要替换的配置包不存在
        }

        String usedDestDir = gmuCacheDirPath + "/" + usedType + "/" + usedVersion;
        // moveDirContents deletes the live folder once it is emptied, and the move of the new pack
        // recreates it with mkdirs.
        if (moveDirContents(AppConfig.QII_LOCAL_GMU_PATH, usedDestDir)) {
            //备份成功，则更新缓存配置包情况
            cleanupOldConfigs(usedType, newType); //老配置备份成功后顺便清理同类型配置包
            localCachedConfigMap.put(usedType + usedVersion, usedObject.toString());
        }
        isSuccess = moveDirContents(newSrcDir, AppConfig.QII_LOCAL_GMU_PATH);
        if (isSuccess) { //替换成功，同步使用情况
            // The cached folder has been emptied by the move, so its entry is dropped. Both maps
            // are saved whether or not the switch succeeded.
            localCachedConfigMap.remove(newType + newVersion);
            usedConfigMap.put("usedConfig", configObject.toString());
        }
        SharedPreferencesManager.setPreferenceValue(LOCAL_CACHED_CONFIG_MAP_KEY, mapToString(localCachedConfigMap));
        SharedPreferencesManager.setPreferenceValue(LOCAL_USED_CONFIG_MAP_KEY, mapToString(usedConfigMap));
        return isSuccess;
    }

    /**
     * Picks the nonAging cache key with the highest version according to BaseTool.compareVersion
     * and moves that folder into the live GMU folder. Unlike switchConfig, the live folder's
     * current files are not backed up first.
     */
    private boolean useLatestNonAgingConfig() {
        String latestVersion = null;
        for (String key : localCachedConfigMap.keySet()) {
            if (key.startsWith(NON_AGING_TYPE)) {
                String currentVersion = key.substring(key.indexOf(NON_AGING_TYPE) + NON_AGING_TYPE.length());
                long result = BaseTool.compareVersion(currentVersion, latestVersion);
                if (result == 1) {
                    latestVersion = currentVersion;
                }
            }
        }
        if (TextUtils.isEmpty(latestVersion)) {
            return false;
        }
        String srcDir = gmuCacheDirPath + "/" + NON_AGING_TYPE + "/" + latestVersion;
        if (!getConfigFile(NON_AGING_TYPE, latestVersion).exists()) {
            return false;
        }

        boolean isSuccess = moveDirContents(srcDir, AppConfig.QII_LOCAL_GMU_PATH);
        if (isSuccess) {
            try {
                JSONObject object = new JSONObject(localCachedConfigMap.get(NON_AGING_TYPE + latestVersion));
                usedConfigMap.put("usedConfig", object.toString());
            } catch (Exception e) {
                // 缓存的配置信息无法解析时忽略
            } finally {
                // The cache entry is dropped after a successful move even when its stored JSON
                // cannot be parsed, because the folder is gone either way.
                localCachedConfigMap.remove(NON_AGING_TYPE + latestVersion);
            }
        }
        SharedPreferencesManager.setPreferenceValue(LOCAL_CACHED_CONFIG_MAP_KEY, mapToString(localCachedConfigMap));
        SharedPreferencesManager.setPreferenceValue(LOCAL_USED_CONFIG_MAP_KEY, mapToString(usedConfigMap));
        return isSuccess;
    }

    /**
     * Runs on the main looper. It builds the alert dialog once, from appContext when it is set or
     * else from HybridCore's context, and titles it with the domain.
     */
    public void postFinishEvent(final String domain) {
        if (mainHandler == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (alertDialog == null) {
                    if (appContext != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                            alertDialog = new AlertDialog.Builder(appContext, AlertDialog.THEME_HOLO_LIGHT).create();
                        } else {
                            alertDialog = new AlertDialog.Builder(appContext).create();
                        }
                    } else if (HybridCore.getInstance().getContext() != null) {
                        alertDialog = new AlertDialog.Builder(HybridCore.getInstance().getContext()).create();
                    }
                    if (alertDialog == null) {
                        return;
                    }
                    alertDialog.setCancelable(false);
                }
                if (Thread.currentThread() == Looper.getMainLooper().getThread()) { //主线程
                    alertDialog.setTitle(domain + "完成");
                    alertDialog.show();
                    alertDialog.setCancelable(false);
                } else { //子线程
                    alertDialog.setTitle(domain + "完成");
                }
            }
        });
    }

    /**
     * Calls show again on dialogs that are already visible. postResultEvent posts this first, so
     * it runs before that event's own dialog work.
     */
    public void postRefreshEvent() {
        if (mainHandler == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.show();
                }
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.show();
                }
            }
        });
    }

    /**
     * Domains that contain the host suffix skip the progress dialog. A progress dialog needs an
     * open activity; with none, the event is dropped. Failures stop after the dialog is shown.
     * Successes set the progress message, or show an alert titled with the domain when there is no
     * visible progress dialog but an alert dialog exists that is not showing.
     */
    public void postResultEvent(final String domian, final boolean isSuccess) {
        if (mainHandler == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                postRefreshEvent();
                if (!domian.contains(".vhost.light.com")) {
                    if (progressDialog == null || !progressDialog.isShowing()) {
                        // A dialog needs an activity's window: the light page that is open, if any.
                        // One taken down is built again, on the page open now.
                        Context context = HybridCore.getInstance().getCurrentActivity();
                        if (context == null) {
                            return;
                        }
                        progressDialog = new ProgressDialog(context);
                        progressDialog.setCancelable(false);
                    }
                    if (Thread.currentThread() == Looper.getMainLooper().getThread()) { //主线程
                        progressDialog.show();
                        progressDialog.setCancelable(false);
                    }
                }

                if (!isSuccess) {
                    return;
                }
                if (progressDialog != null && Thread.currentThread() == Looper.getMainLooper().getThread() && progressDialog.isShowing()) { //主线程
                    progressDialog.setMessage("开始" + domian);
                } else if (alertDialog != null && !alertDialog.isShowing()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        alertDialog = new AlertDialog.Builder(appContext, AlertDialog.THEME_HOLO_LIGHT).create();
                    } else {
                        alertDialog = new AlertDialog.Builder(appContext).create();
                    }
                    alertDialog.setCancelable(false);
                    if (alertDialog == null || Thread.currentThread() != Looper.getMainLooper().getThread()) {
                        return;
                    }
                    alertDialog.setTitle("开始" + domian);
                    alertDialog.show();
                }


            }
        });
    }

    /**
     * Closes whichever dialogs are showing. sendUpdateBroadcast calls this before each broadcast.
     */
    public void postClearEvent() {
        if (mainHandler == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
            }
        });
    }

    /**
     * Returns true once the last pending task is removed. The callers in this class ignore the
     * value.
     */
    final boolean removeConfigTask(String type) {
        if (null == configPackTasks) {
            return false;
        }
        configPackTasks.remove(type);
        if (configPackTasks.isEmpty()) {
            return true;
        }
        return false;
    }

    /**
     * 2：成功 3:失败
     *
     * @param state
     */
    private void notifyConfigDownload(int state) {
        if (state == 3) {
            postResultEvent("配置文件下载完成", false);
        } else if (state == 2) {
            postResultEvent("配置文件下载完成", true);
        }
    }

    /****
     * 检测更新下载的包与正在使用的版本是否不同
     * true:不同
     * false：相同
     */
    final boolean isDifferentFromUsed(String compareVersion) {
        JSONObject usedObject = null;
        try {
            usedObject = new JSONObject(usedConfigMap.get("usedConfig"));
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
        String usedVersion = usedObject.optString("gmuConfVersion");
        return !compareVersion.equals(usedVersion);
    }

    /**
     * 清理相同类型配置包，需要在缓存配置包已经更新完成后调用
     * 同类型配置包有两个及以上时，删除版本最旧的一个
     */
    private void cleanupOldConfigs(String newType, String oldType) {
        if (localCachedConfigMap == null) {
            return;
        }
        if (localCachedConfigMap.size() < 2) {
            return;
        }
        if (newType.equals(oldType)) {
            return;
        }
        String oldVersion = null;
        int count = 0;
        for (String cacheMapKey : localCachedConfigMap.keySet()) {
            if (cacheMapKey.startsWith(newType)) {
                count++;
                String currentVersion = cacheMapKey.substring(cacheMapKey.indexOf(newType) + newType.length());
                if (TextUtils.isEmpty(oldVersion)) {
                    oldVersion = currentVersion;
                } else {
                    long result = BaseTool.compareVersion(currentVersion, oldVersion);
                    if (result == -1) {
                        oldVersion = currentVersion;
                    }
                }
            }
        }
        if (!TextUtils.isEmpty(oldVersion) && count >= 2) { //本地缓存配置包中存在2个及以上的相同类型配置包
            File currentFileDir = getConfigFile(newType, oldVersion);
            if (currentFileDir.exists()) {
                deleteRecursively(currentFileDir);
                if (!currentFileDir.exists()) {
                    localCachedConfigMap.remove(newType + oldVersion);
                    SharedPreferencesManager.setPreferenceValue(LOCAL_CACHED_CONFIG_MAP_KEY, mapToString(localCachedConfigMap));
                }
            }
        }
    }

    /**
     * Turns a JSONObject message carrying domain and result into a call on
     * offlinePackUpdateCallback, and anything else into ("", -1). The callback must be set before
     * a message arrives. Messages are dropped once the manager has been collected.
     */
    static class OfflineUpdateHandler extends Handler {
        WeakReference<OfflineUpdateManager> managerRef;

        private OfflineUpdateHandler(OfflineUpdateManager managerRef) {
            this.managerRef = new WeakReference<OfflineUpdateManager>(managerRef);
        }

        @Override
        public void handleMessage(Message msg) {
            OfflineUpdateManager manager = managerRef.get();
            if (manager != null) {
                LogUtils.d(TAG, "OfflineUpdateHandler handleMessage resp");
                if (msg.obj != null && msg.obj instanceof JSONObject) {
                    JSONObject obj = (JSONObject) msg.obj;
                    if (obj == null) {
                        if (manager != null) {
                            manager.offlinePackUpdateCallback.onOfflinePackUpdateResult("", -1);
                        }
                        LogUtils.e(TAG, "OfflineUpdateHandler handleMessage error");
                        return;
                    }
                    String domain = obj.optString("domain");
                    int result = obj.optInt("result");
                    manager.offlinePackUpdateCallback.onOfflinePackUpdateResult(domain, result);
                    LogUtils.i(TAG, "OfflineUpdateHandler onOfflinePackUpdateResult domain:" + domain + "result:" + result);
                } else {
                    LogUtils.e(TAG, "OfflineUpdateHandler handleMessage error");
                    manager.offlinePackUpdateCallback.onOfflinePackUpdateResult("", -1);
                }
            }
        }
    }

    private class TaskResult {
        public JSONObject json;
        public IApplyCallback callback;
    }

    public interface IApplyCallback {
        void onFinish(String currentVersion);
    }

    @Override
    public void applyStreamPack4PreView(String zipFilePath, final String version, final String appId, final Handler handler, final String type, final String inputParams) {
        if (TextUtils.isEmpty(zipFilePath)) {
            return;
        }

        if (new File(streamDirPath + "/" + appId + "/" + version).exists()) { //已存在，无需下载
            if (handler != null) {
                sendPreViewResult(appId, handler, type, inputParams, true);
            }
            return;
        }

        markUpdating(appId + ".vhost.light.com");

        class PackUnzipTask extends AsyncTask<String, Integer, String> {
            //后台操作 在子线程中执行
            @Override
            protected String doInBackground(String... strings) {
                //解压文件
                boolean result = unzipStreamPack(strings[0]);
                // The mark is cleared before the result is sent, so a receiver that checks
                // isUpdating sees the pack as free.
                clearUpdating(appId + ".vhost.light.com");
                sendPreViewResult(appId, handler, type, inputParams, result);
                return null;
            }
        }

        //启动AsyncTask
        new PackUnzipTask().execute(zipFilePath);

    }

    /**
     * A success carries appId, type and inputParams in the message data under MSG_SUCCESS. A
     * failure sends an empty MSG_FAILURE. The message is delivered on the handler's own looper
     * whatever thread calls this, and a null handler sends nothing.
     */
    final void sendPreViewResult(String appId, Handler handler, String type, String inputParams, boolean isSuccess) {
        if (handler != null) {
            Message msg = handler.obtainMessage();
            Bundle bundle = new Bundle();
            if (isSuccess) {
                bundle.putString("appId", appId);
                bundle.putString("type", type);
                bundle.putString("inputParams", inputParams);
                msg.setData(bundle);
                msg.what = MSG_SUCCESS;
                handler.sendMessage(msg);
            } else {
                msg.what = MSG_FAILURE;
                handler.sendMessage(msg);
            }
        }
    }
}
