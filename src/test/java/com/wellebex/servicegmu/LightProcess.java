package com.wellebex.servicegmu;

import com.wellebex.gmubase.manager.AppConfig;
import com.wellebex.gmubase.network.LightRequestHelper;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * What the light framework keeps in static fields, as a new process has it (the rest of the app:
 * StubTestSupport.newProcess): no gateways loaded from the settings yet, and its managers, with the folders they
 * fix as they load (the offline packs', the logs'), made anew for this app, and no update dialog up.
 */
public final class LightProcess {

    private LightProcess() {
    }

    public static void reset() throws Exception {
        for (Class<?> c : new Class<?>[]{LightRequestHelper.class, RpcManager.class, AppConfig.class,
                OfflineUpdateManager.class, LiveUpdateManager.class, AppLogManager.class, OnlineUpdateNotificationHelper.class}) {
            load(c);
        }
    }

    /** The class's static fields as its initializer sets them now (a fresh load of it, whose values are copied in). */
    private static void load(Class<?> c) throws Exception {
        byte[] code;
        try (InputStream in = c.getClassLoader().getResourceAsStream(c.getName().replace('.', '/') + ".class")) {
            code = in.readAllBytes();
        }
        Class<?> fresh = new ClassLoader(c.getClassLoader()) {
            Class<?> define() {
                return defineClass(c.getName(), code, 0, code.length);
            }
        }.define();
        Field theUnsafe = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        sun.misc.Unsafe unsafe = (sun.misc.Unsafe) theUnsafe.get(null);
        for (Field f : fresh.getDeclaredFields()) {
            if (!Modifier.isStatic(f.getModifiers())) {
                continue;
            }
            f.setAccessible(true);
            Field field = c.getDeclaredField(f.getName());
            Object base = unsafe.staticFieldBase(field);
            long offset = unsafe.staticFieldOffset(field);
            if (f.getType() == boolean.class) {
                unsafe.putBoolean(base, offset, f.getBoolean(null));
            } else if (!f.getType().isPrimitive() && (f.get(null) == null || f.get(null).getClass().getClassLoader() != fresh.getClassLoader())) {
                // not a singleton made by the fresh copy, which stays the app's own
                unsafe.putObject(base, offset, f.get(null));
            }
        }
    }
}
