/*
 * Calls MyUnCatchExceptionHandler.uncaughtException directly twice and checks the two flags it
 * records for the next start. hasRepeatedCrash turns true only at the second crash.
 * hasUncaughtCrash reports a crash and clears itself when read. The default handler is swapped for
 * one that does nothing during the test and restored in finally.
 */
package com.wellebex.winner.tools;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Crashes are recorded for the next start: the main screen sees one once, base screens see a repeat. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyUnCatchExceptionHandlerTest {

    @Test
    public void recordsCrashesForTheNextStart() {
        Context context = RuntimeEnvironment.getApplication();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
            }
        });
        try {
            MyUnCatchExceptionHandler handler = new MyUnCatchExceptionHandler(context);
            // Before any crash, nothing is on record.
            assertFalse(MyUnCatchExceptionHandler.hasUncaughtCrash(context));
            handler.uncaughtException(Thread.currentThread(), new IllegalStateException("first"));
            // One crash is not yet a repeat.
            assertFalse(MyUnCatchExceptionHandler.hasRepeatedCrash(context));
            handler.uncaughtException(Thread.currentThread(), new IllegalStateException("second"));
            assertTrue(MyUnCatchExceptionHandler.hasRepeatedCrash(context));
            assertTrue(MyUnCatchExceptionHandler.hasUncaughtCrash(context));
            assertFalse("the flag is cleared once read", MyUnCatchExceptionHandler.hasUncaughtCrash(context));
        } finally {
            // Restoring in finally keeps the no-op default from leaking into later tests, even
            // when an assertion fails.
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
    }
}
