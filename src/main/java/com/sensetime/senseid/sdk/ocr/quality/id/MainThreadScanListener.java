/*
 * Wraps a scan listener so that each of its six callbacks is reposted through MainThreadExecutor
 * instead of running on the caller's thread, such as the worker that runs detection. Arguments are
 * captured as finals and handed to the delegate unchanged.
 */
package com.sensetime.senseid.sdk.ocr.quality.id;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sensetime.senseid.sdk.ocr.quality.common.type.ResultCode;
import com.sensetime.senseid.sdk.ocr.quality.common.util.MainThreadExecutor;

final class MainThreadScanListener implements OnIdCardScanListener {

    /**
     * Every forwarded call goes to this listener.
     */
    final OnIdCardScanListener delegate;

    MainThreadScanListener(OnIdCardScanListener listener) {
        delegate = listener;
    }

    @Override
    public final void onOneSideSuccess(@NonNull final IdCardInfo idCardInfo) {
        // The call only queues a task and returns at once; the delegate runs later, on the
        // executor's thread.
        MainThreadExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                delegate.onOneSideSuccess(idCardInfo);
            }
        });
    }

    @Override
    public final void onInitialized() {
        MainThreadExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                delegate.onInitialized();
            }
        });
    }

    @Override
    public final void onQualityInfoUpdate(final int side, final float incomplete,final float highLight, final float dimLight,
                                    final float blurry, final float occluded, final float normal) {
        // The scores are primitives captured at the time of the call, so later frames cannot
        // change what the delegate receives.
        MainThreadExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                delegate.onQualityInfoUpdate(side,incomplete, highLight, dimLight, blurry, occluded, normal);
            }
        });
    }

    @Override
    public final void onNetworkCheckBegin() {
        MainThreadExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                delegate.onNetworkCheckBegin();
            }
        });
    }

    @Override
    public final void onSuccess(@NonNull final String requestId, @NonNull final IdCardInfo idCardInfo) {
        MainThreadExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                delegate.onSuccess(requestId, idCardInfo);
            }
        });
    }

    @Override
    public final void onFailure(final ResultCode errorCode, @Nullable final String requestId, @Nullable final IdCardInfo idCardInfo) {
        // The request ID and card info may be null, as on timeout or detection failure, and are
        // forwarded as they are.
        MainThreadExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                delegate.onFailure(errorCode, requestId, idCardInfo);
            }
        });
    }

}
