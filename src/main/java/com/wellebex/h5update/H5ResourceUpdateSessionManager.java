package com.wellebex.h5update;

import android.text.TextUtils;

import com.wellebex.gmubase.Interface.IOfflineUpdateManager;
import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.update.H5OfflinePackManager;

/**
 * The offline copies of pages requested over the network: a page URL on an offline pack's domain
 * is that pack's widget; its local copy is the page in the newest unzipped version, and an update
 * task asks the offline service for a newer version.
 */
public class H5ResourceUpdateSessionManager {
    private static final H5ResourceUpdateSessionManager INSTANCE = new H5ResourceUpdateSessionManager();

    public static H5ResourceUpdateSessionManager getInstance() {
        return INSTANCE;
    }

    public String getWidgetIDFromMatchedURI(String url) {
        return H5OfflinePackManager.getInstance().getPackId(url);
    }

    /** The local file path of the page in the widget's pack, or null. */
    public String getMatchedUrlFromLoaclFiles(String widgetId, String url) {
        if (TextUtils.isEmpty(widgetId) || !widgetId.equals(getWidgetIDFromMatchedURI(url))) {
            return null;
        }
        return H5OfflinePackManager.getInstance().getLocalFile(url);
    }

    public void startH5ResourceUpdateTask(String widgetId) {
        IOfflineUpdateManager manager = GmuManager.getInstance().getOfflineUpdateManager();
        if (manager != null && !TextUtils.isEmpty(widgetId)) {
            manager.syncPackUpdate(HybridCore.getInstance().getCurrentActivity(), widgetId);
        }
    }
}
