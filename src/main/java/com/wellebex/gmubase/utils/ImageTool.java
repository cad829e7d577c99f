/*
 * Turns images into Bitmaps and back: fetched over HTTP, read from the gmu icon folder, or encoded
 * as PNG base64; I/O and decode failures come back as null.
 */
package com.wellebex.gmubase.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import com.wellebex.gmubase.manager.GmuManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Images of light pages: fetched from a URL, from the gmu/gmu_icon folder, or to and from base64. */
public class ImageTool {

    public static Bitmap getImageFromUrl(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Five seconds to connect and five for each read, so a stalled host ends in an
            // IOException and null.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            InputStream in = connection.getInputStream();
            try {
                // decodeStream gives null when the bytes are not an image.
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            LogUtils.e("ImageTool", "image not loaded: " + url, e);
            return null;
        } finally {
            // Runs after the stream is closed, on success and on failure.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    public static String bitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality of 100 has no effect; NO_WRAP keeps the base64 on one
        // line.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    public static Bitmap base64ToBitmap(String base64) {
        try {
            // Malformed base64 throws IllegalArgumentException, which is answered with null.
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** The icon gmu/gmu_icon/NAME(.png) from the unpacked gmu folder, else from the assets; null if none. */
    public static Bitmap getImageFromGmuIconFolder(Context context, String name) {
        if (context == null || TextUtils.isEmpty(name)) {
            return null;
        }
        // A name without a dot gets ".png": "home" reads gmu/gmu_icon/home.png, while "home.jpg"
        // is used as it is.
        String path = "gmu/gmu_icon/" + (name.contains(".") ? name : name + ".png");
        InputStream in = null;
        try {
            String dir = GmuManager.getInstance().getGmuFilePath();
            // The unpacked gmu folder takes precedence over the bundled assets, so a downloaded
            // pack can replace an icon.
            if (!TextUtils.isEmpty(dir) && new File(dir, path).exists()) {
                in = new FileInputStream(new File(dir, path));
            } else {
                in = context.getAssets().open(path);
            }
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            // A missing asset throws FileNotFoundException, which is an IOException, so an absent
            // icon gives null.
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
