/*
 * Turns each call on the detector into a typed task run through SyncTaskService, so the detector's
 * fields are changed only inside those tasks. The types are 1 for initialize, 2 for start, 3 for a
 * frame, 4 for stop and 5 for release. start builds the detector before the service begins, and
 * completing a release task shuts the service down.
 */
package com.sensetime.senseid.sdk.ocr.quality.id;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;

import com.sensetime.senseid.sdk.ocr.quality.common.util.SyncTaskService;

final class IdCardQualityWorker extends SyncTaskService {

    IdCardQualityLibrary detector;

    final void startDetection() {
        execute(2, new Runnable() {
            @Override
            public void run() {
                // Sets up a new session: running on, any network block cleared, and the clock
                // restarted for the timeout checks.
                detector.running = true;
                detector.networkChecking = false;
                detector.startTime = System.currentTimeMillis();
            }
        });
    }

    final void submitFrame(@NonNull final Context context, @NonNull final byte[] data, final int width, final int height, @NonNull final Rect cardRect, final int format) {
        // Empty frames are ignored before any copy or task is made.
        if (data == null || data.length <= 0) {
            return;
        }

        // skip the frame while a detection task is still queued
        if (hasTasks(3)) {
            return;
        }

        // Each task gets its own copy, so a running detection never sees the next frame and stop
        // cannot take the data away from it.
        final byte[] frame = new byte[data.length];
        System.arraycopy(data, 0, frame, 0, data.length);

        execute(3, new Runnable() {
            @Override
            public void run() {
                detector.detectFrame(context, frame, width, height, format, cardRect);
            }
        });
    }

    final void initialize(@NonNull final String scanAreaType, @NonNull final String scanAreaInfo,
                          @NonNull final String apiKey, @NonNull final String apiSecret, @NonNull final OnIdCardScanListener listener) {
        execute(1, new Runnable() {
            @Override
            public void run() {
                detector.initialize(scanAreaType, scanAreaInfo, apiKey, apiSecret, listener);
            }
        });
    }

    @SuppressWarnings("unused")
    final void stopDetection() {
        execute(4, new Runnable() {
            @Override
            public void run() {
                detector.stopDetection();
            }
        });
    }

    final void release() {
        execute(5, new Runnable() {
            @Override
            public void run() {
                // Dropping the listener and the held side means no callbacks and no pending frame
                // survive the release.
                detector.releaseReferences();
                detector.listener = null;
                detector.pendingResult = null;
            }
        });
    }

    @Override
    public final void onPostExecute(int type) {
        super.onPostExecute(type);
        // Only release ends the service. Shutdown comes after the release task has run, so its
        // cleanup is not skipped.
        if (type == 5) {
            shutdown();
        }
    }

    @Override
    public final void start() {
        // The detector must exist before super.start, because every queued task dereferences it.
        detector = new IdCardQualityLibrary();
        super.start();
    }

}
