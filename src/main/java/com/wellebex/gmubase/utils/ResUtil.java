package com.wellebex.gmubase.utils;

import android.content.Context;
import android.view.View;

/** Resource ids looked up by name, and fresh view ids. */
public class ResUtil {

    public static int generateId() {
        return View.generateViewId();
    }

    public static int getID(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }
}
