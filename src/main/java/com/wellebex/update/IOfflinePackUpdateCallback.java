package com.wellebex.update;

/**
 * Told the result of an offline pack update: the pack's domain and its result code.
 */
public interface IOfflinePackUpdateCallback {
    void onOfflinePackUpdateResult(String domain, int result);
}
