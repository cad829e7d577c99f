/*
 * Stand-in for the SenseID ID-card OCR quality SDK (a native card recogniser over the camera, not served
 * anywhere we can reach): the answer of the recogniser's cloud check.
 */
package com.sensetime.senseid.sdk.ocr.quality.common.network;

import com.sensetime.senseid.sdk.ocr.quality.common.type.ResultCode;

import java.util.Collections;
import java.util.Map;

public final class HttpResult {
    private final ResultCode resultCode;
    private final String resultData;
    private final Map<String, String> headers;

    public HttpResult(ResultCode resultCode, String resultData, Map<String, String> headers) {
        this.resultCode = resultCode;
        this.resultData = resultData;
        this.headers = headers == null ? Collections.<String, String>emptyMap() : headers;
    }

    public ResultCode getResultCode() {
        return resultCode;
    }

    public String getResultData() {
        return resultData;
    }

    public String getHeaderField(String name) {
        return headers.get(name);
    }
}
