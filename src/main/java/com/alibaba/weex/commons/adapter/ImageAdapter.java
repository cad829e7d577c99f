/*
 * Loads an image for a view on the UI thread with Glide, either from raw bytes that the URL helper
 * extracts or from the prefix-normalised URL, with an optional center-cropped placeholder shown as
 * a thumbnail. Without corner radii the request loads straight into the ImageView. With radii it
 * loads into a custom SimpleTarget that halves the bitmap, masks it to rounded corners and sets
 * the result on the view. Each request carries a listener that reports success or failure to the
 * strategy's image listener, if one is set, and then lets Glide go on with its normal handling.
 * The four-argument setImage forwards with null radii, so those calls take the unrounded path.
 */
package com.alibaba.weex.commons.adapter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.taobao.weex.WXEnvironment;
import com.taobao.weex.WXSDKManager;
import com.taobao.weex.adapter.IWXImgLoaderAdapter;
import com.taobao.weex.common.WXImageStrategy;
import com.taobao.weex.dom.WXImageQuality;
import com.taobao.weex.ui.component.helper.ImageUrlHandleHelper;
import com.taobao.weex.utils.WXLogUtils;

/**
 * Image loader adapter that loads images into an ImageView with Glide.
 */
public class ImageAdapter implements IWXImgLoaderAdapter {


