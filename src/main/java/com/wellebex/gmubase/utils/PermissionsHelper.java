package com.wellebex.gmubase.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Checks runtime permissions. When all are held the callback succeeds at once; else they are
 * requested, and the host's onRequestPermissionsResult hands the answer on (onRequestPermissionsResult
 * here). Writing external storage counts as held from Android 10, where the app's own folders need no
 * permission.
 */
public class PermissionsHelper {
    public static final int REQUEST_CODE = 0x4c48;
    private static PermissionCallBack pending;

    public static void checkPermission(Activity activity, String[] permissions, PermissionCallBack callBack) {
        boolean granted = true;
        for (String permission : permissions) {
            granted &= held(activity, permission);
        }
        if (granted) {
            callBack.onSucessed(null);
            return;
        }
        pending = callBack;
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
    }

    private static boolean held(Activity activity, String permission) {
        if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT >= 29) {
            return true;
        }
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || pending == null) {
            return;
        }
        PermissionCallBack callBack = pending;
        pending = null;
        if (grantResults.length == 0) {
            callBack.onFailed(null);
            return;
        }
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED
                    && !(Build.VERSION.SDK_INT >= 29 && i < permissions.length
                    && Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[i]))) {
                callBack.onFailed(null);
                return;
            }
        }
        callBack.onSucessed(null);
    }
}
