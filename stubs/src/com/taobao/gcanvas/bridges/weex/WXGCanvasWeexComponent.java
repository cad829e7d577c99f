/* Stand-in for GCanvas (not served): the module, component and image-loader types the project registers and implements. */
package com.taobao.gcanvas.bridges.weex;

import android.content.Context;
import android.view.TextureView;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXVContainer;

public class WXGCanvasWeexComponent extends WXComponent<TextureView> {
    public WXGCanvasWeexComponent(WXSDKInstance instance, WXVContainer parent, BasicComponentData data) {
        super(instance, parent, data);
    }

    @Override
    protected TextureView initComponentHostView(Context context) {
        return new TextureView(context);
    }
}