    /**
     * All work is posted to the UI thread with zero delay because the ImageView and its layout
     * params are read and changed there, so this method returns at once and the load finishes
     * later. radii selects the rounding: null means none. Otherwise index 0 is a uniform radius,
     * and indices 1 to 4 are per-corner radii that are used only when index 0 is not positive.
     */
    @Override
    public void setImage(final String imageUrl, final ImageView imageView,
                         WXImageQuality quality, WXImageStrategy strategy, final float[] radii) {
        WXSDKManager.getInstance().postOnUiThread(new Runnable() {
            @Override
            public void run() {

                // A view with no layout params is skipped without any listener call, since its
                // size is needed below for the placeholder override.
                if (imageView == null || imageView.getLayoutParams() == null) {
                    return;
                }

                // An empty or null URL clears the current image rather than leaving the previous
                // one showing; no Glide request is made and no listener is told.
                if (TextUtils.isEmpty(imageUrl)) {
                    imageView.setImageBitmap(null);
                    return;
                }

                // url has its prefix normalised by the helper and is what gets loaded when no
                // bytes are found; imageBytes is looked up with the raw imageUrl, not the
                // normalised one.
                final String url = ImageUrlHandleHelper.getInstance().handlePrefix(imageUrl);
                final byte[] imageBytes = ImageUrlHandleHelper.getInstance().getImageBytes(imageUrl);

                // WRAP_CONTENT and MATCH_PARENT are negative constants, so a view sized either
                // way, or with a zero side, returns here with no load. For example, width -1 stops
                // the request even though url and bytes were already worked out.
                if (imageView.getLayoutParams().width <= 0 || imageView.getLayoutParams().height <= 0) {
                    return;
                }

                // builder stays null when there is no placeholder, and it is only passed to
                // thumbnail() in branches that have checked that the placeholder is non-empty.
                RequestBuilder<Drawable> builder = null;
                if (!TextUtils.isEmpty(strategy.placeHolder)) {
                    RequestOptions options = new RequestOptions()
                            .centerCrop()
                            .override(imageView.getLayoutParams().width, imageView.getLayoutParams().height);
                    // The placeholder is loaded through the application context, center-cropped
                    // and overridden to the view's exact layout size, so it fits the view while
                    // the main image is still loading.
                    builder = Glide.with(WXEnvironment.getApplication())
                            .load(strategy.placeHolder)
                            .apply(options);
                }
                // Four branches follow, picked by two tests: whether radii is given (load straight
                // into the view, or into the rounding target), and whether bytes were found (load
                // the bytes, or load url). Each branch then adds the placeholder thumbnail only
                // when one is set.
                if (radii == null) {
                    if (imageBytes != null) {
                        if (!TextUtils.isEmpty(strategy.placeHolder)) {
                            // Glide.with is given the application context, so these requests
                            // follow the application lifecycle rather than that of an activity.
                            Glide.with(WXEnvironment.getApplication())
                                    .load(imageBytes)
                                    .thumbnail(builder)
                                    .listener(new RequestListener<Drawable>() {
                                        // Failure is reported with success false and a null last
                                        // argument; returning false lets Glide carry on with its
                                        // own failure handling for the target.
                                        @Override
                                        public boolean onLoadFailed(@Nullable GlideException e, Object o,
                                                                    Target<Drawable> target, boolean b) {
                                            // The image listener is fetched and null-checked on
                                            // each callback, and onImageFinish always receives the
                                            // caller's raw imageUrl, not the normalised url.
                                            if (strategy.getImageListener() != null) {
                                                strategy.getImageListener().onImageFinish(imageUrl, imageView, false, null);
                                            }
                                            return false;
                                        }

                                        // Returning false lets Glide hand the drawable to the
                                        // target as usual, so this listener only observes the
                                        // result.
                                        @Override
                                        public boolean onResourceReady(Drawable drawable, Object o,
                                                                       Target<Drawable> target, DataSource dataSource, boolean b) {
                                            if (strategy.getImageListener() != null) {
                                                strategy.getImageListener().onImageFinish(imageUrl, imageView, true, null);
                                            }
                                            return false;
                                        }
                                    })
                                    .into(imageView);
                        } else {
                            // Byte loads without a placeholder use the same listener behaviour as
                            // above, just with no thumbnail request.
                            Glide.with(WXEnvironment.getApplication())
                                    .load(imageBytes)
                                    .listener(new RequestListener<Drawable>() {
                                        @Override
                                        public boolean onLoadFailed(GlideException e, Object o,
                                                                    Target<Drawable> target, boolean b) {
                                            if (strategy.getImageListener() != null) {
                                                strategy.getImageListener().onImageFinish(imageUrl, imageView, false, null);
                                            }
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(Drawable drawable, Object o,
                                                                       Target<Drawable> target, DataSource dataSource, boolean b) {
                                            if (strategy.getImageListener() != null) {
                                                strategy.getImageListener().onImageFinish(imageUrl, imageView, true, null);
                                            }
                                            return false;
                                        }
                                    })
                                    .into(imageView);
                        }
                    } else {
                        // With no bytes, the normalised url is loaded. Only these two url branches
                        // also log the Glide exception message; the byte branches and the rounded
                        // branches do not log it.
                        if (!TextUtils.isEmpty(strategy.placeHolder)) {
                            Glide.with(WXEnvironment.getApplication())
                                    .load(url)
                                    .thumbnail(builder)
                                    .listener(new RequestListener<Drawable>() {
                                        @Override
                                        public boolean onLoadFailed(GlideException e, Object o,
                                                                    Target<Drawable> target, boolean b) {
                                            // The error is logged only when both the exception and
                                            // its message are present, so a failure without a
                                            // message still reaches the listener but leaves no log
                                            // line.
                                            if (e != null && !TextUtils.isEmpty(e.getMessage())) {
                                                WXLogUtils.e("ImageAdapter", "Error downloading image: " + e.getMessage() + "\n detail:在此服务器上找不到所请求的 URL。");
                                            }
                                            if (strategy.getImageListener() != null) {
                                                strategy.getImageListener().onImageFinish(imageUrl, imageView, false, null);
                                            }
                                            return false;
                                        }

                                        // onDrawableReady is not a RequestListener callback; it is
                                        // a helper that onResourceReady below delegates to, and it
                                        // holds the success report.
                                        public boolean onDrawableReady(Drawable drawable, Object o,
                                                                       Target<Drawable> target, DataSource dataSource, boolean b) {
                                            if (strategy.getImageListener() != null) {
                                                strategy.getImageListener().onImageFinish(imageUrl, imageView, true, null);
                                            }
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(Drawable drawable, Object o,
                                                                       Target<Drawable> target, DataSource dataSource, boolean b) {
                                            // Delegating keeps the success notification in one
                                            // method of this listener; the false result still lets
                                            // Glide set the drawable on the view.
                                            return onDrawableReady(drawable, o, target, dataSource, b);
                                        }
                                    })
                                    .into(imageView);
                        } else {
                            // This is the same as the branch above, but without the placeholder
                            // thumbnail.
                            Glide.with(WXEnvironment.getApplication())
                                    .load(url)
                                    .listener(new RequestListener<Drawable>() {
                                        @Override
                                        public boolean onLoadFailed(GlideException e, Object o,
                                                                    Target<Drawable> target, boolean b) {
                                            if (e != null && !TextUtils.isEmpty(e.getMessage())) {
                                                WXLogUtils.e("ImageAdapter", "Error downloading image: " + e.getMessage() + "\n detail:在此服务器上找不到所请求的 URL。");
                                            }
                                            if (strategy.getImageListener() != null) {
                                                strategy.getImageListener().onImageFinish(imageUrl, imageView, false, null);
                                            }
                                            return false;
                                        }

                                        public boolean onDrawableReady(Drawable drawable, Object o,
                                                                       Target<Drawable> target, DataSource dataSource, boolean b) {
                                            if (strategy.getImageListener() != null) {
                                                strategy.getImageListener().onImageFinish(imageUrl, imageView, true, null);
                                            }
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(Drawable drawable, Object o,
                                                                       Target<Drawable> target, DataSource dataSource, boolean b) {
                                            return onDrawableReady(drawable, o, target, dataSource, b);
                                        }
                                    })
                                    .into(imageView);
                        }
                    }
                } else {
                    // The target receives the final drawable instead of the ImageView, so Glide
                    // does not set it on the view itself; the view changes only through the
                    // setImageDrawable calls inside this target.
                    SimpleTarget target = new SimpleTarget<Drawable>() {

                        // Thumbnail results are delivered to this same target, so a placeholder is
                        // rounded and shown the same way before the main image replaces it.
                        @Override
                        public void onResourceReady(Drawable drawable,
                                                    Transition<? super Drawable> transition) {
                            // Only a BitmapDrawable is rounded; any other Drawable type is shown
                            // as it is.
                            if (!(drawable instanceof BitmapDrawable)) {
                                imageView.setImageDrawable(drawable);
                                return;
                            }
                            // The cast cannot fail here because of the instanceof check above.
                            BitmapDrawable bitmap_drawable = (BitmapDrawable) drawable;
                            drawRounded(bitmap_drawable, transition);
                        }

                        // A new bitmap the size of the halved source is built. An opaque white
                        // mask of the wanted shape is painted first, and the source is then drawn
                        // with SRC_IN so that only pixels under the mask remain, leaving the
                        // corners transparent.
                        public void drawRounded(BitmapDrawable drawable, Transition<? super BitmapDrawable> transition) {
                            // Halving uses integer division, so a 201 by 101 bitmap becomes 100 by
                            // 50. All radii below are measured in pixels of this halved bitmap.
                            Bitmap bitmap = drawable.getBitmap();
                            // scale
                            bitmap = scaleBitmap(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2);

                            // The output has the same size as the halved bitmap and starts fully
                            // transparent, which is what leaves the cut corners clear.
                            Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
                                    bitmap.getHeight(),
                                    Bitmap.Config.ARGB_4444);

                            Canvas canvas = new Canvas(output);

                            Paint paint = new Paint();
                            paint.setAntiAlias(true);
                            paint.setDither(true);
                            // White serves only as an opaque mask colour: SRC_IN later uses the
                            // mask's alpha, and the source replaces its RGB values.
                            paint.setColor(Color.WHITE);
                            // A positive uniform radius in radii[0] takes precedence, and indices
                            // 1 to 4 are then ignored.
                            if (radii[0] > 0) {
                                RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());

                                canvas.drawRoundRect(rect, radii[0], radii[0], paint);
                                // SRC_IN keeps source pixels only where the destination mask
                                // already has alpha, scaled by that alpha, so the antialiased edge
                                // of the mask becomes a soft image edge.
                                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                                canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                                        new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), paint);
                            } else {
                                // This save pairs with the restore below, which removes the corner
                                // clips before the bitmap is drawn over the whole canvas.
                                canvas.save();
                                if (radii[1] > 0) { // left-top
                                    // Each corner draws a quarter-circle wedge (useCenter is true)
                                    // in a square whose side is twice the radius, then clips out
                                    // that corner's radius-sized square so the full drawRect below
                                    // cannot fill it. For radii[1] = 10, the arc covers the oval
                                    // in (0,0)-(20,20) from -180 to -90 degrees, and (0,0)-(10,10)
                                    // is clipped away.
                                    canvas.drawArc(new RectF(0, 0, radii[1] * 2, radii[1] * 2), -180, 90, true, paint);
                                    // DIFFERENCE shrinks the clip cumulatively, so after all four
                                    // corners the clip is the canvas minus the square of each
                                    // positive-radius corner. A corner with a radius of zero or
                                    // less keeps its square and stays sharp.
                                    canvas.clipRect(0, 0, radii[1], radii[1], Region.Op.DIFFERENCE);
                                }
                                // For example, on a bitmap 100 high with radii[2] = 8, the arc
                                // lies in (0,84)-(16,100) from 90 to 180 degrees, and the clip
                                // removes (0,92)-(8,100).
                                if (radii[2] > 0) { // left-bottom
                                    canvas.drawArc(
                                            new RectF(0, bitmap.getHeight() - radii[2] * 2, radii[2] * 2, bitmap.getHeight()),
                                            90, 90, true, paint);
                                    canvas.clipRect(0, bitmap.getHeight() - radii[2], radii[2], bitmap.getHeight(),
                                            Region.Op.DIFFERENCE);
                                }
                                // The right-top wedge starts at -90 degrees (top) and sweeps to 0
                                // (right); the right-bottom wedge below starts at 0 and sweeps to
                                // 90.
                                if (radii[3] > 0) { // right-top
                                    canvas.drawArc(new RectF(bitmap.getWidth() - radii[3] * 2, 0, bitmap.getWidth(),
                                            radii[3] * 2), -90, 90, true, paint);
                                    canvas.clipRect(bitmap.getWidth() - radii[3], 0, bitmap.getWidth(), radii[3],
                                            Region.Op.DIFFERENCE);
                                }
                                if (radii[4] > 0) { // right-bottom
                                    canvas.drawArc(new RectF(bitmap.getWidth() - radii[4] * 2,
                                            bitmap.getHeight() - radii[4] * 2, bitmap.getWidth(), bitmap.getHeight()), 0,
                                            90, true, paint);
                                    canvas.clipRect(bitmap.getWidth() - radii[4], bitmap.getHeight() - radii[4],
                                            bitmap.getWidth(), bitmap.getHeight(), Region.Op.DIFFERENCE);
                                }
                                // This fills everything still inside the clip, so together with
                                // the wedges the mask is the full rectangle with the chosen
                                // corners rounded. Any overlap with a wedge changes nothing, since
                                // both are opaque white.
                                canvas.drawRect(0, 0, bitmap.getWidth(), bitmap.getHeight(), paint);
                                canvas.restore();
                                // After the restore there is no clip, so SRC_IN draws the bitmap
                                // across the whole canvas while the transparent corner areas of
                                // the mask stay transparent.
                                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                                canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                                        new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), paint);
                            }
                            // The masked output replaces whatever the view was showing, including
                            // an earlier thumbnail delivered to this target.
                            imageView.setImageDrawable(new BitmapDrawable(output));
                        }
                    };

                    // This uses the same choice between bytes and url, and the same placeholder
                    // test, as the unrounded path, but every branch loads into the rounding
                    // target. These listeners report to the image listener without logging the
                    // exception.
                    if (imageBytes != null) {
                        if (!TextUtils.isEmpty(strategy.placeHolder)) {
                            Glide.with(WXEnvironment.getApplication())
                                    .load(imageBytes)
                                    .thumbnail(builder)
                                    .listener(new RequestListener<Drawable>() {
                                        @Override
                                        public boolean onLoadFailed(GlideException e, Object o,
                                                                    Target<Drawable> target, boolean b) {
                                            if (strategy.getImageListener() != null) {
                                                strategy.getImageListener().onImageFinish(imageUrl, imageView, false, null);
                                            }
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(Drawable drawable, Object o,
                                                                       Target<Drawable> target, DataSource dataSource, boolean b) {
                                            if (strategy.getImageListener() != null) {
                                                strategy.getImageListener().onImageFinish(imageUrl, imageView, true, null);
                                            }
                                            return false;
                                        }
                                    })
                                    .into(target);
                        } else {
                            Glide.with(WXEnvironment.getApplication())
                                    .load(imageBytes)
                                    .listener(new RequestListener<Drawable>() {
                                        @Override
                                        public boolean onLoadFailed(GlideException e, Object o,
                                                                    Target<Drawable> target, boolean b) {
                                            if (strategy.getImageListener() != null) {
                                                strategy.getImageListener().onImageFinish(imageUrl, imageView, false, null);
                                            }
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(Drawable drawable, Object o,
                                                                       Target<Drawable> target, DataSource dataSource, boolean b) {
                                            if (strategy.getImageListener() != null) {
                                                strategy.getImageListener().onImageFinish(imageUrl, imageView, true, null);
                                            }
                                            return false;
                                        }
                                    })
                                    .into(target);
                        }
                    } else {
                        if (!TextUtils.isEmpty(strategy.placeHolder)) {
                            Glide.with(WXEnvironment.getApplication())
                                    .load(url)
                                    .thumbnail(builder)
                                    .listener(new RequestListener<Drawable>() {
                                        @Override
                                        public boolean onLoadFailed(GlideException e, Object o,
                                                                    Target<Drawable> target, boolean b) {
                                            if (strategy.getImageListener() != null) {
                                                strategy.getImageListener().onImageFinish(imageUrl, imageView, false, null);
                                            }
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(Drawable drawable, Object o,
                                                                       Target<Drawable> target, DataSource dataSource, boolean b) {
                                            if (strategy.getImageListener() != null) {
                                                strategy.getImageListener().onImageFinish(imageUrl, imageView, true, null);
                                            }
                                            return false;
                                        }
                                    })
                                    .into(target);
                        } else {
                            Glide.with(WXEnvironment.getApplication())
                                    .load(url)
                                    .listener(new RequestListener<Drawable>() {
                                        @Override
                                        public boolean onLoadFailed(GlideException e, Object o,
                                                                    Target<Drawable> target, boolean b) {
                                            if (strategy.getImageListener() != null) {
                                                strategy.getImageListener().onImageFinish(imageUrl, imageView, false, null);
                                            }
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(Drawable drawable, Object o,
                                                                       Target<Drawable> target, DataSource dataSource, boolean b) {
                                            if (strategy.getImageListener() != null) {
                                                strategy.getImageListener().onImageFinish(imageUrl, imageView, true, null);
                                            }
                                            return false;
                                        }
                                    })
                                    .into(target);
                        }
                    }
                }
            }
        }, 0);
    }

    /**
     * Passing null radii sends every call from this overload through the path that loads straight
     * into the view.
     */
    @Override
    public void setImage(final String url, final ImageView view,
                         WXImageQuality quality, final WXImageStrategy strategy) {
        setImage(url, view, quality, strategy, null);
    }

    /**
     * A new bitmap of exactly newWidth by newHeight is produced by drawing src through a scale
     * matrix. The ratios are computed per axis, so the aspect ratio changes unless both sides
     * scale by the same factor.
     */
    public Bitmap scaleBitmap(Bitmap src, int newWidth, int newHeight) {
        int width = src.getWidth();
        int height = src.getHeight();

        // For a 200 by 100 source and a 100 by 50 target, both ratios are 0.5; the float cast
        // keeps 100 / 200 from truncating to 0 in integer division.
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;

        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);

        // Filtering is on (the last argument is true), which smooths the scaled result, and the
        // whole source rectangle is used.
        Bitmap newBmp = Bitmap.createBitmap(src, 0, 0, width, height, matrix, true);
        return newBmp;
    }
}
