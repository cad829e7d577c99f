/*
 * Stand-in for the SenseID interactive liveness SDK: the device facts that a report carries, read from the
 * platform. Hardware identifiers (MAC, IMEI) are not read: null leaves them out of the report.
 */
package com.sensetime.senseid.sdk.liveness.interactive.common.deviceinfo;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.provider.Settings;

import java.util.Locale;
import java.util.TimeZone;

final class DeviceInfoProvider {

    private DeviceInfoProvider() {
    }

    static String getAndroidId(Context context) {
        return context == null ? null : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    static String getUserAgent() {
        return System.getProperty("http.agent");
    }

    static String getScreenOrientation(Context context) {
        if (context == null) {
            return null;
        }
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ? "landscape" : "portrait";
    }

    static Integer getWidth(Context context) {
        return context == null ? null : context.getResources().getDisplayMetrics().widthPixels;
    }

    static Integer getHeight(Context context) {
        return context == null ? null : context.getResources().getDisplayMetrics().heightPixels;
    }

    static Integer getDPI() {
        return Resources.getSystem().getDisplayMetrics().densityDpi;
    }

    static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    static String getTimeZone() {
        return TimeZone.getDefault().getID();
    }

    static String getMacAddress(Context context) {
        return null;
    }

    static String getIMEI(Context context) {
        return null;
    }
}
