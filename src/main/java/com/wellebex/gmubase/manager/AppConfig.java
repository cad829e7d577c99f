package com.wellebex.gmubase.manager;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

/**
 * The app as the light gateways know it: its light app id (string resource lightAppid), version,
 * system and device id, and the folders of the offline files (QII_LOCAL_FILE_PATH, the GMU pages in
 * QII_LOCAL_GMU_PATH). The folders are fixed when the class loads, after HybridCore.init.
 */
public class AppConfig {
    public static final String QII_LOCAL_FILE_PATH = HybridCore.getInstance().getContext().getFilesDir().getAbsolutePath();
    public static final String QII_LOCAL_GMU_PATH = QII_LOCAL_FILE_PATH + "/gmu";

    public static String getAppId() {
        Context context = HybridCore.getInstance().getContext();
        int id = context.getResources().getIdentifier("lightAppid", "string", context.getPackageName());
        return id == 0 ? context.getPackageName() : context.getString(id);
    }

    public static String getAppVersionNumber() {
        return getAppVersionNumber(HybridCore.getInstance().getContext());
    }

    public static String getAppVersionNumber(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getSysVersionInfo() {
        return "Android " + Build.VERSION.RELEASE;
    }

    public static String getDeviceUUID() {
        String id = Settings.Secure.getString(HybridCore.getInstance().getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
