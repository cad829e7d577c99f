/*
 * Supplies ViewPager pages from a list of image strings. Each page gets a new full-size PhotoView
 * whose image is loaded through ImageLoadUtil, and the view is removed when the pager destroys the
 * page.
 */
package com.mitator.signstandardsdk.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.mitator.signstandardsdk.utils.ImageLoadUtil;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class ShowImageAdapter extends PagerAdapter {
    List<String> images;

    public ShowImageAdapter(List<String> images) {
        super();
        this.images = images;
    }


    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return null == images ? 0 : images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key, so an identity check is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PhotoView view = new PhotoView(container.getContext());
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        String url = images.get(position);
        // An empty or null string leaves the PhotoView blank and starts no load.
        if (!TextUtils.isEmpty(url))
            ImageLoadUtil.loadImage(container.getContext(), url, view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

}
