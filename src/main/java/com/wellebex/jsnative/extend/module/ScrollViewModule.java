/*
 * Weex module that forwards a horizontal scroll offset to the scroller with the given ref in the
 * current instance. A ref that resolves to nothing, or to a component that is not a WXScroller, is
 * ignored.
 */
package com.wellebex.jsnative.extend.module;

import com.taobao.weex.WXSDKManager;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXModule;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXScroller;

public class ScrollViewModule extends WXModule {

    @JSMethod(uiThread = true)
    public void followedHorizontalScroll(String ref,float x) {
        WXComponent component = WXSDKManager.getInstance().getWXRenderManager().getWXComponent(mWXSDKInstance.getInstanceId(), ref);
        if (component instanceof WXScroller) {
            ((WXScroller)component).followedHorizontalScroll(x);
        }
    }

}
