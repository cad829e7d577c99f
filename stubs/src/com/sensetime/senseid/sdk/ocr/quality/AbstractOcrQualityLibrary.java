/*
 * Stand-in for the SenseID ID-card OCR quality SDK (a native card recogniser over the camera, not served
 * anywhere we can reach): the native recogniser behind IdCardQualityLibrary. The recogniser and its licence check are native
 * code that can't be had: initLibrary refuses (STID_E_LICENSE_INVALID, no licence can be verified here) and a
 * frame is never recognised (code -1).
 */
package com.sensetime.senseid.sdk.ocr.quality;

import android.content.Context;

import com.sensetime.senseid.sdk.ocr.quality.common.network.HttpListener;
import com.sensetime.senseid.sdk.ocr.quality.common.network.HttpResult;
import com.sensetime.senseid.sdk.ocr.quality.common.type.AbstractContentType;
import com.sensetime.senseid.sdk.ocr.quality.common.type.ResultCode;
import com.sensetime.senseid.sdk.ocr.quality.network.OcrHttpUtils;

import java.util.UUID;

public abstract class AbstractOcrQualityLibrary {

    protected final HttpJob httpJob = new HttpJob();

    protected ResultCode initLibrary(String scanAreaType, String scanAreaInfo) {
        return ResultCode.STID_E_LICENSE_INVALID;
    }

    protected DetectResult nativeDetect(byte[] data, int width, int height, int format, int left, int top, int right, int bottom) {
        DetectResult result = new DetectResult();
        result.code = -1;
        return result;
    }

    public void releaseReferences() {
    }

    public abstract void notifyNetworkBegin();

    public abstract void onNetworkFinished(HttpResult httpResult, AbstractContentType contentType);

    /** One cloud check at a time, run off the caller's thread; cancel drops the pending answer. */
    public static final class HttpJob {
        private volatile HttpCallback pending;

        public void submit(final Context context, final String apiKey, String apiSecret, final AbstractContentType content,
                           final long duration, String type, HttpCallback callback) {
            pending = callback;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    new OcrHttpUtils().requestOcr(context, apiKey, UUID.randomUUID().toString(), content, duration, null,
                            new HttpListener() {
                                @Override
                                public void onFinished(HttpResult httpResult, AbstractContentType contentType) {
                                    HttpCallback callback = pending;
                                    pending = null;
                                    if (callback == null) {
                                        return;
                                    }
                                    if (httpResult.getResultCode() == ResultCode.OK) {
                                        callback.onSuccess(httpResult);
                                    } else {
                                        callback.onFailure(httpResult.getResultCode(), httpResult);
                                    }
                                }
                            });
                }
            }).start();
        }

        public void cancel() {
            pending = null;
        }

        public interface HttpCallback {
            void onFailure(ResultCode errorCode, HttpResult httpResult);

            void onSuccess(HttpResult httpResult);
        }
    }
}
