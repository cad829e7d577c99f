package com.wellebex.gmubase.manager;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.wellebex.gmubase.Interface.IOfflineUpdateManager;
import com.wellebex.gmubase.utils.LogUtils;
import com.wellebex.winner.application.hsactivity.browser.HtmlActivity;

import org.json.JSONObject;

import java.io.File;

/**
 * The GMU (light page) modules: their framework version and context.
 */
public class GmuManager {
    private static final GmuManager INSTANCE = new GmuManager();

    public static GmuManager getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return HybridCore.getInstance().getContext();
    }

    public String getGMUVersion() {
        return ModuleVersion.version;
    }

    private GmuConfig mainGmuConfig;

    /** The main light app's config (its navigation bar and content styles); empty until one is set. */
    public synchronized GmuConfig getMainGmuConfig() {
        if (mainGmuConfig == null) {
            mainGmuConfig = new GmuConfig(new JSONObject());
        }
        return mainGmuConfig;
    }

    public synchronized void setMainGmuConfig(GmuConfig config) {
        mainGmuConfig = config;
    }

    /** The folder holding the unpacked gmu/ packages, or null when they are read from the assets. */
    public String getGmuFilePath() {
        Context context = getContext();
        if (context == null) {
            return null;
        }
        File dir = context.getFilesDir();
        return new File(dir, "gmu").exists() ? dir.getAbsolutePath() : null;
    }

    /** The offline pack service (servicegmu), or null when it is not in the app. */
    public IOfflineUpdateManager getOfflineUpdateManager() {
        try {
            return (IOfflineUpdateManager) Class.forName("com.wellebex.servicegmu.OfflineUpdateManager").getMethod("getInstance").invoke(null);
        } catch (Exception e) {
            LogUtils.e("GmuManager", "no offline update manager", e);
            return null;
        }
    }

    public void openGmu(Context context, String url) {
        openGmu(context, url, null, null);
    }

    /** Opens the light page named by the gmu://name/pageId form. */
    public void openGmu(Context context, String gmuName, String pageId, JSONObject inputParams, Bundle arguments) {
        String url = gmuName.startsWith("gmu://") ? gmuName : "gmu://" + gmuName;
        if (!TextUtils.isEmpty(pageId)) {
            url = url + "/" + pageId;
        }
        openGmu(context, url, inputParams, arguments);
    }

    /**
     * Opens a light page: gmu://web?startPage=URL shows URL in the web page; any other gmu:// page
     * goes to the activity that handles the gmu scheme, with the input params (as JSON text) and
     * the arguments as extras.
     */
    public void openGmu(Context context, String url, JSONObject inputParams, Bundle arguments) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        Uri uri = Uri.parse(url);
        Intent intent;
        if ("web".equals(uri.getHost()) && !TextUtils.isEmpty(uri.getQueryParameter("startPage"))) {
            intent = new Intent(context, HtmlActivity.class);
            intent.putExtra("key_url", uri.getQueryParameter("startPage"));
            if (arguments != null && arguments.getString("title") != null) {
                intent.putExtra("activity_title_key", arguments.getString("title"));
            }
        } else {
            intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setPackage(context.getPackageName());
        }
        if (inputParams != null) {
            intent.putExtra("inputParams", inputParams.toString());
        }
        if (arguments != null) {
            intent.putExtras(arguments);
        }
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtils.e("GmuManager", "no page for " + url);
        }
    }
}
