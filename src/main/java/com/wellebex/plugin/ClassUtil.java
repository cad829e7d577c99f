package com.wellebex.plugin;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Finds the JS API class that serves an action. "module.method" is served by the class of its module;
 * a plain action by the first API class with a public method of that name taking a JSONObject.
 */
public class ClassUtil {
    private static final Map<String, String> modules = new LinkedHashMap<String, String>();
    private static final String[] apiClasses = {"com.wellebex.winner.JSAPI.LightJSAPI"};

    static {
        modules.put("rpc", "com.wellebex.servicegmu.JSAPI.LightJSAPI");
    }

    public static void registerModule(String module, String className) {
        modules.put(module, className);
    }

    public static String getClassFromName(String action) {
        if (action == null) {
            return null;
        }
        int dot = action.lastIndexOf('.');
        if (dot > 0) {
            return modules.get(action.substring(0, dot));
        }
        for (String className : apiClasses) {
            Class<?> clazz = ClassManager.getClass(className);
            if (clazz == null) {
                continue;
            }
            try {
                clazz.getMethod(action, JSONObject.class);
                return className;
            } catch (NoSuchMethodException ignored) {
            }
        }
        return null;
    }
}
