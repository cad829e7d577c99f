package com.wellebex.gmubase.manager;

import android.app.Activity;
import android.content.Context;

/**
 * The light framework's root: the application context (init, called once at start) and the pages
 * that are open.
 */
public class HybridCore {
    private static final HybridCore INSTANCE = new HybridCore();
    private final PageManager pageManager = new PageManager();
    private Context context;

    public static HybridCore getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Context getContext() {
        return context;
    }

    public PageManager getPageManager() {
        return pageManager;
    }

    public Activity getCurrentActivity() {
        return pageManager.getCurrentActivity();
    }
}
