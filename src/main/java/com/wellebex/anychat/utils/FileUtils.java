/*
 * Gives the external storage root path, and tells whether a path names an existing regular file; a
 * null path or a directory counts as no file.
 */
package com.wellebex.anychat.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtils {

    public static String getSDCardRoot() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static boolean isFileExists(Context context, String path) {
        return path != null && new File(path).isFile();
    }
}
