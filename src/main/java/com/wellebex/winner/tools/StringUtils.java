package com.wellebex.winner.tools;

/** Number parsing with a fallback for text that is empty or no number. */
public final class StringUtils {

    private StringUtils() {
    }

    public static double toDouble(String s, double def) {
        return Tool.isNumeric(s) ? Double.parseDouble(s.trim()) : def;
    }

    public static float toFloat(String s, float def) {
        return Tool.isNumeric(s) ? Float.parseFloat(s.trim()) : def;
    }

    public static long toLong(String s, long def) {
        return Tool.isNumeric(s) ? (long) Double.parseDouble(s.trim()) : def;
    }
}
