/*
 * Shows the given text in a toast for the short duration, using the given context.
 */
package com.mitator.signstandardsdk.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    public static void showShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
