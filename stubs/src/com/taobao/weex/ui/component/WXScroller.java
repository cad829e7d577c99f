/* Stand-in for the Weex SDK (not served): plain classes with the members the project calls, under the SDK's public names, so that its modules, components and pages can be created, registered and called. */
package com.taobao.weex.ui.component;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.action.BasicComponentData;

/** A scrolling container; followedHorizontalScroll scrolls it to x. */
public class WXScroller extends WXVContainer<ViewGroup> {
    public WXScroller(WXSDKInstance instance, WXVContainer parent, BasicComponentData data) {
        super(instance, parent, data);
    }

    @Override
    protected ViewGroup initComponentHostView(Context context) {
        return new HorizontalScrollView(context);
    }

    public void followedHorizontalScroll(float x) {
        ViewGroup view = getHostView();
        if (view != null) {
            view.scrollTo((int) x, view.getScrollY());
        }
    }
}
