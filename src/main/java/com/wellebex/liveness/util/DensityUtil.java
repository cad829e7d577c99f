/*
 * Converts dp to pixels using the screen density.
 */
package com.wellebex.liveness.util;

import android.content.Context;

/**
 * dp to pixel conversion.
 */
public final class DensityUtil {

    private DensityUtil() {
    }

    /**
     * Adding 0.5 before the cast rounds positive results to the nearest pixel: 5 dp at density 1.5
     * is 7.5, which gives 8 and not 7.
     */
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
