package com.wellebex.winner.tools;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads a picture from a url into an image view (Glide). The flags set before a call shape that
 * one call and are then cleared: isCircle / isHeadImage / headImageMode crop it round.
 */
public final class ImageViewUtil {

    public static boolean isCircle;
    public static boolean isHeadImage;
    public static boolean headImageMode;
    public static boolean loadEnabled = true;

    private ImageViewUtil() {
    }

    public static void loadImage(ImageView view, String url) {
        boolean round = isCircle || isHeadImage || headImageMode;
        isCircle = false;
        isHeadImage = false;
        headImageMode = false;
        if (view == null || Tool.isTrimEmpty(url) || !loadEnabled) {
            return;
        }
        RequestOptions options = round ? RequestOptions.circleCropTransform() : new RequestOptions();
        Glide.with(view.getContext()).load(url).apply(options).into(view);
    }
}
