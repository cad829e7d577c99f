/*
 * Stand-in for the CTP terminal-information SDK (vendor code that isn't served): collects the
 * terminal information that futures counters record for look-through supervision, as text bytes.
 * The location comes from the network provider through the SDK's LastLocationListener, when the
 * app may read it.
 */
package com.alvoto.ctp.info;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;

import java.nio.charset.Charset;

import kotlin.jvm.internal.Ref;

public final class DeviceInfoManager {

    private DeviceInfoManager() {
    }

    /** The terminal information: system, model, device id, app package and location, "key=value" joined by "@". */
    public static byte[] a(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String info = "OS=Android " + Build.VERSION.RELEASE
                + "@MODEL=" + Build.MANUFACTURER + " " + Build.MODEL
                + "@DEVICEID=" + (androidId == null ? "" : androidId)
                + "@APP=" + context.getPackageName();
        Location location = lastLocation(context);
        if (location != null) {
            info += "@LOC=" + location.getLatitude() + "," + location.getLongitude();
        }
        return info.getBytes(Charset.forName("UTF-8"));
    }

    /** The last fix the network provider knows, else one asked for now (null: none, or not allowed). */
    static Location lastLocation(Context context) {
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null || !manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            return null;
        }
        Ref.ObjectRef<Location> fix = new Ref.ObjectRef<Location>();
        fix.element = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if (fix.element == null) {
            manager.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, new LastLocationListener(fix), Looper.getMainLooper());
        }
        return fix.element;
    }
}
