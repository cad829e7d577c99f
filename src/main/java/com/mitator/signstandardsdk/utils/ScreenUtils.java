/*
 * Gives the screen height in pixels from the context's display metrics.
 */
package com.mitator.signstandardsdk.utils;

import android.content.Context;

public class ScreenUtils {
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
