/*
 * Loads images as bitmaps through Glide for the canvas adapter and reports each result to an
 * ImageCallback. load always issues the Glide request on the main thread and posts it there when
 * called from another thread. Each ImageTarget stays in a static map keyed by url until it
 * succeeds or fails. It then removes its map entry and clears its callback, bitmap and url.
 */
package com.taobao.gcanvas.adapters.img.impl.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.taobao.gcanvas.adapters.img.IGImageLoader;

import java.util.HashMap;

public class GCanvasGlideImageLoader implements IGImageLoader {
    private final static String TAG = "GCanvasGlideImageLoader";
    /**
     * Holds only the most recently created target, so a later load overwrites it; pendingTargets
     * is what keeps each earlier target referenced.
     */
    ImageTarget target;
    /**
     * Created lazily on the first call from a non-main thread and bound to the main looper.
     */
    private Handler handler = null;

    //Targets whose loads are still pending, keyed by url.
    private static HashMap<String, Target> pendingTargets = new HashMap<>();

    @Override
    public void load(final Context context, final String url, final ImageCallback callback) {
        final ImageTarget imageTarget = new ImageTarget(url, callback);
        target = imageTarget;
        //Hold a reference so the target isn't collected before the load completes.
        synchronized (pendingTargets) {
            // A second load of the same url replaces the earlier entry, so the map stops holding
            // the first target. Whichever target finishes first then removes the entry for both.
            pendingTargets.put(url, target);
        }
        // Glide's into() must run on the main thread, so calls from any other thread are posted
        // there.
        if (Looper.myLooper() != Looper.getMainLooper()){
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
            // The runnable uses the local imageTarget instead of the field, because a later load
            // could replace the field before this runs.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Glide.with(context)
                            .asBitmap()
                            .load(url)
                            .into(imageTarget);
                }
            });
        }else{
            Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .into(target);
        }

    }

    /**
     * The event listener for the picture download completion.
     */
    class ImageTarget extends SimpleTarget<Bitmap> {

        private String url;
        private Bitmap bitmap;
        private ImageCallback callback;

        public ImageTarget(String url, ImageCallback callback) {
            this.url = url;
            this.callback = callback;
        }

        @Override
        public void onLoadFailed (@Nullable Drawable errorDrawable){
            // Failure is reported with a null argument before the target releases its references.
            callback.onFail(null);
            callback = null;
            bitmap = null;
            synchronized (pendingTargets) {
                pendingTargets.remove(url);
            }
            url = null;
        }

        /**
         * Image Download completion events.
         *
         * @param bitmap bitmap data
         */
        @Override
        public void onResourceReady(@NonNull  Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
            // The bitmap is kept only for the callback and cleared right after it, so the target
            // does not hold the image.
            this.bitmap = bitmap;
            callback.onSuccess(this.bitmap);
            callback = null;
            this.bitmap = null;
            synchronized (pendingTargets) {
                pendingTargets.remove(url);
            }
            url = null;
        }
    }
}
