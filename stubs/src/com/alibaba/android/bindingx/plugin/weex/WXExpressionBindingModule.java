/* Stand-in for BindingX's Weex plugin (not served): registered only as a module class. */
package com.alibaba.android.bindingx.plugin.weex;

import com.taobao.weex.common.WXModule;

public class WXExpressionBindingModule extends WXModule {
}
