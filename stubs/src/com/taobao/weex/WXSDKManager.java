/* Stand-in for the Weex SDK (not served): plain classes with the members the project calls, under the SDK's public names, so that its modules, components and pages can be created, registered and called. */
package com.taobao.weex;

import android.os.Handler;
import android.os.Looper;

import com.taobao.weex.ui.component.WXComponent;

import java.util.HashMap;
import java.util.Map;

/** getInstance() is the single manager; postOnUiThread(Runnable, long) posts to the UI thread; getWXRenderManager() is the render manager that finds a page's components. */
public class WXSDKManager {
    private static final WXSDKManager INSTANCE = new WXSDKManager();
    private final WXRenderManager renderManager = new WXRenderManager();
    private Handler uiHandler;

    public static WXSDKManager getInstance() {
        return INSTANCE;
    }

    private synchronized Handler ui() {
        if (uiHandler == null) {
            uiHandler = new Handler(Looper.getMainLooper());
        }
        return uiHandler;
    }

    public void postOnUiThread(Runnable runnable, long delayMillis) {
        ui().postDelayed(runnable, delayMillis);
    }

    public WXRenderManager getWXRenderManager() {
        return renderManager;
    }

    public static class WXRenderManager {
        private final Map<String, Map<String, WXComponent>> components = new HashMap<String, Map<String, WXComponent>>();

        public synchronized void register(String instanceId, String ref, WXComponent component) {
            Map<String, WXComponent> page = components.get(instanceId);
            if (page == null) {
                page = new HashMap<String, WXComponent>();
                components.put(instanceId, page);
            }
            page.put(ref, component);
        }

        public synchronized WXComponent getWXComponent(String instanceId, String ref) {
            Map<String, WXComponent> page = components.get(instanceId);
            return page == null ? null : page.get(ref);
        }

        public synchronized void remove(String instanceId) {
            components.remove(instanceId);
        }
    }
}
