/*
 * Each CODE_* value is both an index into PERMISSIONS and the request code passed to the system,
 * and requestPermissionsResult turns the returned code back into that index. A by-code request
 * therefore asks for exactly one permission and gets back exactly one result. The by-code path
 * needs the activity to forward its results, while the callback path needs nothing from the
 * activity beyond its fragment manager.
 */
package com.wellebex.winner.tools;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

/**
 * Runtime permissions. Requests by code (CODE_*) go through the activity and come back to its
 * onRequestPermissionsResult, which hands them to requestPermissionsResult; requests with an
 * IPermissionsCallback go through the headless PermissionsFragment, which answers the callback.
 */
public final class PermissionUtils {

    /** Told which permission (by code) was granted. */
    public interface PermissionGrant {
        void onPermissionGranted(int requestCode);
    }

    /**
     * A new code needs its permission at the same index in PERMISSIONS, or requests and result
     * checks will point at the wrong permission.
     */
    public static final int CODE_RECORD_AUDIO = 0;
    public static final int CODE_GET_ACCOUNTS = 1;
    public static final int CODE_READ_PHONE_STATE = 2;
    public static final int CODE_CALL_PHONE = 3;
    public static final int CODE_CAMERA = 4;
    public static final int CODE_ACCESS_FINE_LOCATION = 5;
    public static final int CODE_ACCESS_COARSE_LOCATION = 6;
    public static final int CODE_READ_EXTERNAL_STORAGE = 7;
    public static final int CODE_WRITE_EXTERNAL_STORAGE = 8;

    /** The permission of each code, by index. */
    private static final String[] PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.GET_ACCOUNTS,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Every callback request adds a new fragment under this tag; an earlier one is not replaced.
     */
    private static final String FRAGMENT_TAG = "permissions_fragment";

    private PermissionUtils() {
    }

    /**
     * Every listed permission must be held; an empty array gives true.
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasCameraPermission(Context context) {
        return hasPermissions(context, new String[]{Manifest.permission.CAMERA});
    }

    public static boolean hasStoragePermission(Context context) {
        return hasPermissions(context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    // ---------------------------------------------------------------- by code

    /** Asks for the permission of code; held already, grant is told at once. */
    public static void requestPermission(Activity activity, int code, PermissionGrant grant) {
        // A null activity or a code outside PERMISSIONS does nothing, and grant is never told.
        if (activity == null || code < 0 || code >= PERMISSIONS.length) {
            return;
        }
        if (hasPermissions(activity, new String[]{PERMISSIONS[code]})) {
            // Here grant is told before this method returns; otherwise the answer comes later
            // through the activity's onRequestPermissionsResult with code as requestCode.
            grant.onPermissionGranted(code);
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{PERMISSIONS[code]}, code);
        }
    }

    public static void requestCameraPermission(Activity activity, PermissionGrant grant) {
        requestPermission(activity, CODE_CAMERA, grant);
    }

    public static void requestStoragePermission(Activity activity, PermissionGrant grant) {
        // Requests only write storage under code 8, whereas hasStoragePermission checks read and
        // write.
        requestPermission(activity, CODE_WRITE_EXTERNAL_STORAGE, grant);
    }

    /** The activity's onRequestPermissionsResult: a grant tells grant, a refusal shows a toast. */
    public static void requestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults,
                                                PermissionGrant grant) {
        // Request codes outside the CODE_* range, such as an activity's own requests, are ignored
        // here.
        if (requestCode < 0 || requestCode >= PERMISSIONS.length) {
            return;
        }
        // Only the first result is read, since each by-code request carries one permission; an
        // empty result array, as from a cancelled request, counts as refused and shows the toast.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            grant.onPermissionGranted(requestCode);
        } else {
            Tool.showToast("未获得权限，请在设置中开启");
        }
    }

    public static void handleRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults,
                                                      PermissionGrant grant) {
        requestPermissionsResult(activity, requestCode, permissions, grantResults, grant);
    }

    // ---------------------------------------------------------------- with a callback

    /** Asks for permissions through PermissionsFragment; held already, callback is told at once. */
    public static void requestPermissions(FragmentActivity activity, String[] permissions, IPermissionsCallback callback) {
        // When every permission is held, callback.granted runs at once and no fragment is added.
        if (hasPermissions(activity, permissions)) {
            callback.granted();
            return;
        }
        activity.getSupportFragmentManager().beginTransaction()
                .add(PermissionsFragment.createInstance(permissions, callback), FRAGMENT_TAG).commitAllowingStateLoss();
    }

    public static void requestCameraPermission(FragmentActivity activity, IPermissionsCallback callback) {
        requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, callback);
    }

    public static void requestPhotoPermission(FragmentActivity activity, IPermissionsCallback callback) {
        requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, callback);
    }

    public static void requestLocationPermission(FragmentActivity activity, IPermissionsCallback callback) {
        requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, callback);
    }
}
