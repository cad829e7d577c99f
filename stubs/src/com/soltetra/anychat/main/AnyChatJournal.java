// Stand-in for the AnyChat SDK's journal: writes to the Android log.
package com.soltetra.anychat.main;

import android.util.Log;

public class AnyChatJournal {
    private static final String TAG = "AnyChatJournal";

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
