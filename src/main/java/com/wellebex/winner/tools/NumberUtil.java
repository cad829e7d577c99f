/*
 * Delegates to Tool's formatting: the float and String versions both call Tool.formatDecimal,
 * formatFloat shows "--" for a null Float, and getDecimalDigits is the same count as
 * countDecimalPlaces.
 */
package com.wellebex.winner.tools;

/** Decimal formatting of prices and rates. */
public final class NumberUtil {

    private NumberUtil() {
    }

    public static String formatDecimal(float value, int scale) {
        return Tool.formatDecimal(value, scale);
    }

    public static String formatDecimalString(String value, int scale) {
        return Tool.formatDecimal(value, scale);
    }

    public static String formatFloat(Float value, int scale) {
        return value == null ? "--" : Tool.formatDecimal(value.floatValue(), scale);
    }

    /** The number of decimals written in a number text: "12.340" gives 3, "12" gives 0. */
    public static int countDecimalPlaces(String value) {
        if (value == null) {
            return 0;
        }
        // Whatever follows the dot is counted as it stands, so "1.5e3" gives 3.
        int dot = value.trim().indexOf('.');
        return dot < 0 ? 0 : value.trim().length() - dot - 1;
    }

    public static int getDecimalDigits(String value) {
        return countDecimalPlaces(value);
    }
}
