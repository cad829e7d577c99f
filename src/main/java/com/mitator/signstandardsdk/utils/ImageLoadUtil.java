/*
 * Loads images into views through Glide. The caller may set a request priority and a listener, or
 * load into a custom target instead of a view.
 */
package com.mitator.signstandardsdk.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Loads page images with Glide.
 */
public class ImageLoadUtil {
    public static void loadImage(Context context, String url, ImageView view) {
        Glide.with(context).load(url).into(view);
    }

    @SuppressWarnings("unchecked")
    public static void loadImageListener(Context context, String url, ImageView view, Priority priority, RequestListener listener) {
        // The priority decides the order among pending Glide loads. The listener hears how this
        // load went.
        Glide.with(context).load(url).apply(new RequestOptions().priority(priority)).listener(listener).into(view);
    }

    /** Loads into target only (a preload), telling listener how it went. */
    @SuppressWarnings("unchecked")
    public static void onlyloadImage(Context context, String url, Priority priority, RequestListener listener, SimpleTarget target) {
        // Loading into a SimpleTarget lets the caller handle the image itself instead of showing
        // it.
        Glide.with(context).load(url).apply(new RequestOptions().priority(priority)).listener(listener).into(target);
    }
}
