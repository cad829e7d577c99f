package com.wellebex.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Loads plugin classes by name and calls their methods by reflection. A class or method that cannot be
 * found or called gives null, so that a missing plugin does not stop its caller.
 */
public class ClassManager {
    public static Class<?> getClass(String className) {
        if (className == null) {
            return null;
        }
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    public static Object newInstance(Class<?> clazz) {
        if (clazz == null) {
            return null;
        }
        try {
            return clazz.newInstance();
        } catch (Exception e) {
            return null;
        }
    }

    /** The method's result; null when obj is null or the method is missing. An exception the method throws goes on to the caller. */
    public static Object invoke(Object obj, String methodName, Object[] args, Class<?>[] parameterTypes) {
        if (obj == null || methodName == null) {
            return null;
        }
        try {
            Method method = obj.getClass().getMethod(methodName, parameterTypes);
            return method.invoke(obj, args);
        } catch (NoSuchMethodException | IllegalAccessException e) {
            return null;
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        }
    }
}
