/*
 * Starts a camera capture by adding a CameraFragment to a FragmentActivity. It also gives that
 * fragment a photo file named by timestamp and the Uri the camera app should write it to. The
 * fragment calls createFile, then getUri on the result.
 */
package com.wellebex.privateplacement.investor;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CameraHelper {
    /**
     * Second resolution: two files made in the same second share a name, and createFile deletes
     * the earlier one.
     */
    private static final SimpleDateFormat SIMPLE_DATE_FORMAT =
            new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.getDefault());

    public static void openCamera(Context context, CameraCallback cameraCallback) {
        // Any other context type does nothing, so the callback is never called.
        if (context instanceof FragmentActivity) {
            FragmentActivity activity = ((FragmentActivity) context);
            CameraFragment fragment =
                    CameraFragment.newInstance(cameraCallback);
            activity.getSupportFragmentManager()
                    .beginTransaction()
                    .add(fragment, activity.toString())
                    .commitAllowingStateLoss();
        }
    }

    static Uri getUri(Context context, File f) {
        // On SDK 24 and above a content Uri is used; the authority must match the FileProvider
        // declared as packageName + ".fileprovider".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", f);
        } else {
            return Uri.fromFile(f);
        }
    }

    static File createFile(Context context) {
        // Names look like yyyy_MM_dd_HH_mm_ss.png.
        return createFile(context, SIMPLE_DATE_FORMAT.format(new Date()) + ".png");
    }

    private static File createFile(Context context,
                                   String name) {
        File cacheFile;
        // App-specific external storage is used when mounted, otherwise the internal cache
        // directory, with a camera_photos subfolder under either.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheFile = context.getExternalFilesDir(null);
        } else {
            cacheFile = context.getCacheDir();
        }
        File file = new File(cacheFile, "camera_photos" + File.separator + name);
        File parentFile = file.getParentFile();
        // Null only when the folder is missing and cannot be made; an old file of the same name is
        // deleted so the camera writes a fresh one.
        if (parentFile != null
                && (!parentFile.exists() && !parentFile.mkdirs())) {
            return null; //创建父目录失败
        } else if (file.exists()) {
            file.delete();
        }
        return file;
    }
}
