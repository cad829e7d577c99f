/*
 * Runs quality detection on each camera frame and decides when an ID card scan is finished. Each
 * frame goes through nativeDetect and is checked for timeout and native failure. It is then parsed
 * into an IdCardQualityResult, whose scores go to the listener, and compared with the thresholds.
 * A passing frame either starts an upload through httpJob, or, in two-sided mode, is held in
 * pendingResult until a passing frame of the other side arrives. The worker sets running,
 * networkChecking and startTime from outside; initialize sets the thresholds that meetsQuality
 * reads, and onNetworkFinished ends the session.
 */
package com.sensetime.senseid.sdk.ocr.quality.id;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.sensetime.senseid.sdk.ocr.quality.AbstractOcrQualityLibrary;
import com.sensetime.senseid.sdk.ocr.quality.DetectResult;
import com.sensetime.senseid.sdk.ocr.quality.common.network.HttpResult;
import com.sensetime.senseid.sdk.ocr.quality.common.type.AbstractContentType;
import com.sensetime.senseid.sdk.ocr.quality.common.type.ResultCode;

public final class IdCardQualityLibrary extends AbstractOcrQualityLibrary {

    /**
     * Upper limits for the five defect scores; meetsQuality requires each score to be strictly
     * below its limit. All thresholds stay 0 until initialize sets them.
     */
    float incompleteThreshold;
    float highLightThreshold;
    float dimLightThreshold;
    float blurryThreshold;
    float occludedThreshold;
    /**
     * Lower limit: the normal score must be strictly above it.
     */
    float normalThreshold;
    @ScanSide
    int scanSide = 1;
    @ScanMode
    int scanMode = 1;
    /**
     * Applied in detectFrame as milliseconds (20 gives 20000 ms); a value of 0 or less turns every
     * timeout check off.
     */
    int timeoutSeconds = 20;
    /**
     * Session start in milliseconds, set when the worker starts detection; stopDetection resets it
     * to 0.
     */
    long startTime;
    boolean running;
    /**
     * True from notifyNetworkBegin until onNetworkFinished; detectFrame drops every frame while it
     * is set, so only one upload runs at a time.
     */
    boolean networkChecking;
    @Nullable
    OnIdCardScanListener listener;
    /**
     * Side that already passed in two-sided mode; while it is set, the timeout counts from
     * sideSuccessTime and the next passing frame of the other side completes the scan.
     */
    IdCardQualityResult pendingResult;
    private long sideSuccessTime;
    private String apiKey;
    private String apiSecret;

    /**
     * True only when both values are 1 or both are 2; a scan side of 0 never matches, so the
     * two-sided branch tests sides 1 and 2 explicitly for it.
     */
    private static boolean matchesSide(@ScanSide int scanSide, @IdCardSide int idCardSide) {
        return (1 == scanSide && 1 == idCardSide) || (2 == scanSide && 2 == idCardSide);
    }

    /**
     * Uses the quality block of the result's own side. Example with default thresholds: incomplete
     * 0.4, highLight 0.6, dimLight 0.2, blurry 0.5, occluded 0.1, normal 0.8 and error code 0
     * pass; normal 0.5 fails because the test is strict. Any side other than 1 or 2 fails.
     */
    private boolean meetsQuality(@NonNull IdCardQualityResult result) {
        if (result.side == 1) {
            return result.frontQuality != null
                    && result.frontQuality.getIncomplete() < incompleteThreshold
                    && result.frontQuality.getHighLight() < highLightThreshold
                    && result.frontQuality.getDimLight() < dimLightThreshold
                    && result.frontQuality.getBlurry() < blurryThreshold
                    && result.frontQuality.getOccluded() < occludedThreshold
                    && result.frontQuality.getNormal() > normalThreshold
                    && result.frontErrorCode == 0;
        } else if (result.side == 2) {
            return result.backQuality != null
                    && result.backQuality.getIncomplete() < incompleteThreshold
                    && result.backQuality.getHighLight() < highLightThreshold
                    && result.backQuality.getDimLight() < dimLightThreshold
                    && result.backQuality.getBlurry() < blurryThreshold
                    && result.backQuality.getOccluded() < occludedThreshold
                    && result.backQuality.getNormal() > normalThreshold
                    && result.backErrorCode == 0;
        }
        return false;
    }

