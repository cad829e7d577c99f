/*
 * Plays one shared beep whose length depends on the motion code. The ToneGenerator is made on
 * first use and kept until release.
 */
package com.wellebex.liveness.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;

/**
 * Plays the notice of the current motion: one short tone per motion (blink 1, mouth 2, nod 3, yaw 4 beeps).
 */
public final class MediaController {

    private static final MediaController INSTANCE = new MediaController();

    private ToneGenerator mToneGenerator;

    public static MediaController getInstance() {
        return INSTANCE;
    }

    public void playNotice(Context context, int motion) {
        // Any tone still playing is stopped first, so two notices never overlap.
        stopPlay();
        if (mToneGenerator == null) {
            mToneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME / 2);
        }
        // Length is 150 ms per step of the motion code: 150 ms for 0, 600 ms for 3.
        mToneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, 150 * (motion + 1));
    }

    public void stopPlay() {
        if (mToneGenerator != null) {
            mToneGenerator.stopTone();
        }
    }

    public void release() {
        if (mToneGenerator != null) {
            mToneGenerator.release();
            // Clearing the field lets the next playNotice make a fresh generator after a release.
            mToneGenerator = null;
        }
    }
}
