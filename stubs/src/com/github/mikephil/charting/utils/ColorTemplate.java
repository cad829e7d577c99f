/*
 * Stand-in for MPAndroidChart (not served by the registries we reach): preset colours. a() is the holo blue; g is a set of material colours.
 */
package com.github.mikephil.charting.utils;

public class ColorTemplate {
    public static final int[] g = {0xFF2ECC71, 0xFFF1C40F, 0xFFE74C3C, 0xFF3498DB};

    public static int a() {
        return 0xFF33B5E5;
    }
}
