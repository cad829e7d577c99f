/*
 * Stand-in for MPAndroidChart (not served by the registries we reach): a point, as markers give their offset.
 */
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
