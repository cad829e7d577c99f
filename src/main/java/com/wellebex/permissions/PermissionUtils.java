/*
 * Checks and requests Android runtime permissions and wraps requests in a two-stage dialog flow.
 * Plain requests go through requestPermissions: if nothing is missing it grants at once, otherwise
 * it passes only the missing permissions to a PermissionsFragment added to the calling
 * FragmentActivity. requestPermissionsWithSettings first shows a PermissionAlertDialog. Choosing
 * allow starts that same request with a PermissionCallbackWrapper, which on denial shows a
 * NoPermissionAlertDialog whose settings button opens the app's system details page. The
 * go-to-settings callback finally hears granted, denied or goToSettings.
 */
package com.wellebex.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {

    /**
     * Returns true only if every listed permission is granted. With no permissions passed, the
     * loop never runs and the result is true.
     */
    public static boolean hasPermissions(Context context, String... permissions){

        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }


    /**
     * Needs both fine and coarse location. If one is granted and the other is not, the list is
     * non-empty and the result is false.
     */
    public static boolean hasLocationPermissions(Activity activity) {
        String[] locationPermissions = {
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        };

        List<String> permissions = new ArrayList<>();
        for (String permission : locationPermissions) {
            if (ActivityCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(permission);
            }
        }
        return permissions.isEmpty();
    }

    /**
     * Camera also needs both storage permissions, so a granted camera with storage missing returns
     * false.
     */
    public static boolean hasCameraPermissions(Context context) {
        return hasPermissions(context, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static boolean hasStoragePermissions(Context context) {
        return hasPermissions(context, Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * The array order is camera, write, read; requestPermissions keeps that order when it filters
     * out granted ones.
     */
    public static void requestCameraAndStoragePermissions(Context context, IPermissionsCallback callback) {
        requestPermissions(context, new String[] {Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE}, callback);
    }

    public static void requestStoragePermissions(Context context, IPermissionsCallback callback) {
        requestPermissions(context, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE}, callback);
    }

    public static void requestLocationPermissions(Context context, IPermissionsCallback callback) {
        requestPermissions(context, new String[] {Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION}, callback);
    }



    /**
     * If every permission is already granted, callback.granted() runs at once and no dialog
     * appears. Otherwise the prompt dialog is shown and the outcome arrives later through
     * callback.
     */
    public static void requestPermissionsWithSettings(final Context context, final String[] permissions, final GoToSettingsPermissionCallback callback) {
        if (hasPermissions(context, permissions)) {
            callback.granted();
        } else {
            new PermissionAlertDialog.Builder(context)
                    .setTitle(String.format("%s想访问您的%s", context.getString(R.string.app_name), getPermissionNames(permissions)))
                    .setMessage(String.format("“%s”想访问您的%s", context.getString(R.string.app_name), getPermissionDescription(permissions)))
                    .setCancelButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Reports denied without requesting anything, then dismisses, because
                            // a set listener replaces the dialog's own dismiss.
                            callback.denied();
                            dialog.dismiss();
                        }
                    })
                    .setAllowButton("允许", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Starts the system request before dismissing. The wrapper turns a
                            // denial into the settings dialog rather than reporting denied
                            // directly.
                            requestPermissions(context, permissions, new PermissionCallbackWrapper(context, callback));
                            dialog.dismiss();
                        }
                    })
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            // Reports denied when the dialog is cancelled. The Builder's
                            // cancelable flag is left at false here, so a back press does not
                            // trigger this.
                            callback.denied();
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }



    /**
     * Appends one label per matching permission with no separator, so each storage permission adds
     * the file label. For example, {CAMERA, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE} gives
     * the camera label followed by the file label twice, while location permissions add nothing.
     */
    private static String getPermissionNames(String[] permissions) {
        StringBuilder permissionsName = new StringBuilder();
        for (String permission : permissions) {
            if (Manifest.permission.CAMERA.equals(permission)) {
                permissionsName.append("相机");
            } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission) || Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)) {
                permissionsName.append("文件");
            }

        }
        return permissionsName.toString();
    }

    /**
     * Builds its text the same way as getPermissionNames, with a longer text for CAMERA.
     * Permissions that match nothing add an empty string.
     */
    private static String getPermissionDescription(String[] permissions) {
        StringBuilder permissionsNDescription = new StringBuilder();
        for (String permission : permissions) {
            if (Manifest.permission.CAMERA.equals(permission)) {
                permissionsNDescription.append("相机，麦克风，文件存储，我们将为您提供上存照片等服务");
            } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission) || Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)) {
                permissionsNDescription.append("文件");
            }

        }
        return permissionsNDescription.toString();
    }





    /**
     * Adapts the fragment's IPermissionsCallback to a GoToSettingsPermissionCallback, turning a
     * denial into a prompt to open app settings.
     */
    static class PermissionCallbackWrapper implements IPermissionsCallback {

        /**
         * Held weakly, so a pending request does not keep the context alive. If the context has
         * been cleared, denied returns without showing anything and settingsCallback is not
         * called.
         */
        WeakReference<Context> contextRef;
        GoToSettingsPermissionCallback settingsCallback;

        PermissionCallbackWrapper(Context context, GoToSettingsPermissionCallback callback) {
            this.contextRef = new WeakReference<>(context);
            this.settingsCallback = callback;
        }


        @Override
        public void granted() {
            settingsCallback.granted();
        }

        @Override
        public void denied(String[] permissions) {
            if (contextRef == null || contextRef.get() == null) {
                return;
            }

            // Only the settings and cancel listeners are set, so the never-remind button stays
            // hidden. Title and message come only from CAMERA, so a denial covering only storage
            // gives empty text.
            new NoPermissionAlertDialog.Builder(contextRef.get())
                    .setTitle(describeCameraPermission(permissions))
                    .setMessage(describeCameraRationale(permissions))
                    .setGoToSettingsListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Launches the settings page, reports goToSettings, then dismisses,
                            // because a set listener replaces the dialog's own dismiss.
                            openAppSettings(contextRef.get());
                            settingsCallback.goToSettings();
                            dialog.dismiss();
                        }
                    })
                    .setCancelListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancel reports denied to the caller and closes the dialog itself.
                            settingsCallback.denied();
                            dialog.dismiss();
                        }
                    })
                    .show();
        }

        private String describeCameraPermission(String[] permissions) {
            StringBuilder sb = new StringBuilder();
            for (String permission : permissions) {
                if (Manifest.permission.CAMERA.equals(permission)) {
                    sb.append("开启相机权限后才可拍照");
                }
            }
            return sb.toString();
        }

        private String describeCameraRationale(String[] permissions) {
            StringBuilder sb = new StringBuilder();
            for (String permission : permissions) {
                if (Manifest.permission.CAMERA.equals(permission)) {
                    sb.append("xxx需要您授权访问相机，这些可在“设置”中配置");
                }
            }
            return sb.toString();
        }
    }

    public static void requestPermission(Context context, String permission, IPermissionsCallback callback) {
        requestPermissions(context, new String[]{permission}, callback);
    }

    /**
     * Keeps only the permissions not yet granted; for example, {CAMERA, WRITE_EXTERNAL_STORAGE}
     * with camera granted leaves {WRITE_EXTERNAL_STORAGE}. If none are missing, granted() runs
     * synchronously. If some are missing but context is not a FragmentActivity, no request is made
     * and callback is not called.
     */
    public static void requestPermissions(Context context, String[] permissions, IPermissionsCallback callback) {
        List<String> listNeedPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                listNeedPermissions.add(permission);
            }
        }

        if (listNeedPermissions.isEmpty()) {
            callback.granted();
        } else if (context instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) context;
            // The fragment is added with no container, tagged with the activity's toString().
            PermissionsFragment fragment = PermissionsFragment.newInstance(listNeedPermissions.toArray(new String[0]), callback);
            activity.getSupportFragmentManager()
                    .beginTransaction()
                    .add(fragment, activity.toString())
                    .commitAllowingStateLoss();// 直接介入周期，请注意调用时序
        }
    }




    public static void openAppSettings(Context context) {
        Intent intent = new Intent();
        // NEW_TASK lets the settings activity start from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The data is package:<this app's package name>, which selects this app's details page.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        // Starts the activity only when some activity can handle the intent, which avoids
        // ActivityNotFoundException.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }
}
