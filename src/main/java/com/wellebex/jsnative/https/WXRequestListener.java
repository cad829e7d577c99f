package com.wellebex.jsnative.https;

import com.taobao.weex.common.WXRequest;
import com.taobao.weex.common.WXResponse;

/** Told how a page bundle request ended. */
public interface WXRequestListener {
    void onFailure(WXRequest request);

    void onResponse(WXResponse response);
}
