/*
 * Stand-in for the kingstar terminal-information SDK (vendor code that isn't served): the device
 * and system information a futures counter records with each request, as text.
 */
package com.kingstar.info;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public final class infomanager {

    private infomanager() {
    }

    public static String a(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return "Android|" + Build.VERSION.RELEASE + "|" + Build.MANUFACTURER + " " + Build.MODEL
                + "|" + (androidId == null ? "" : androidId);
    }
}
