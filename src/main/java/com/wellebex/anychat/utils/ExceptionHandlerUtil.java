/*
 * Writes the stack trace of an uncaught exception to a log file under the app's files/crash
 * directory, then hands the exception to the handler installed before. initConfig must run before
 * any crash, because it sets the directory and installs the single instance as the default
 * handler.
 */
package com.wellebex.anychat.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 录制过程中的未捕获异常：写入 files/crash/ 下的日志，再交给原来的处理器
 */
public class ExceptionHandlerUtil implements Thread.UncaughtExceptionHandler {
    private static final ExceptionHandlerUtil INSTANCE = new ExceptionHandlerUtil();
    private Thread.UncaughtExceptionHandler defaultHandler;
    private File crashDir;

    public static ExceptionHandlerUtil getInstance() {
        return INSTANCE;
    }

    public void initConfig(Context context) {
        crashDir = new File(context.getFilesDir(), "crash");
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // Calling initConfig twice does not record this instance as its own previous handler,
        // which would make uncaughtException call itself endlessly.
        if (current != this) {
            defaultHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            crashDir.mkdirs();
            // Named by local time to the second, so two crashes in the same second write the same
            // file.
            String name = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()) + ".log";
            PrintWriter writer = new PrintWriter(new FileWriter(new File(crashDir, name)));
            writer.println("thread: " + thread.getName());
            ex.printStackTrace(writer);
            writer.close();
        } catch (Exception e) {
            Log.e("ExceptionHandlerUtil", "crash log not written", e);
        }
        // With no previous handler, the exception goes no further here and nothing ends the
        // process.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
