package com.alibaba.weex.commons.adapter;

import com.taobao.weex.WXEnvironment;
import com.taobao.weex.adapter.IWXJSExceptionAdapter;
import com.taobao.weex.common.WXJSExceptionInfo;
import com.taobao.weex.utils.WXLogUtils;

public class JSExceptionAdapter implements IWXJSExceptionAdapter {
    @Override
    public void onJSException(WXJSExceptionInfo exception) {
        // Null exceptions are dropped, and others are logged only when isApkDebugable() returns true.
        if(exception != null && WXEnvironment.isApkDebugable()) {
            WXLogUtils.d(exception.toString());
        }
    }
}
