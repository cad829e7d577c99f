/* Stand-in for the Weex SDK (not served): plain classes with the members the project calls, under the SDK's public names, so that its modules, components and pages can be created, registered and called. */
package com.taobao.weex.appfram.navigator;

import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

/** The engine's navigator module; the app's subclass does the pushing and popping of pages. */
public class WXNavigatorModule extends WXModule {
    public void push(String param, JSCallback callback) {
    }

    public void pop(String param, JSCallback callback) {
    }
}
