/* Stand-in for the Weex SDK (not served): plain classes with the members the project calls, under the SDK's public names, so that its modules, components and pages can be created, registered and called. */
package com.taobao.weex.ui.component;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.action.BasicComponentData;

/** A component that holds others. */
public class WXVContainer<T extends ViewGroup> extends WXComponent<T> {
    public WXVContainer(WXSDKInstance instance, WXVContainer parent, BasicComponentData data) {
        super(instance, parent, data);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected T initComponentHostView(Context context) {
        return (T) new FrameLayout(context);
    }
}
