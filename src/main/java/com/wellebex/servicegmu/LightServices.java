package com.wellebex.servicegmu;

import android.app.Activity;

import com.wellebex.update.ILiveUpdateCallback;
import com.wellebex.update.UpdateInfo;

/**
 * The light framework's services that the app's main screen starts, once the served parameters name
 * the gateways: the release check of the deploy gateway (LiveUpdateManager shows its own dialog when a
 * newer release is out) and the server's log tasks (AppLogManager uploads the logs they ask for).
 */
public final class LightServices {

    private LightServices() {
    }

    public static void start(Activity activity) {
        LiveUpdateManager live = LiveUpdateManager.getInstance();
        live.setLiveUpdateCallback(new ILiveUpdateCallback() {
            @Override
            public void onLiveUpdateResult(int result) {
                // the main screen is up already: nothing waits for the check
            }

            @Override
            public boolean customLiveUpdateDialog(UpdateInfo info) {
                return false;
            }
        });
        live.checkLiveUpdateVersion(activity);
        AppLogManager.getInstance().getLogTaskId();
    }
}
