package com.wellebex.gmubase.manager;

import android.content.Context;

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
}
