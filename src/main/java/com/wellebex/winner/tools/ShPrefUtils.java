/*
 * One shared instance wraps the private "winner_pref" file, opened through the application context
 * of the first caller; putString saves with apply, which writes in the background while later
 * getString calls see the value at once.
 */
package com.wellebex.winner.tools;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's own preferences file ("winner_pref"). */
public final class ShPrefUtils {

    private static ShPrefUtils instance;
    private final SharedPreferences prefs;

    private ShPrefUtils(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("winner_pref", Context.MODE_PRIVATE);
    }

    public static synchronized ShPrefUtils getInstance(Context context) {
        if (instance == null) {
            instance = new ShPrefUtils(context);
        }
        return instance;
    }

    public String getString(String key, String def) {
        return prefs.getString(key, def);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