    /**
     * Stamps the time the timeout is measured from while pendingResult is set. The IdCardInfo
     * carries no server data because no upload has happened yet.
     */
    private void notifySideSuccess(IdCardQualityResult resultSide) {
        sideSuccessTime = System.currentTimeMillis();
        if (listener != null) {
            listener.onOneSideSuccess(new IdCardInfo(resultSide, null, apiKey, apiSecret));
        }
    }

    /**
     * Does nothing unless a session is running, so repeated calls are harmless. Cancelling httpJob
     * also ends any upload in flight.
     */
    final void stopDetection() {
        if (!running) {
            return;
        }
        running = false;
        startTime = 0;
        httpJob.cancel();
    }

    final void detectFrame(@NonNull Context context, byte[] data, int width, int height, int format, Rect cardRect) {
        if (!running || networkChecking) {
            return;
        }

        // Detection runs before the timeout test, and the timeout is reported ahead of a detection
        // failure on the same frame.
        final DetectResult result = nativeDetect(data, width, height, format, cardRect.left, cardRect.top, cardRect.right, cardRect.bottom);
        // Three cases. In mode 1, time is measured from startTime. In mode 2 with no side held
        // yet, it is also measured from startTime. With a side held, it is measured from
        // sideSuccessTime, so passing one side restarts the clock. Example: timeout 20 s, first
        // side passed at 15 s; the scan now times out at 35 s, not 20 s.
        if (timeoutSeconds > 0 && ((1 == scanMode && System.currentTimeMillis() - startTime >= timeoutSeconds * 1000)
                || (2 == scanMode && pendingResult == null && System.currentTimeMillis() - startTime >= timeoutSeconds * 1000)
                || (pendingResult != null && System.currentTimeMillis() - sideSuccessTime >= timeoutSeconds * 1000))) {
            stopDetection();
            if (listener != null) {
                listener.onFailure(ResultCode.STID_E_TIMEOUT, null, null);
            }
            return;
        }

        // A non-zero native code ends the session instead of skipping the frame.
        if (0 != result.code) {
            stopDetection();
            if (listener != null) {
                listener.onFailure(ResultCode.STID_E_DETECT_FAIL, null, null);
            }
            return;
        }

        final IdCardQualityResult resultSide = new IdCardQualityResult(result.trackInfo, result.frame, result.frameWidth,
                result.frameHeight, result.image, result.imageWidth, result.imageHeight, result.errorCode);
        // Scores are reported for every frame, even failing ones. Zeros stand in when the side is
        // known but has no quality block, and sides other than 1 or 2 send no update.
        if (listener != null) {
            if(resultSide.side == 1){
                if(resultSide.frontQuality == null){
                    listener.onQualityInfoUpdate(resultSide.side, 0, 0, 0, 0, 0, 0);
                }else{
                    listener.onQualityInfoUpdate(resultSide.side, resultSide.frontQuality.getIncomplete(),
                            resultSide.frontQuality.getHighLight(),
                            resultSide.frontQuality.getDimLight(),
                            resultSide.frontQuality.getBlurry(),
                            resultSide.frontQuality.getOccluded(),
                            resultSide.frontQuality.getNormal());
                }

            }else if(resultSide.side == 2){
                if(resultSide.backQuality == null){
                    listener.onQualityInfoUpdate(resultSide.side, 0, 0, 0, 0, 0, 0);
                }else{
                    listener.onQualityInfoUpdate(resultSide.side, resultSide.backQuality.getIncomplete(),
                            resultSide.backQuality.getHighLight(),
                            resultSide.backQuality.getDimLight(),
                            resultSide.backQuality.getBlurry(),
                            resultSide.backQuality.getOccluded(),
                            resultSide.backQuality.getNormal());
                }

            }
        }
        // Mode 1: the first passing frame of the requested side is uploaded on its own. The
        // elapsed time since startTime goes with the request.
        if (1 == scanMode) {
            if (matchesSide(scanSide, resultSide.side) && meetsQuality(resultSide)) {
                notifyNetworkBegin();
                httpJob.submit(context, apiKey, apiSecret, resultSide, System.currentTimeMillis() - startTime,
                        "idcard_quality_both", new HttpJob.HttpCallback() {
                            @Override
                            public void onFailure(ResultCode errorCode, HttpResult httpResult) {
                                // A failed request still goes through onNetworkFinished, but with
                                // no result attached.
                                onNetworkFinished(httpResult, null);
                            }

                            @Override
                            public void onSuccess(HttpResult httpResult) {
                                onNetworkFinished(httpResult, resultSide);
                            }
                        });
            }
        } else {
            // Mode 2, first side: scanSide 0 accepts a passing front or back, while 1 or 2 accepts
            // only that side. The scan keeps running afterwards.
            if (pendingResult == null) {
                // 0: either side may be scanned first
                if (0 == scanSide
                        && (matchesSide(1, resultSide.side) || matchesSide(2, resultSide.side))
                        && meetsQuality(resultSide)) {
                    this.pendingResult = resultSide;
                    notifySideSuccess(resultSide);
                } else if (0 != scanSide && matchesSide(scanSide, resultSide.side) && meetsQuality(resultSide)) {
                    this.pendingResult = resultSide;
                    notifySideSuccess(resultSide);
                }
            } else {
                // Second side: it must differ from the held one. Example: front held (1) and a
                // passing back frame (2) arrives, so the two are merged into one result with side
                // 0 and uploaded.
                if (pendingResult.side != resultSide.side
                        && 0 != resultSide.side
                        && meetsQuality(resultSide)) {
                    notifyNetworkBegin();
                    final IdCardQualityResult mixResultSide = new IdCardQualityResult(resultSide, pendingResult);
                    httpJob.submit(context, apiKey, apiSecret, mixResultSide, System.currentTimeMillis() - startTime,
                            "idcard_quality_both", new HttpJob.HttpCallback() {
                                @Override
                                public void onFailure(ResultCode errorCode, HttpResult httpResult) {
                                    onNetworkFinished(httpResult, null);
                                }

                                @Override
                                public void onSuccess(HttpResult httpResult) {
                                    onNetworkFinished(httpResult, mixResultSide);
                                }
                            });
                }
            }
        }
    }

