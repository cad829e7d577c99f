/*
 * Answers a JS call for the device position: it checks the location permissions, then asks every
 * enabled provider for its last known fix and keeps the newest one. Nothing new is measured, so
 * the answer can be old, or missing when no provider has a fix yet. Success and error each go to
 * their own callback as a map, and either callback may be null.
 */
package com.wellebex.jsnative.extend.module;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.content.ContextCompat;

import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import java.util.HashMap;
import java.util.Map;

/**
 * The "geolocation" module of JS-native pages: the device's last known position (the newest of its
 * location providers) as {coords: {latitude, longitude, accuracy}}, or an error when location is
 * not allowed or not known.
 */
public class GeolocationModule extends WXModule {

    /**
     * uiThread = false lets the Weex bridge run this call off the UI thread.
     */
    @JSMethod(uiThread = false)
    public void getCurrentPosition(JSCallback successCallback, JSCallback errorCallback, String options) {
        Context context = mWXSDKInstance.getContext();
        // Either permission is enough; the error is sent only when fine and coarse are both
        // refused.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            error(errorCallback, "no permission");
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        if (manager != null) {
            // getProviders(true) lists only the enabled providers; a null manager leaves best
            // null, which ends as "location unknown".
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                // The newest fix wins whatever its accuracy: a GPS fix at time 1000 and a network
                // fix at 5000 give the network one.
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        }
        if (best == null) {
            error(errorCallback, "location unknown");
            return;
        }
        Map<String, Object> coords = new HashMap<String, Object>();
        coords.put("latitude", best.getLatitude());
        coords.put("longitude", best.getLongitude());
        coords.put("accuracy", best.getAccuracy());
        Map<String, Object> result = new HashMap<String, Object>();
        result.put("coords", coords);
        if (successCallback != null) {
            successCallback.invoke(result);
        }
    }

    /**
     * Errors go out as {errorMsg: message}; with a null callback the error is dropped.
     */
    private static void error(JSCallback callback, String message) {
        if (callback != null) {
            Map<String, Object> result = new HashMap<String, Object>();
            result.put("errorMsg", message);
            callback.invoke(result);
        }
    }
}
