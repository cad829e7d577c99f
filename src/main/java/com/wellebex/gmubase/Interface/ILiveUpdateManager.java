package com.wellebex.gmubase.Interface;

import android.app.Activity;

import com.wellebex.update.ILiveUpdateCallback;

/**
 * The app version check against the deploy gateway.
 */
public interface ILiveUpdateManager {
    void checkLiveUpdateVersion(Activity activity);

    void setLiveUpdateCallback(ILiveUpdateCallback callback);
}
