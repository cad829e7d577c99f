/*
 * Converts ints to and from four big-endian bytes; 258 is 00 00 01 02.
 */
package com.wellebex.message.utils;

/**
 * Big-endian int conversions of the session protocol.
 */
public class ByteUtils {
    public static byte[] intToBytes(int value) {
        return new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
    }

    /**
     * Needs offset + 3 inside data; otherwise the array access throws.
     */
    public static int bytesToInt(byte[] data, int offset) {
        return ((data[offset] & 0xff) << 24) | ((data[offset + 1] & 0xff) << 16)
                | ((data[offset + 2] & 0xff) << 8) | (data[offset + 3] & 0xff);
    }
}