    final void initialize(@NonNull String scanAreaType, @NonNull String scanAreaInfo,
                          @NonNull String apiKey, @NonNull String apiSecret, @NonNull OnIdCardScanListener listener) {
        // The listener is stored before validation so that the key and secret failure can be
        // reported through it.
        this.listener = listener;
        if (TextUtils.isEmpty(apiKey) || TextUtils.isEmpty(apiSecret)) {
            this.listener.onFailure(ResultCode.STID_E_API_KEY_SECRET_NULL, null, null);
            return;
        }
        this.apiKey = apiKey;
        this.apiSecret = apiSecret;

        // 初始化SDK默认值
        incompleteThreshold = 0.5f;
        highLightThreshold = 0.7f;
        dimLightThreshold = 0.3f;
        blurryThreshold = 0.7f;
        occludedThreshold = 0.5f;
        normalThreshold = 0.5f;

        // Thresholds are set before initLibrary, so they hold even if library setup then fails and
        // reports its code.
        ResultCode resultCode = initLibrary(scanAreaType, scanAreaInfo);
        if (resultCode != ResultCode.OK) {
            this.listener.onFailure(resultCode, null, null);
            return;
        }
        // Reached only when both the keys and initLibrary are OK.
        this.listener.onInitialized();
    }

    @Override
    public final void notifyNetworkBegin() {
        // Setting the flag first makes detectFrame ignore frames that arrive while the request is
        // in flight.
        networkChecking = true;
        if (listener != null) {
            listener.onNetworkCheckBegin();
        }
    }

    @Override
    public final void onNetworkFinished(HttpResult httpResult, AbstractContentType contentType) {
        // Clears the network flag and ends the session, so no frames are processed after an
        // upload.
        networkChecking = false;
        stopDetection();
        // Null when the request failed, since both failure callbacks pass null.
        IdCardQualityResult result = (IdCardQualityResult) contentType;
        String requestId = httpResult.getHeaderField("x-request-id");
        if (listener != null) {
            // Only an OK result code yields success with the server data attached. Any other code
            // is reported as failure, with the local result and no key or secret.
            if (httpResult.getResultCode() == ResultCode.OK)
                listener.onSuccess(requestId, new IdCardInfo(result, httpResult.getResultData(),
                        apiKey, apiSecret));
            else {
                listener.onFailure(httpResult.getResultCode(), requestId, new IdCardInfo(result, null, null, null));
            }
        }
    }

}
