package com.wellebex.base;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

/**
 * Collects the terminal's system information that a futures login reports: collect(Context) reads it,
 * getSysInfo() is the information string, getSysInfoIntegrity() its integrity flag ("0" when every item
 * was read, else "1"), getAbnormalType() the abnormal type (a bit per item that could not be read, "0"
 * when none).
 */
public class HsSysInfoUtils {
    private static final HsSysInfoUtils INSTANCE = new HsSysInfoUtils();
    private String sysInfo = "";
    private int missing = 0;

    public static HsSysInfoUtils getInstance() {
        return INSTANCE;
    }

    public synchronized void collect(Context context) {
        String[] items = {
                "Android",
                Build.MODEL,
                Build.VERSION.RELEASE,
                Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID),
                Build.MANUFACTURER
        };
        StringBuilder builder = new StringBuilder();
        missing = 0;
        for (int i = 0; i < items.length; i++) {
            if (TextUtils.isEmpty(items[i])) {
                missing |= 1 << i;
            }
            if (i > 0) {
                builder.append('@');
            }
            builder.append(items[i] == null ? "" : items[i]);
        }
        sysInfo = builder.toString();
    }

    public synchronized String getSysInfo() {
        return sysInfo;
    }

    public synchronized String getSysInfoIntegrity() {
        return missing == 0 ? "0" : "1";
    }

    public synchronized String getAbnormalType() {
        return String.valueOf(missing);
    }
}
