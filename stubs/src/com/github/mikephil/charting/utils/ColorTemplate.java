/*
 * Stand-in for MPAndroidChart (not served by the registries we reach): preset colours: the holo blue and a set of material colours.
 */
package com.github.mikephil.charting.utils;

public class ColorTemplate {
    public static final int[] MATERIAL_COLORS = {0xFF2ECC71, 0xFFF1C40F, 0xFFE74C3C, 0xFF3498DB};

    public static int getHoloBlue() {
        return 0xFF33B5E5;
    }
}
