/* Stand-in for the Weex SDK (not served): plain classes with the members the project calls, under the SDK's public names, so that its modules, components and pages can be created, registered and called. */
package com.taobao.weex.ui.component;

import android.content.Context;
import android.view.View;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.WXSDKManager;
import com.taobao.weex.ui.action.BasicComponentData;

import java.util.HashMap;
import java.util.Map;

/** A native view of a page: created with its instance, parent and data, its host view made by initComponentHostView; events fired go to the listeners the page added. */
public abstract class WXComponent<T extends View> {
    public interface OnEventListener {
        void onEvent(String type, Map<String, Object> params);
    }

    private final WXSDKInstance instance;
    private final WXVContainer parent;
    private final BasicComponentData data;
    private final Map<String, Object> properties = new HashMap<String, Object>();
    private OnEventListener eventListener;
    private T hostView;

    public WXComponent(WXSDKInstance instance, WXVContainer parent, BasicComponentData data) {
        this.instance = instance;
        this.parent = parent;
        this.data = data;
        if (instance != null && data != null) {
            WXSDKManager.getInstance().getWXRenderManager().register(instance.getInstanceId(), data.mRef, this);
        }
    }

    protected abstract T initComponentHostView(Context context);

    public T getHostView() {
        if (hostView == null && instance != null) {
            hostView = initComponentHostView(instance.getContext());
        }
        return hostView;
    }

    public WXSDKInstance getInstance() {
        return instance;
    }

    public WXVContainer getParent() {
        return parent;
    }

    public String getRef() {
        return data == null ? null : data.mRef;
    }

    public Context getContext() {
        return instance == null ? null : instance.getContext();
    }

    protected boolean setProperty(String key, Object param) {
        properties.put(key, param);
        return true;
    }

    public Object getProperty(String key) {
        return properties.get(key);
    }

    public void setOnEventListener(OnEventListener listener) {
        eventListener = listener;
    }

    public void fireEvent(String type, Map<String, Object> params) {
        if (eventListener != null) {
            eventListener.onEvent(type, params);
        }
    }

    public void fireEvent(String type) {
        fireEvent(type, new HashMap<String, Object>());
    }

    public void destroy() {
    }
}
