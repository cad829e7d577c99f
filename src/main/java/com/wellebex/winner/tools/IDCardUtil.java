/*
 * Validates identity numbers. A 15-character form needs only to be all digits. An 18-character
 * form needs 17 leading digits, a month of 1–12 and a day of 1–31 at positions 10–13, and a last
 * character equal to the weighted-sum check.
 */
package com.wellebex.winner.tools;

/** Checks a mainland resident identity card number (18 characters with its check digit, or the old 15 digits). */
public final class IDCardUtil {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    private IDCardUtil() {
    }

    public static boolean isValid(String id) {
        if (id == null) {
            return false;
        }
        String s = id.trim().toUpperCase();
        if (s.length() == 15) {
            return Tool.isDigit(s);
        }
        if (s.length() != 18 || !Tool.isDigit(s.substring(0, 17))) {
            return false;
        }
        int month = Integer.parseInt(s.substring(10, 12));
        int day = Integer.parseInt(s.substring(12, 14));
        if (month < 1 || month > 12 || day < 1 || day > 31) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (s.charAt(i) - '0') * WEIGHTS[i];
        }
        // The digit sum weighted by WEIGHTS, taken mod 11, picks the expected character: remainder
        // 2 means 'X', which a lowercase 'x' also matches after toUpperCase.
        return CHECK[sum % 11] == s.charAt(17);
    }
}
