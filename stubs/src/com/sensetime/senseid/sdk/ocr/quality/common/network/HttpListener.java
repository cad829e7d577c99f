/*
 * Stand-in for the SenseID ID-card OCR quality SDK (a native card recogniser over the camera, not served
 * anywhere we can reach): receives the answer of a cloud check.
 */
package com.sensetime.senseid.sdk.ocr.quality.common.network;

import com.sensetime.senseid.sdk.ocr.quality.common.type.AbstractContentType;

public interface HttpListener {
    void onFinished(HttpResult httpResult, AbstractContentType contentType);
}
