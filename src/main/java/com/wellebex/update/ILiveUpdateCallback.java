package com.wellebex.update;

/**
 * Told the result of an app version check (LiveUpdateManager.RESULT_SUCCESS or RESULT_FAILURE).
 * customLiveUpdateDialog may show its own dialog for an upgrade; true means it did.
 */
public interface ILiveUpdateCallback {
    void onLiveUpdateResult(int result);

    boolean customLiveUpdateDialog(UpdateInfo info);
}
