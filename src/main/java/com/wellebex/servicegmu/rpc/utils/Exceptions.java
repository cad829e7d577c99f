/*
 * Throws IllegalArgumentException with a String.format message; fail never returns normally.
 */
package com.wellebex.servicegmu.rpc.utils;

public class Exceptions {

    public static void fail(String message, Object... objs) {
        throw new IllegalArgumentException(String.format(message, objs));
    }

}
