package com.wellebex.servicegmu.rpc.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Where callbacks run: a() is the platform, b() its executor (the main thread), a(Runnable) runs on it.
 */
public class Platform {
    private static final Platform PLATFORM = new Platform();
    private final Executor executor = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };

    public static Platform a() {
        return PLATFORM;
    }

    public Executor b() {
        return executor;
    }

    public void a(Runnable runnable) {
        executor.execute(runnable);
    }
}
