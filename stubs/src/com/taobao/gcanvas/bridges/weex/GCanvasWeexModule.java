/* Stand-in for GCanvas (not served): the module, component and image-loader types the project registers and implements. */
package com.taobao.gcanvas.bridges.weex;

import com.taobao.weex.common.WXModule;

public class GCanvasWeexModule extends WXModule {
}
