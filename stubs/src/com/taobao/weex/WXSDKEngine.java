/* Stand-in for the Weex SDK (not served): plain classes with the members the project calls, under the SDK's public names, so that its modules, components and pages can be created, registered and called. */
package com.taobao.weex;

import android.app.Application;
import android.content.Context;

import com.taobao.weex.appfram.navigator.IActivityNavBarSetter;
import com.taobao.weex.common.WXException;
import com.taobao.weex.common.WXModule;
import com.taobao.weex.ui.component.WXComponent;

import java.util.HashMap;
import java.util.Map;

/** Keeps the registered modules and components by name and creates a module for a page. */
public class WXSDKEngine {
    private static final Map<String, Class<? extends WXModule>> modules = new HashMap<String, Class<? extends WXModule>>();
    private static final Map<String, Class<? extends WXComponent>> components = new HashMap<String, Class<? extends WXComponent>>();
    private static final Map<String, String> customOptions = new HashMap<String, String>();
    private static IActivityNavBarSetter navBarSetter;
    private static InitConfig config;

    public static void initialize(Application application, InitConfig initConfig) {
        WXEnvironment.application = application;
        config = initConfig;
    }

    public static boolean isInitialized() {
        return WXEnvironment.application != null;
    }

    public static InitConfig getConfig() {
        return config;
    }

    public static void addCustomOptions(String key, String value) {
        customOptions.put(key, value);
    }

    public static Map<String, String> getCustomOptions() {
        return customOptions;
    }

    public static boolean registerComponent(String type, Class<? extends WXComponent> clazz) throws WXException {
        if (type == null || clazz == null) {
            throw new WXException("component type or class is null");
        }
        components.put(type, clazz);
        return true;
    }

    public static boolean registerModule(String name, Class<? extends WXModule> clazz) throws WXException {
        return registerModule(name, clazz, false);
    }

    public static boolean registerModule(String name, Class<? extends WXModule> clazz, boolean global) throws WXException {
        if (name == null || clazz == null) {
            throw new WXException("module name or class is null");
        }
        modules.put(name, clazz);
        return true;
    }

    public static Class<? extends WXModule> getModule(String name) {
        return modules.get(name);
    }

    public static Class<? extends WXComponent> getComponent(String type) {
        return components.get(type);
    }

    /** A new module of this name for the page instance, or null when none is registered. */
    public static WXModule createModule(String name, WXSDKInstance instance) {
        Class<? extends WXModule> clazz = modules.get(name);
        if (clazz == null) {
            return null;
        }
        try {
            WXModule module = clazz.newInstance();
            module.mWXSDKInstance = instance;
            return module;
        } catch (Exception e) {
            return null;
        }
    }

    public static void setActivityNavBarSetter(IActivityNavBarSetter setter) {
        navBarSetter = setter;
    }

    public static IActivityNavBarSetter getActivityNavBarSetter() {
        return navBarSetter;
    }

    public static void reload(Context context, boolean remoteDebug) {
        WXEnvironment.sDebugServerConnectable = remoteDebug;
    }
}
