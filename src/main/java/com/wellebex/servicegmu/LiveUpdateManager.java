/*
 * Checks a server for a newer build of the host app and, when one is offered, asks the user
 * whether to update. checkLiveUpdateVersion gathers app, device and user details into a JSON
 * request. The network reply is posted through a Handler, so handleVersionResponse and
 * handleUpdateInfo run on the thread that created the singleton. handleUpdateInfo compares
 * versions, keeps per-version prompt state in shared preferences, and either hands an UpdateInfo
 * to the callback's own dialog or shows a built-in one. Accepting leads to handleUpdateUrl, which
 * downloads an .apk or opens the link in a viewer. A callback must be set before checking, and
 * results go out as one of three codes.
 */
package com.wellebex.servicegmu;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import com.wellebex.gmubase.Interface.ILiveUpdateManager;
import com.wellebex.gmubase.manager.AppConfig;
import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.gmubase.manager.UserManager;
import com.wellebex.gmubase.network.LightRequestCallback;
import com.wellebex.gmubase.network.LightRequestHelper;
import com.wellebex.gmubase.network.NetworkManager;
import com.wellebex.gmubase.utils.BaseTool;
import com.wellebex.gmubase.utils.LogUtils;
import com.wellebex.gmubase.utils.PermissionCallBack;
import com.wellebex.gmubase.utils.PermissionsHelper;
import com.wellebex.gmubase.utils.SharedPreferencesManager;
import com.wellebex.gmubase.utils.UpdateUtil;
import com.wellebex.update.ILiveUpdateCallback;
import com.wellebex.update.UpdateInfo;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class LiveUpdateManager implements ILiveUpdateManager {

    private static final String TAG = LiveUpdateManager.class.getSimpleName();
    /**
     * Codes passed to onLiveUpdateResult; SUCCESS is also sent when a prompt is skipped, snoozed
     * or declined, not only when an update starts.
     */
    public static final int RESULT_SUCCESS = 0; //成功
    public static final int RESULT_FAILURE = 1; //失败
    public static final int RESULT_CANCELED = 2; //取消
    /**
     * Host listener: checkLiveUpdateVersion refuses to run while it is null, and
     * customLiveUpdateDialog on it decides whether the built-in dialogs appear.
     */
    ILiveUpdateCallback callback;
    /**
     * Lazily creates the shared instance; synchronized so concurrent first calls cannot build two.
     * Because the handler field binds to the creating thread's Looper, the first call must come
     * from a thread that has one, such as the main thread.
     */
    public static synchronized LiveUpdateManager getInstance() {
        if (instance == null) {
            instance = new LiveUpdateManager();
        }
        return instance;
    }
    @Override
    public void checkLiveUpdateVersion(Activity ac){
        // Without a callback no result could be reported, so the check stops before any request is
        // sent.
        if (callback == null) {
            LogUtils.e(TAG, "Please set the callback.");
            return;
        }
        // Held weakly so a pending request does not keep the Activity reachable; handleUpdateInfo
        // and handleUpdateUrl read it back with get().
        activityRef= new WeakReference<>(ac);
        String appId = AppConfig.getAppId();
        bizAppId = LightRequestHelper.getInstance().getLightId();

        String bizAppVersion = AppConfig.getAppVersionNumber(activityRef.get());
        boolean isJailbreak = BaseTool.isDeviceRoot();
        // Any connection that isWifi does not report as Wi-Fi is sent as "wwan".
        String networkStatus = NetworkManager.getInstance().isWifi(activityRef.get()) ? "wifi" : "wwan";
        String userId = UserManager.getUid();
        String userName = UserManager.getNickname();
        String model = BaseTool.getDeviceBrand();
        String sysInfo = AppConfig.getSysVersionInfo();
        String udid = LightRequestHelper.getDeviceUUID();
        try {
            JSONObject data = new JSONObject();
            data.put("appId", appId);
            data.put("platform", "android");
            data.put("bizAppId", bizAppId);
            data.put("appVersion", bizAppVersion);
            data.put("breakout", isJailbreak);
            data.put("network", networkStatus);
            data.put("userId", userId);
            data.put("userName", userName);
            data.put("model", model);
            data.put("sysInfo", sysInfo);
            data.put("fwVersion", GmuManager.getInstance().getGMUVersion());
            data.put("deviceId", udid);
            // The same device UUID goes out under both deviceId and udid.
            data.put("udid", udid);
            // Asynchronous: the reply arrives in requestCallback, which forwards it to handler, so
            // nothing after this call waits for the answer.
            LightRequestHelper.getInstance().request("deploygw", LightRequestHelper.getFuctionVersion(), data, requestCallback);
        } catch (Exception e) {
            // Any exception while building the payload or starting the request is reported as
            // RESULT_FAILURE.
            Log.e(TAG, e.getMessage(), e.getCause());
            if (callback != null) {
                callback.onLiveUpdateResult(RESULT_FAILURE);
            }
        }
    }

    @Override
    public void setLiveUpdateCallback(ILiveUpdateCallback callback) {
        this.callback = callback;
    }

    /**
     * Static, with only a weak reference to the manager, so queued messages do not keep it
     * reachable; a message that arrives after the manager is gone is dropped.
     */
    static class  MyHandler extends Handler {
        WeakReference<LiveUpdateManager> manager;
        private MyHandler(LiveUpdateManager liveUpdateManager) {
            super();
            manager = new WeakReference<>(liveUpdateManager);
        }
        @Override
        public void handleMessage(Message msg) {
            LiveUpdateManager lum = manager.get();
            if (lum != null) {
                LogUtils.d(TAG, "checkLiveUpdate handleMessage resp");
                // A reply that is missing or is not a JSONObject counts as a failed check.
                if (msg.obj == null || !(msg.obj instanceof JSONObject)) {
                    LogUtils.e(TAG, "checkOfflinePackVersion handleMessage error");
                    lum.callback.onLiveUpdateResult(RESULT_FAILURE);
                    return;
                }
                JSONObject resp = (JSONObject) msg.obj;
                if (resp == null) {
                    if(lum.callback != null) {
                        lum.callback.onLiveUpdateResult(RESULT_FAILURE);
                    }
                    return;
                }
                lum.handleVersionResponse(resp);
            }
        }
    }

    /**
     * Starts empty; each checkLiveUpdateVersion call overwrites it with the light id before
     * building the payload.
     */
    private String bizAppId = "";
    private static LiveUpdateManager instance;

    /**
     * Built during field initialisation, so it binds to the Looper of the thread constructing the
     * manager, and handleMessage runs on that thread.
     */
    final MyHandler handler = new MyHandler(this);
    WeakReference<Activity> activityRef;

    /**
     * Bridges the network layer to handler: whatever thread onResult runs on, the reply travels as
     * Message.obj to the handler's thread.
     */
    private LightRequestCallback requestCallback = new LightRequestCallback() {
        @Override
        public void onResult(JSONObject v) {
            Message m = handler.obtainMessage();
            m.obj = v;
            handler.sendMessage(m);
        }
    };

    /**
     * 处理服务端返回的当前线上版本，如果当前下载的版本为高版本，则提示升级，用户可操作是否更新
     */
    private void handleVersionResponse(JSONObject resp) {
        // {"data": {"url":"http://xxxx", "curVersion":"3.0.0", "notifyDay":30, "versionDesc":"这是一个巨牛的版本，升级吧~", "upgradeMode":2}}
        if (resp == null) {
            if(callback!=null)
                callback.onLiveUpdateResult(RESULT_FAILURE);
            return;
        }
        try {
            // The expected shape is {"data": {...}}; a missing, null or empty data object means no
            // update is offered and is reported as failure.
            if (!resp.has("data")) {
                if(callback!=null)
                    callback.onLiveUpdateResult(RESULT_FAILURE);
            } else {
                JSONObject data = resp.optJSONObject("data");
                if (data == null || data == JSONObject.NULL || data.length() == 0) {
                    LogUtils.i(TAG, "onLiveUpdateVersionResponse result:", resp.toString());
                    if(callback!=null)
                        callback.onLiveUpdateResult(RESULT_FAILURE);
                } else {
                    // Only a non-empty data object reaches the version and prompt logic.
                    handleUpdateInfo(data);
                }
            }
            // Logs the whole reply on every path that does not throw.
            LogUtils.e(TAG, resp.toString());
        } catch (Exception e) {
            LogUtils.e(TAG, e.getMessage(), e.getCause());
            if(callback!=null)
                callback.onLiveUpdateResult(RESULT_FAILURE);
        }
    }

    /**
     * 处理需要更新的时候版本信息，只提示一次强制更新弹窗
     */
    private void handleUpdateInfo(JSONObject data) {
        if (data == null)
            return;
        // Without a stored Activity reference, nothing is compared or shown and no result is
        // reported.
        if(activityRef==null){
            return;
        }
        final String url = data.optString("url");
        final String curVersion = data.optString("curVersion");
        // The server version from the previous check must be read before it is overwritten;
        // oldVersion drives the once-only and snooze rules below.
        String oldVersion = SharedPreferencesManager.getStringPreferenceSaveValue("curversion");
        SharedPreferencesManager.setPreferenceValue("curversion", curVersion);
        final String versionDesc = data.optString("versionDesc");
        // optInt yields 0 when the key is absent or not a number, and 0 turns the snooze checkbox
        // off.
        final int notifyDay = data.optInt("notifyDay");
        // 升级类型 1，同一版本只提示一次；2，非强制更新；3，强制更新
        int upgradeMode=0;
        // Without upgradeMode the stored mode is cleared and no prompt is shown.
        if(!data.has("upgradeMode")){
            SharedPreferencesManager.setPreferenceValue("updateType", "");
            if(callback!=null)
                callback.onLiveUpdateResult(RESULT_FAILURE);
            return ;
        }else {
            upgradeMode = data.optInt("upgradeMode");
        }
        // Continues only when compareVersion returns exactly 1 for the server version against the
        // installed one; any other value reports failure and leaves updateType as it was.
        long result = BaseTool.compareVersion(curVersion,AppConfig.getAppVersionNumber(activityRef.get()));
        if(result!=1){
            if(callback!=null)
                callback.onLiveUpdateResult(RESULT_FAILURE);
            return;
        }

        // Handed to customLiveUpdateDialog so the host can draw its own prompt from the same data.
        final UpdateInfo info = new UpdateInfo();
        info.setUpgradeMode(upgradeMode);
        info.setUrl(url);
        info.setCurVersion(curVersion);
        info.setVersionDesc(versionDesc);
        info.setNotifyDay(notifyDay);

        // A mode other than 1, 2 or 3 matches no case, so the method ends without reporting a
        // result.
        switch (upgradeMode) {
            case 1:
                // Mode 1 prompts once per server version. Example: the first check that sees 3.1.0
                // stores "once" and shows the dialog; the next check that sees 3.1.0 again returns
                // success here.
                if (SharedPreferencesManager.getStringPreferenceSaveValue("updateType").equals("once") && curVersion.equals(oldVersion)) {
                    if(callback!=null)
                        callback.onLiveUpdateResult(RESULT_SUCCESS);
                    return;
                }
                // No break: after marking "once", mode 1 falls through into the mode 2 dialog
                // code.
                SharedPreferencesManager.setPreferenceValue("updateType", "once");
            case 2:
                // Guarded because mode 1 also runs this block and must keep its "once" marker.
                if (upgradeMode == 2) {
                    SharedPreferencesManager.setPreferenceValue("updateType", "no-force");
                }
                // A callback that returns true takes over the prompt, and this method reports
                // nothing further.
                if (callback == null || callback.customLiveUpdateDialog(info)) {
                    return;
                }
                // Deadline in epoch milliseconds before which the same version is not prompted
                // again.
                long notifyTime = SharedPreferencesManager.getLongPreferenceSaveValue("live_notify_time");
                boolean shouldNotify = true;
                // The snooze holds only for an unchanged version with an unexpired deadline; a new
                // version or a passed deadline resets it to 0.
                if (curVersion.equals(oldVersion) && notifyTime > System.currentTimeMillis()) {
                    shouldNotify = false;
                } else {
                    SharedPreferencesManager.setPreferenceValue("live_notify_time", 0L);
                }
                String title = "更新介绍：\n" + versionDesc;
                // A snoozed prompt still counts as success for the caller.
                if (!shouldNotify) {
                    if(callback!=null)
                        callback.onLiveUpdateResult(RESULT_SUCCESS);
                    return;
                }
                LayoutInflater inflater = LayoutInflater.from(activityRef.get());
                View contentView = inflater.inflate(R.layout.hlsc_checked_dialog, null);
                final CheckBox checkBox = (CheckBox) contentView.findViewById(R.id.cb_isShow);
                // The label embeds notifyDay, so a value of 7 reads "7天内不再提示".
                checkBox.setText(notifyDay + "天内不再提示");
                // 只有非强制更新且设置了提示间隔时才显示“不再提示”选项
                if (upgradeMode != 2 || notifyDay <= 0) {
                    contentView = null;
                }
                OnlineUpdateNotificationHelper.showCustomConfirmDialog(activityRef.get(), contentView, "发现新版本", title, "立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (notifyDay > 0 && checkBox.isChecked()) {
                            // Example: notifyDay 30 sets the deadline to now plus 30 × 86,400,000
                            // = 2,592,000,000 ms.
                            SharedPreferencesManager.setPreferenceValue("live_notify_time", (System.currentTimeMillis() + (notifyDay * 24 * 60 * 60 * 1000L)));
                        }
                        try {
                            // Storage write permission is requested before the URL is handled,
                            // because an .apk link is downloaded to a file.
                            String[] permissions = {
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE};
                            PermissionsHelper.checkPermission(activityRef.get(), permissions,
                                    new PermissionCallBack() {
                                        @Override
                                        public void onSucessed(Bundle bundle) {
                                            // Success is reported as soon as handleUpdateUrl
                                            // returns.
                                            handleUpdateUrl(url);
                                            if(callback!=null)
                                                callback.onLiveUpdateResult(RESULT_SUCCESS);
                                        }

                                        @Override
                                        public void onFailed(Bundle bundle) {
                                            // Refusing the permission shows a toast, finishes the
                                            // Activity and ends the process.
                                            Toast.makeText(activityRef.get(), "获取必要权限失败,退出应用!", Toast.LENGTH_LONG).show();
                                            activityRef.get().finish();
                                            System.exit(0);
                                        }
                                    }
                            );
                        } catch (Exception e) {
                            e.printStackTrace();
                            if(callback!=null)
                                callback.onLiveUpdateResult(RESULT_FAILURE);
                        }
                    }
                }, "暂不更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Declining still reports success, and the checkbox can start the same
                        // snooze as the accept button.
                        if(callback!=null)
                            callback.onLiveUpdateResult(RESULT_SUCCESS);
                        if (notifyDay > 0 && checkBox.isChecked()) {
                            SharedPreferencesManager.setPreferenceValue("live_notify_time", (System.currentTimeMillis() + (notifyDay * 24 * 60 * 60 * 1000L)));
                        }
                    }
                });
                break;
            case 3:
                // Mode 3 stores "force" and has no snooze.
                SharedPreferencesManager.setPreferenceValue("updateType", "force");
                if (callback == null || callback.customLiveUpdateDialog(info)) {
                    return;
                }
                String versionTip = "更新介绍：\n" + versionDesc;
                // The force alert takes only an accept listener; accepting runs the same
                // permission step as mode 2 but reports no result to the callback.
                OnlineUpdateNotificationHelper.showAlert(activityRef.get(), versionTip, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            String[] permissions = {
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE};
                            PermissionsHelper.checkPermission(activityRef.get(), permissions,
                                    new PermissionCallBack() {
                                        @Override
                                        public void onSucessed(Bundle bundle) {
                                            handleUpdateUrl(url);
                                        }

                                        @Override
                                        public void onFailed(Bundle bundle) {
                                            Toast.makeText(activityRef.get(), "获取必要权限失败,退出应用!", Toast.LENGTH_LONG).show();
                                            activityRef.get().finish();
                                            System.exit(0);
                                        }
                                    }
                            );
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, "当前版本过低", "立即更新");
                break;
        }
    }

    private void handleUpdateUrl(String url) {
        // A null or empty URL is ignored with no result or error.
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            String path = uri.getPath();
            // The suffix test is case-sensitive, so a path ending ".APK" is opened in a viewer
            // instead of downloaded.
            if (path.endsWith(".apk")){
                String fileNmae = path.substring(path.lastIndexOf("/") + 1);
                UpdateUtil.getInstance().download(activityRef.get(), url, fileNmae);
            }
            else{
                // Any URL whose path is not an .apk is handed to whichever app handles
                // ACTION_VIEW.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                activityRef.get().startActivity(intent);
            }
        }
    }

    private int parseVersionCode(String versionNumber) {
        int result = 0;
        try {
            String[] strArr = versionNumber.split(".");
            if (strArr != null) {
                int length = strArr.length;
                if (length == 4) {
                    versionNumber = versionNumber.substring(0, versionNumber.lastIndexOf("."));
                    length--;
                }
                int exp = versionNumber.length() - length - 1;
                for (int i = 0; i < length; i++) {
                    String number = strArr[i];
                    int temp = 0;
                    if (!TextUtils.isEmpty(number)) {
                        temp = Integer.valueOf(number);
                    }

                    exp = exp - number.length();
                    for (int j = 0; j < exp; j++) {
                        temp *= 10;
                    }
                    result += temp;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
