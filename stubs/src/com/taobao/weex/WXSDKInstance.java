/* Stand-in for the Weex SDK (not served): plain classes with the members the project calls, under the SDK's public names, so that its modules, components and pages can be created, registered and called. */
package com.taobao.weex;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.taobao.weex.common.WXRenderStrategy;
import com.taobao.weex.ui.component.NestedContainer;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One page of the engine. This stand-in runs no JavaScript: it keeps the page's container, listener,
 * bundle URL and template, and reports the render to its listener with the empty container.
 * b(int) sets the background colour and j(boolean) a flag: their SDK names are not known here.
 */
public class WXSDKInstance {
    private static final AtomicInteger nextId = new AtomicInteger(1);

    public interface NestedInstanceInterceptor {
        void onCreateNestInstance(WXSDKInstance instance, NestedContainer container);
    }

    private final String instanceId = String.valueOf(nextId.getAndIncrement());
    private final Context context;
    private RenderContainer container;
    private IWXRenderListener listener;
    private NestedInstanceInterceptor interceptor;
    private String bundleUrl;
    private String template;
    private int backgroundColor;
    private boolean destroyed;

    public WXSDKInstance(Context context) {
        this.context = context;
    }

    public void setRenderContainer(RenderContainer container) {
        this.container = container;
    }

    public void registerRenderListener(IWXRenderListener listener) {
        this.listener = listener;
    }

    public void setNestedInstanceInterceptor(NestedInstanceInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    public void b(int color) {
        backgroundColor = color;
        if (container != null) {
            container.setBackgroundColor(color);
        }
    }

    public void setTrackComponent(boolean flag) {
    }

    public void j(boolean flag) {
    }

    public void setBundleUrl(String url) {
        bundleUrl = url;
    }

    public String getBundleUrl() {
        return bundleUrl;
    }

    public String getTemplate() {
        return template;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public Context getContext() {
        return context;
    }

    public void renderByUrl(Map<String, ?> options, String url) {
        bundleUrl = url;
        render();
    }

    public void render(String pageName, String template, boolean flag, WXRenderStrategy strategy) {
        this.template = template;
        render();
    }

    private void render() {
        if (destroyed || listener == null) {
            return;
        }
        View view = container != null ? container : new RenderContainer(context);
        listener.onViewCreated(this, view);
        listener.onRenderSuccess(this, view.getWidth(), view.getHeight());
    }

    public void onRenderError(String errCode, String msg) {
        if (listener != null) {
            listener.onException(this, errCode, msg);
        }
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public void destroy() {
        destroyed = true;
        WXSDKManager.getInstance().getWXRenderManager().remove(instanceId);
    }

    public void onViewDisappear() {
    }

    public boolean onViewAppear() {
        return false;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Whether the page's script listens to the module's event: no script runs here, so none does. */
    public boolean checkModuleEventRegistered(String eventName, com.taobao.weex.common.WXModule module) {
        return false;
    }

    /** Fires a module event to the page's script listeners (none without a script engine). */
    public void fireModuleEvent(String eventName, com.taobao.weex.common.WXModule module, Map<String, Object> params) {
    }

    public void onActivityCreate() {
    }

    public void onActivityResume() {
    }

    public void onActivityPause() {
    }

    public void onActivityStop() {
    }

    public void onActivityDestroy() {
        destroy();
    }
}
