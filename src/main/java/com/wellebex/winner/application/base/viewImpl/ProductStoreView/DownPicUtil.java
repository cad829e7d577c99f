/*
 * Picks a folder for downloaded pictures on external storage and hands the download to a
 * DownloadPicTask, whose listener gets the saved file's path on the main thread. With write
 * permission, the folder sits under the storage root in a folder named after the package. Without
 * it, the folder sits in the app's own external files folder. Both paths end in webViewCache.
 */
package com.wellebex.winner.application.base.viewImpl.ProductStoreView;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.Toast;

import java.io.File;

public class DownPicUtil {


    /***
     * @param url 下载路径
     * @param listener 下载监听
     */
    public static void downloadPic(Context context,String url,DownFinishListener listener){
        String  pictureFolder = null;
        // Without mounted external storage, nothing is downloaded and the listener is never
        // called.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            Toast.makeText(context, "请检查外部储存是否可用", Toast.LENGTH_SHORT).show();
            return;
        }
        // The app-specific folder from getExternalFilesDir needs no write permission, so it is the
        // fallback when the permission is missing.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
            File file = context.getExternalFilesDir(null);
            if (file != null){
                pictureFolder = file.getAbsolutePath()+File.separator+"webViewCache";
            }
        }else{
            File sdFile = Environment.getExternalStorageDirectory();
            if (sdFile != null){
                pictureFolder = sdFile.getAbsolutePath()+File.separator
                        +context.getPackageName()+File.separator+"webViewCache";

            }
        }

        // Either directory getter can return null and leave the path unset, so this check covers
        // both branches.
        if (TextUtils.isEmpty(pictureFolder)){
            Toast.makeText(context, "请检查外部储存是否可用", Toast.LENGTH_SHORT).show();
            return;
        }

        File appDir = new File(pictureFolder);
        if (!appDir.exists()){
            // mkdirs also creates any missing parent folders along the path.
            appDir.mkdirs();
        }

        startDownload(appDir.getPath(), url, listener);

    }





    private static void startDownload(String cacheDir, String url,
                                      DownFinishListener listener) {
        DownloadPicTask task = new DownloadPicTask(url, cacheDir,listener);
        task.execute();
    }




    //下载完成后并保存到本地后的监听
    public interface DownFinishListener{
        void getDownPath(String filePath);
    }
}
