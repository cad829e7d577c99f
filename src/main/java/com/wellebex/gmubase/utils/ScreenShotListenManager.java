/*
 * Detects screenshots by watching the media store's external images. startListen records a start
 * time and registers an observer whose change notices run checkLatest on the main thread.
 * checkLatest reads the newest image and reports its path when the path contains "screenshot" and
 * the image was added after the start. The listener is read at each check, so it can be set before
 * or after starting; stopListen unregisters the observer.
 */
package com.wellebex.gmubase.utils;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

/**
 * Watches the media store for new images whose path names them a screenshot, and tells the listener
 * the image path.
 */
public class ScreenShotListenManager {

    public interface OnScreenShotListener {
        void onShot(String imagePath);
    }

    private final Context context;
    private OnScreenShotListener listener;
    private ContentObserver observer;
    private long startTime;

    private ScreenShotListenManager(Context context) {
        // The application context is kept, so the observer doesn't hold an activity alive.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static ScreenShotListenManager newInstance(Context context) {
        return new ScreenShotListenManager(context);
    }

    public void setListener(OnScreenShotListener listener) {
        this.listener = listener;
    }

    public void startListen() {
        // Images added before this moment are not reported.
        startTime = System.currentTimeMillis();
        observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                checkLatest(uri != null ? uri : MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            }
        };
        // Descendant changes are included, so a notice can arrive with an item's own URI, which
        // checkLatest then queries.
        context.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
    }

    public void stopListen() {
        if (observer != null) {
            context.getContentResolver().unregisterContentObserver(observer);
            observer = null;
        }
    }

    private void checkLatest(Uri uri) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DATE_ADDED},
                    null, null, MediaStore.Images.ImageColumns.DATE_ADDED + " desc");
            if (cursor == null || !cursor.moveToFirst()) {
                return;
            }
            String path = cursor.getString(0);
            // DATE_ADDED is in seconds, so it is multiplied by 1000, and the one-second slack
            // allows for that rounding: started at 10,500 ms, an image stamped second 10 gives
            // 10,000 ≥ 9,500 and passes.
            long added = cursor.getLong(1) * 1000;
            // The path is lower-cased first, so "Screenshot_…" and "screenshot_…" both match.
            if (path != null && added >= startTime - 1000 && path.toLowerCase().contains("screenshot") && listener != null) {
                listener.onShot(path);
            }
        } catch (RuntimeException e) {
            // Query failures, such as a SecurityException when storage access is refused, are
            // logged rather than thrown.
            LogUtils.e("ScreenShotListenManager", "media query failed", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
