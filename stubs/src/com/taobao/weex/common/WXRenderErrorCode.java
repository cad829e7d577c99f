/* Stand-in for the Weex SDK (not served): plain classes with the members the project calls, under the SDK's public names, so that its modules, components and pages can be created, registered and called. */
package com.taobao.weex.common;

public class WXRenderErrorCode {
    public static final String WX_NETWORK_ERROR = "wx_network_error";
}
