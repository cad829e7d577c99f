/*
 * Stand-in for MPAndroidChart (not served by the registries we reach): where a line's fill ends: at zero when the data crosses it, else at the nearer end of the data.
 */
package com.github.mikephil.charting.formatter;

public class DefaultFillFormatter {
    public float getFillLinePosition(float dataMin, float dataMax) {
        if (dataMax > 0 && dataMin < 0) {
            return 0f;
        }
        return dataMin >= 0 ? dataMin : dataMax;
    }
}
