/* Stand-in for the Weex SDK (not served): plain classes with the members the project calls, under the SDK's public names, so that its modules, components and pages can be created, registered and called. */
package com.taobao.weex.common;

import com.taobao.weex.WXSDKInstance;

/** Base of a module: the engine sets the page instance that calls it. */
public abstract class WXModule {
    public WXSDKInstance mWXSDKInstance;
}
