/*
 * Stand-in for the SenseID ID-card OCR quality SDK (a native card recogniser over the camera, not served
 * anywhere we can reach): the client of the recogniser's cloud check. That cloud service is the vendor's and can't be reached
 * from here, so every request ends with STID_E_SERVER_ACCESS.
 */
package com.sensetime.senseid.sdk.ocr.quality.common.network;

import com.sensetime.senseid.sdk.ocr.quality.common.type.AbstractContentType;
import com.sensetime.senseid.sdk.ocr.quality.common.type.ResultCode;

public abstract class AbstractHttpUtils {

    public abstract boolean isHttps();

    public abstract String getHost();

    public abstract String getSignature(String baseUrl, String api, String sdk, String method, String timestamp);

    public abstract String getBundleId();

    protected final void sendRequestSync(HttpListener listener, String appId, String nonce, String networkType,
                                         String sdkVersion, String content, AbstractContentType contentType,
                                         String version, String sdk, String api, String authorization) {
        listener.onFinished(new HttpResult(ResultCode.STID_E_SERVER_ACCESS, null, null), contentType);
    }
}
