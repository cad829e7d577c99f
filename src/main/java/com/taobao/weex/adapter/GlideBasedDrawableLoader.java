/*
 * Loads drawables for Weex through Glide, sized to the strategy's width and height, and passes
 * each loaded drawable to the DrawableTarget. The work is posted to the UI thread through
 * WXSDKManager. If the url helper returns bytes for the url, those bytes are loaded directly;
 * otherwise the prefix-handled url is loaded. Both branches bind Glide to the application instead
 * of a screen-level context.
 */
package com.taobao.weex.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.taobao.weex.WXEnvironment;
import com.taobao.weex.WXSDKManager;
import com.taobao.weex.ui.component.helper.ImageUrlHandleHelper;

public class GlideBasedDrawableLoader implements IDrawableLoader {

    private Context mContext;

    public GlideBasedDrawableLoader(Context context) {
        super();
        this.mContext = context;
    }

    @Override
    public void setDrawable(final String url, final DrawableTarget target, final DrawableStrategy strategy) {
        // Posted with zero delay so the Glide request always starts on the UI thread, whatever
        // thread called setDrawable.
        WXSDKManager.getInstance().postOnUiThread(new Runnable() {
            @Override
            public void run() {
                String processedUrl = ImageUrlHandleHelper.getInstance().handlePrefix(url);
                // Looked up with the raw url, not processedUrl; non-null bytes take priority over
                // loading by url.
                byte[] bytes = ImageUrlHandleHelper.getInstance().getImageBytes(url);
                RequestOptions options = new RequestOptions();
                // Both dimensions come from the strategy, so the decoded drawable is sized to them
                // rather than to the source image.
                options.override(strategy.width, strategy.height);

                if(bytes != null){
                    // Binding to the application means the request is not tied to any activity's
                    // lifecycle.
                    Glide.with(WXEnvironment.getApplication())
                            .load(bytes)
                            .apply(options)
                            .into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                    // No failure callback is overridden, so the target only ever
                                    // receives successfully loaded drawables.
                                    target.setDrawable(resource, true);
                                }
                            });
                }else{
                    Glide.with(WXEnvironment.getApplication())
                            .load(processedUrl)
                            .apply(options)
                            .into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                    target.setDrawable(resource, true);
                                }
                            });
                }
            }
        },0);
    }
}
