/*
 * Builds the pages of a full-screen image preview pager, one per ImageTypeBean, and picks a view
 * from each item's payload. A Bitmap is shown at once in a zoomable view. A string ending in .gif,
 * or one found to be a GIF, goes through Glide into a plain ImageView. Any other string is
 * downloaded to a file by Glide and then shown in the zoomable view. Both string paths lay a
 * circular progress ring over the page and register a ProgressListener with ProgressInterceptor
 * under the url; the listener feeds the ring and is removed when the load finishes, fails or is
 * cleared. The page count and screen size are cached in fields, and each page view serves as its
 * own pager key.
 */
package com.wellebex.imageacquisition.mutilimagechoose.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.wellebex.imageacquisition.mutilimagechoose.Utils.ProgressInterceptor;
import com.wellebex.imageacquisition.mutilimagechoose.Utils.ProgressListener;
import com.wellebex.imageacquisition.mutilimagechoose.model.ImageTypeBean;
import com.wellebex.imageacquisition.mutilimagechoose.view.CircleProgressView;
import com.wellebex.imageacquisition.mutilimagechoose.view.subscaleview.ImageSource;
import com.wellebex.imageacquisition.mutilimagechoose.view.subscaleview.ImageViewState;
import com.wellebex.imageacquisition.mutilimagechoose.view.subscaleview.SubsamplingScaleImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class MyPriviewPageAdapter extends PagerAdapter {

    /**
     * Replaced by the constructor argument, which may be null; size is then kept at 0.
     */
    List<ImageTypeBean> list = new ArrayList<>();
    /**
     * Page count cached from list; it is set only in the constructor and setListViews, so edits
     * made directly to the list are not seen by getCount.
     */
    private int size;
    /**
     * Screen width and height in pixels, read once in the constructor and used to choose the
     * starting zoom of still images.
     */
    int screenw;
    int screenh;
    public static Handler handler;
    private Activity activity;

    public MyPriviewPageAdapter(Activity activity, List<ImageTypeBean> list) {
        size = list == null ? 0 : list.size();
        this.activity = activity;
        this.list = list;
        WindowManager wm = activity.getWindowManager();
        screenw = wm.getDefaultDisplay().getWidth();
        screenh = wm.getDefaultDisplay().getHeight();
    }

    /**
     * Swaps the backing list and recomputes the cached count together so getCount matches the new
     * list; a null list gives a count of 0.
     */
    public void setListViews(List<ImageTypeBean> list) {
        this.list = list;
        size = list == null ? 0 : list.size();
    }

    @Override
    public int getCount() {
        return size;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each view returned by instantiateItem is also its key, so an identity check is enough.
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // PagerAdapter's default is POSITION_UNCHANGED, so existing pages keep their place rather
        // than being rebuilt.
        return super.getItemPosition(object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key is the page view itself, so it is cast back and detached from the pager.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // A missing list or url gives no page and adds nothing to the container; any payload that
        // is not a Bitmap is later cast to String.
        if (list == null || list.get(position).getUrl() == null) {
            return null;
        } else if (list.get(position).getUrl() instanceof Bitmap) {
            final SubsamplingScaleImageView imageView = new SubsamplingScaleImageView(activity);
            imageView.setBackgroundColor(Color.parseColor("#000000"));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                imageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
            // 本地图片加载
            imageView.setImage(ImageSource.bitmap((Bitmap) list.get(position).getUrl()));
            PointF mF = new PointF(0, 0);
            // The starting scale fits the bitmap's width to the screen, centred on source point
            // (0,0); a 540 px wide bitmap on a 1080 px wide screen starts at 2.0.
            imageView.setScaleAndCenter((float) screenw / ((Bitmap) list.get(position).getUrl()).getWidth(), mF);
            // Lets the user zoom up to 20 times the source size.
            imageView.setMaxScale(20);
            container.addView(imageView);

            return imageView;
        }
        // Page container for the string paths: the image view and the ring are stacked inside it,
        // with the ring added last so it draws on top.
        final FrameLayout frameLayout = new FrameLayout(activity);
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        frameLayout.setBackgroundColor(Color.parseColor("#000000"));

        FrameLayout.LayoutParams progressLayoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        progressLayoutParams.gravity = Gravity.CENTER;
        final CircleProgressView progressView = new CircleProgressView(activity);
        progressView.setInnerPadding(2);
        progressView.setOuterColor(Color.parseColor("#F8F2F0"));
        progressView.setOuterSize(1);
        progressView.setProgressStyle(2);
        progressView.setLayoutParams(progressLayoutParams);
        // A url ending in .gif is sent down the GIF path on its name alone, without reading the
        // file.
        if (((String) list.get(position).getUrl()).endsWith(".gif")) {
            final ImageView imageView = new ImageView(activity);
            imageView.setBackgroundColor(Color.parseColor("#000000"));
            ProgressListener listener = new ProgressListener() {
                @Override
                public void onProgress(int progress) {
                    progressView.setProgress(progress);
                }
            };
            // The listener is keyed by url and registered before the load starts, so progress from
            // the first bytes reaches the ring. It is removed once the load ends or is cleared (also
            // when the screen stops), and added again when the load (re)starts.
            ProgressInterceptor.addListener((String) list.get(position).getUrl(), listener);
            // Integer.MIN_VALUE is Glide's original-size marker, so the GIF decodes at its own
            // pixel size; RESOURCE caches the decoded result on disk rather than the source data.
            RequestOptions options = new RequestOptions().override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            Glide.with(activity)
                    .load((String) list.get(position).getUrl())
                    .apply(options)
                    .into(new GifTarget(imageView, (String) list.get(position).getUrl(), listener, progressView));
            FrameLayout.LayoutParams imageLayoutParams2 = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            imageLayoutParams2.gravity = Gravity.CENTER;
            imageView.setLayoutParams(imageLayoutParams2);
            frameLayout.addView(imageView);
            frameLayout.addView(progressView);
            container.addView(frameLayout);
            return frameLayout;
        }
        // filetype becomes gif only when the url ends in image and the file's first three bytes
        // match the constant below.
        String filetype = "";
        if (((String) list.get(position).getUrl()).endsWith("image")) {
            // 读取文件头判断是否为GIF
            InputStream is = null;
            String g = "";
            try {
                byte[] b = new byte[3];
                is = new FileInputStream((String) list.get(position).getUrl());
                // Reads at most three bytes; if the file is shorter, the unread slots stay 0 and
                // show up as 00 in the hex string.
                is.read(b, 0, b.length);
                g = bytesToHexString(b);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException ignored) {
                    }
                }
            }
            // g holds six hex digits, and contains() is true when they occur anywhere in the
            // constant, not only at its start.
            if (!g.isEmpty() && "47494638".contains(g)) {
                filetype = "gif";
            }
        }
        String s2 = filetype;
        // Type "2" forces the GIF path, whatever the url or the file header says.
        if (list.get(position).getType().equals("2")) {
            s2 = "gif";
        }
        // Same setup as the .gif-name branch: the listener is registered before the Glide load and
        // is handled by a GifTarget.
        if (s2.equals("gif")) {
            final ImageView imageView = new ImageView(activity);
            imageView.setBackgroundColor(Color.parseColor("#000000"));
            ProgressListener listener = new ProgressListener() {
                @Override
                public void onProgress(int progress) {
                    progressView.setProgress(progress);
                }
            };
            ProgressInterceptor.addListener((String) list.get(position).getUrl(), listener);
            RequestOptions fileOptions = new RequestOptions()
                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            Glide.with(activity)
                    .load((String) list.get(position).getUrl())
                    .apply(fileOptions)
                    .into(new GifTarget(imageView, (String) list.get(position).getUrl(), listener, progressView));
            FrameLayout.LayoutParams imageLayoutParams2 = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            imageLayoutParams2.gravity = Gravity.CENTER;
            imageView.setLayoutParams(imageLayoutParams2);
            frameLayout.addView(imageView);
            frameLayout.addView(progressView);
            container.addView(frameLayout);
            return frameLayout;
        }
        // Still-image path: the url is downloaded to a file and shown in the zoomable view, with a
        // wrap-content ring centred over it until the file is ready.
        final SubsamplingScaleImageView imageView = new SubsamplingScaleImageView(activity);
        imageView.setBackgroundColor(Color.parseColor("#000000"));
        final FrameLayout imageFrameLayout = new FrameLayout(activity);
        imageFrameLayout.setBackgroundColor(Color.parseColor("#000000"));
        imageFrameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        FrameLayout.LayoutParams imageProgressLayoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imageProgressLayoutParams.gravity = Gravity.CENTER;
        final CircleProgressView imageProgressView = new CircleProgressView(activity);
        imageProgressView.setInnerPadding(2);
        imageProgressView.setOuterColor(Color.parseColor("#F8F2F0"));
        imageProgressView.setOuterSize(1);
        imageProgressView.setProgressStyle(2);
        imageProgressView.setLayoutParams(imageProgressLayoutParams);

        ProgressListener listener = new ProgressListener() {
            @Override
            public void onProgress(int progress) {
                imageProgressView.setProgress(progress);
            }
        };
        // As on the GIF path, the listener is registered here and again in onLoadStarted; each
        // callback looks the url up again from list, so it reads whatever list holds when the
        // callback runs.
        ProgressInterceptor.addListener((String) list.get(position).getUrl(), listener);
        RequestOptions fileOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(activity)
                .load((String) list.get(position).getUrl())
                .apply(fileOptions)
                .downloadOnly(new SimpleTarget<File>() {
                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        ProgressInterceptor.addListener((String) list.get(position).getUrl(), listener);
                    }
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        ProgressInterceptor.removeListener((String) list.get(position).getUrl());
                    }
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        super.onLoadCleared(placeholder);
                        ProgressInterceptor.removeListener((String) list.get(position).getUrl());
                    }
                    @Override
                    public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                        // The ring is hidden and the listener dropped first, since no more
                        // progress arrives for this url.
                        if (imageProgressView != null) {
                            imageProgressView.setVisibility(View.INVISIBLE);
                        }
                        ProgressInterceptor.removeListener((String) list.get(position).getUrl());
                        imageView.setMaxScale(20);
                        imageView.setBackgroundColor(Color.parseColor("#000000"));
                        ImageSource imageSource = ImageSource.uri(resource.getAbsolutePath());
                        // inJustDecodeBounds fills only outWidth and outHeight, without allocating
                        // pixels.
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(resource.getAbsolutePath(), options);
                        // An image narrower than the screen, or one at least as wide that is also
                        // taller than it, starts fitted to the screen width; otherwise it starts
                        // at scale 1. On 1080x1920, 540x800 gives 2.0, 2160x4000 gives 0.5 and
                        // 2160x1000 gives 1.
                        if ((float) screenw / options.outWidth > 1) {
                            imageView.setImage(imageSource,
                                    new ImageViewState((float) screenw / options.outWidth,
                                            new PointF(0, 0), 0));
                        } else {
                            if ((float) screenh / options.outHeight < 1) {
                                imageView.setImage(imageSource,
                                        new ImageViewState((float) screenw / options.outWidth,
                                                new PointF(0, 0), 0));
                            } else {
                                imageView.setImage(imageSource,
                                        new ImageViewState(1,
                                                new PointF(0, 0), 0));
                            }
                        }
                    }
                });

        FrameLayout.LayoutParams imageLayoutParams2 = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageLayoutParams2.gravity = Gravity.CENTER;
        imageView.setLayoutParams(imageLayoutParams2);
        imageFrameLayout.addView(imageView);
        imageFrameLayout.addView(imageProgressView);
        container.addView(imageFrameLayout);
        return imageFrameLayout;
    }

    /**
     * Turns bytes into uppercase hex, two digits each, and returns null for a null or empty array.
     * For {0x05, -1} the masked values 5 and 255 give 05 and FF, so the result is 05FF.
     */
    private static String bytesToHexString(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder();
        if (src == null || src.length <= 0) {
            return null;
        }
        for (int i = 0; i < src.length; i++) {
            // Masking with 0xFF turns a negative byte such as -1 into 255 before formatting.
            int v = src[i] & 0xFF;
            String hv = Integer.toHexString(v).toUpperCase();
            // Single-digit values get a leading 0, so every byte adds exactly two characters.
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }

    /**
     * Opens an HTTP connection to url and returns its response body stream. It returns null when
     * the url is malformed or the connection fails. The call blocks on the network, and the caller
     * owns the returned stream.
     */
    public static InputStream returnBitMap(String url) {
        URL myFileUrl = null;
        InputStream is = null;
        try {
            myFileUrl = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return null;
        }
        try {
            HttpURLConnection conn = (HttpURLConnection) myFileUrl
                    .openConnection();
            conn.setDoInput(true);
            conn.connect();
            is = conn.getInputStream();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return is;
    }

    /**
     * Shows a GIF page. Its progress listener stands registered while the load runs: added when the
     * load (re)starts, removed when it ends or is cleared (also when the screen stops).
     */
    private static class GifTarget extends DrawableImageViewTarget {
        /**
         * Key under which the listener was registered with ProgressInterceptor; removal uses the
         * same key.
         */
        private final String url;
        private final ProgressListener listener;
        /**
         * Hidden when the GIF is ready; a null value is simply skipped.
         */
        private final View progressView;

        GifTarget(ImageView view, String url, ProgressListener listener, View progressView) {
            super(view);
            this.url = url;
            this.listener = listener;
            this.progressView = progressView;
        }

        @Override
        public void onLoadStarted(Drawable placeholder) {
            super.onLoadStarted(placeholder);
            // Registration happens on every start, so a load that restarts after being cleared
            // still reports progress to the ring.
            ProgressInterceptor.addListener(url, listener);
        }

        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {
            super.onLoadFailed(errorDrawable);
            ProgressInterceptor.removeListener(url);
        }

        @Override
        public void onLoadCleared(@Nullable Drawable placeholder) {
            super.onLoadCleared(placeholder);
            ProgressInterceptor.removeListener(url);
        }

        @Override
        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
            // The superclass puts the drawable into the ImageView and starts it if it is animated,
            // which is what makes a GIF play.
            super.onResourceReady(resource, transition);
            if (progressView != null) {
                progressView.setVisibility(View.INVISIBLE);
            }
            ProgressInterceptor.removeListener(url);
        }
    }
}
