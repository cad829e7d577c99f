package com.mitator.signstandardsdk.utils;

import android.content.Context;

public class StringUtils {
    /** The number in text; 0 when it is none. */
    public static int stringToInt(Context context, String text) {
        try {
            return Integer.parseInt(text == null ? "" : text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
