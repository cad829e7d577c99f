package com.wellebex.servicegmu.rpc.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Where callbacks run: get() is the platform, defaultCallbackExecutor() its executor (the main thread),
 * execute(Runnable) runs on it.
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

    public static Platform get() {
        return PLATFORM;
    }

    public Executor defaultCallbackExecutor() {
        return executor;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
