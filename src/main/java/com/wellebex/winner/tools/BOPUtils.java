/*
 * Holds a debug flag set to false and an init method with an empty body.
 */
package com.wellebex.winner.tools;

public class BOPUtils {
    private static final boolean DEBUG = false;

    public static void init() {
    }
}
