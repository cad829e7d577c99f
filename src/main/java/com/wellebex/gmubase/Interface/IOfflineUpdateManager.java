/*
 * Declares the offline pack service's operations: full, streamed and config pack updates started
 * from a context or an activity, and checks of the local packs (all of them or by name) and of the
 * local config. It also declares applying a downloaded zip by its file path, unzipping, a callback
 * for updates, and a map of the widgets whose update has finished.
 */
package com.wellebex.gmubase.Interface;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.wellebex.update.IOfflinePackUpdateCallback;

import java.util.Map;

/**
 * The offline H5 pack service: asks the deploy gateway for packs, downloads, checks and unzips them.
 */
public interface IOfflineUpdateManager {
    Map<String, String> getUpdateFinishedWidget();

    void setOfflinePackUpdateCallback(IOfflinePackUpdateCallback callback);

    void fullPackUpdate(Context context);

    void syncPackUpdate(Activity activity, String appId);

    boolean checkOfflinePack();

    boolean checkOfflinePack(String[] packName);

    void applyFullPack(String zipFilePath);

    boolean unzip();

    void unzipStream();

    void applyStreamPack(String zipFilePath, String appId, String version);

    void configPackUpdate(Activity activity);

    boolean checkLocalConfigUpdate();

    void applyStreamPack4PreView(String zipFilePath, String version, String appId, Handler handler, String type, String inputParams);
}
