/*
 * Sends OCR requests through the shared HTTP base class. requestOcr works out the current network
 * type and builds a JSON body from the content type, then passes both to the inherited
 * sendRequestSync with fixed version and path strings. The overrides below set the remaining
 * request details for that sender: HTTPS on, a fixed host, and a signature and bundle id that both
 * come from native code.
 */
package com.sensetime.senseid.sdk.ocr.quality.network;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;

import com.sensetime.senseid.sdk.ocr.quality.common.network.AbstractHttpUtils;
import com.sensetime.senseid.sdk.ocr.quality.common.network.HttpListener;
import com.sensetime.senseid.sdk.ocr.quality.common.type.AbstractContentType;
import com.sensetime.senseid.sdk.ocr.quality.common.util.NetworkUtil;

public final class OcrHttpUtils extends AbstractHttpUtils {

    /**
     * Annotated for a worker thread because the request goes through the inherited sendRequestSync
     * rather than an asynchronous call.
     */
    @WorkerThread
    public final void requestOcr(@Nullable Context context, String appId, String nonce, AbstractContentType contentType,
                          long timestamp, String authorization, @NonNull HttpListener httpListener) {
        final String networkType;
        // The lookup uses the application context; a null context or null application context
        // gives the literal network type "unknown" rather than failing.
        if (context != null && context.getApplicationContext() != null) {
            networkType = NetworkUtil.getCurrentNetworkType(context.getApplicationContext());
        } else {
            networkType = "unknown";
        }

        // The same version string is sent as a request field and written into the content JSON, so
        // the two must change together; the context given to generateContentJson may still be null
        // here.
        sendRequestSync(httpListener, appId, nonce, networkType, "1.5.1",
                contentType.generateContentJson(context, timestamp, 1, "1.5.1").toString(),
                contentType, "v2", "mobile", "ocr", authorization);
    }
    private static native String nativeGetSignature(String host, String sdk, String api,
                                                   String method, String timestamp);

    @Override
    public final boolean isHttps() {
        return true;
    }

    @Override
    public final String getHost() {
        return "v2-auth-api.visioncloudapi.com";
    }

    @Override
    public final String getSignature(String baseUrl, String api, String sdk, String method, String timestamp) {
        // The signature is computed entirely in native code from these five strings.
        return nativeGetSignature(baseUrl, api, sdk, method, timestamp);
    }

    private static native String nativeGetBundleId();

    @Override
    public final String getBundleId() {
        // The bundle id comes from native code rather than being read from the Android context.
        return nativeGetBundleId();
    }
}
