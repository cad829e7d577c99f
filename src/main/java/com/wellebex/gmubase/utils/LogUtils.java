/*
 * Each level logs to logcat and passes the same text to write, which appends it to an hourly file
 * in the app's files folder. All levels therefore share one line format and one lock.
 */
package com.wellebex.gmubase.utils;

import android.content.Context;
import android.util.Log;

import com.wellebex.gmubase.manager.HybridCore;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The light framework's log lines (android.util.Log; a null message logs as "null"), also kept in one
 * file an hour, files/logs/file/yyyy-MM-dd/HH.log, which the server's log tasks upload (AppLogManager).
 */
public class LogUtils {
    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
        write("D", tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
        write("I", tag, String.valueOf(msg));
    }

    /**
     * This overload concatenates, so a null msg or detail shows as "null" and the two are joined
     * by a space.
     */
    public static void i(String tag, String msg, String detail) {
        Log.i(tag, msg + " " + detail);
        write("I", tag, msg + " " + detail);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
        write("E", tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable cause) {
        Log.e(tag, String.valueOf(msg), cause);
        // The file gets the message followed by the full stack trace.
        write("E", tag, msg + " " + Log.getStackTraceString(cause));
    }

    /**
     * Synchronized, so lines from several threads don't interleave in the file or race on folder
     * creation.
     */
    private static synchronized void write(String level, String tag, String msg) {
        Context context = HybridCore.getInstance().getContext();
        // Until HybridCore has a context, lines go to logcat only.
        if (context == null) {
            return;
        }
        Date now = new Date();
        // Locale.US keeps ASCII digits in the names; a line at 14:05:07.123 goes to …/14.log as
        // "14:05:07.123 E/tag: msg".
        File dir = new File(context.getFilesDir(), "logs/file/" + new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now));
        dir.mkdirs();
        // Opened in append mode; try-with-resources closes the writer after each line.
        try (FileWriter out = new FileWriter(new File(dir, new SimpleDateFormat("HH", Locale.US).format(now) + ".log"), true)) {
            out.write(new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now) + " " + level + "/" + tag + ": " + msg + "\n");
        } catch (IOException e) {
            // File errors go straight to logcat, not through e(), which would call write again.
            Log.e("LogUtils", "log file: " + e);
        }
    }
}
