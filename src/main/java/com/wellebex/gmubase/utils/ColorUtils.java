package com.wellebex.gmubase.utils;

import android.graphics.Color;

/** Colours of light pages: "#RRGGBB"/"#AARRGGBB" text to colour and back. */
public class ColorUtils {

    /** The colour of the text, or 0 (transparent) when it is no colour. */
    public static int getColor(String color) {
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return 0;
        } catch (NullPointerException e) {
            return 0;
        }
    }

    /** "#AARRGGBB" of a colour. */
    public static String ToHexEncoding(int color) {
        return String.format("#%08X", color);
    }
}
