/*
 * Starts a screen with an optional Bundle as extras. It can also turn off the transition animation
 * and finish the current screen. The shorter overloads default to not finishing and to animating.
 */
package com.mitator.signstandardsdk.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opens the next screen with the bundle as extras; finishing the current one when asked.
 */
public class ActivityUtil {
    public static void next(Activity activity, Class<?> cls, Bundle bundle) {
        next(activity, cls, bundle, false);
    }

    public static void next(Activity activity, Class<?> cls, Bundle bundle, boolean finish) {
        next(activity, cls, bundle, finish, true);
    }

    /**
     * A null bundle starts the screen with no extras.
     */
    public static void next(Activity activity, Class<?> cls, Bundle bundle, boolean finish, boolean animate) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
        if (!animate) {
            // Called right after startActivity so the new screen appears with no animation.
            activity.overridePendingTransition(0, 0);
        }
        if (finish) {
            // The current screen is finished only after the next one is started.
            activity.finish();
        }
    }
}
