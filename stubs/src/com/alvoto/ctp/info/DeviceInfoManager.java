/*
 * Stand-in for the CTP terminal-information SDK (vendor code that isn't served): collects the
 * terminal information that futures counters record for look-through supervision, as text bytes.
 */
package com.alvoto.ctp.info;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.nio.charset.Charset;

public final class DeviceInfoManager {

    private DeviceInfoManager() {
    }

    /** The terminal information: system, model, device id and app package, "key=value" joined by "@". */
    public static byte[] a(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String info = "OS=Android " + Build.VERSION.RELEASE
                + "@MODEL=" + Build.MANUFACTURER + " " + Build.MODEL
                + "@DEVICEID=" + (androidId == null ? "" : androidId)
                + "@APP=" + context.getPackageName();
        return info.getBytes(Charset.forName("UTF-8"));
    }
}
