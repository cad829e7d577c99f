/*
 * Backs a Weex component with a TextView whose text follows the value property and can be read
 * back by script.
 */
package com.wellebex.jsnative.extend.component;

import android.content.Context;
import android.widget.TextView;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXVContainer;

/** The "synccomponent" of JS-native pages: a text view whose text a script reads back synchronously. */
public class WXComponentSyncTest extends WXComponent<TextView> {

    public WXComponentSyncTest(WXSDKInstance instance, WXVContainer parent, BasicComponentData data) {
        super(instance, parent, data);
    }

    @Override
    protected TextView initComponentHostView(Context context) {
        return new TextView(context);
    }

    @Override
    protected boolean setProperty(String key, Object param) {
        // Before the host view exists the value is dropped. The key still goes to the base class
        // so its own handling runs.
        if ("value".equals(key) && getHostView() != null) {
            getHostView().setText(param == null ? null : param.toString());
        }
        return super.setProperty(key, param);
    }

    /**
     * Runs off the UI thread, so the script gets the return value directly. It returns null before
     * the view exists.
     */
    @JSMethod(uiThread = false)
    public String getText() {
        return getHostView() == null ? null : getHostView().getText().toString();
    }
}
