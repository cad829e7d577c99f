/*
 * Holds one typed field value as raw bytes and converts between types on read: numeric types
 * decode their bytes and other types go through the UTF-8 string, so getLong and getString never
 * call each other in a loop.
 */
package com.wellebex.message.fields;

import java.nio.charset.Charset;

/**
 * One field of a record: its type code and its value bytes. Numbers are big-endian (int 4 bytes,
 * long 8 bytes), strings UTF-8. A reader asking another type converts where it can.
 */
public class HsFieldItem {
    public static final byte TYPE_INT = 'I';
    public static final byte TYPE_LONG = 'L';
    public static final byte TYPE_STRING = 'S';
    public static final byte TYPE_BYTES = 'B';
    public static final byte TYPE_SEQUENCE = 'Q';
    static final Charset UTF8 = Charset.forName("UTF-8");

    protected byte typeCode;
    protected byte[] value;

    protected HsFieldItem() {
    }

    public HsFieldItem(byte typeCode, byte[] value) {
        this.typeCode = typeCode;
        this.value = value == null ? new byte[0] : value;
    }

    public static HsFieldItem ofInt(int v) {
        return new HsFieldItem(TYPE_INT, new byte[]{(byte) (v >> 24), (byte) (v >> 16), (byte) (v >> 8), (byte) v});
    }

    public static HsFieldItem ofLong(long v) {
        byte[] b = new byte[8];
        // Fills from the last byte back, shifting v right by 8 each step; 258 gives 00 .. 00 01
        // 02.
        for (int i = 7; i >= 0; i--, v >>= 8) {
            b[i] = (byte) v;
        }
        return new HsFieldItem(TYPE_LONG, b);
    }

    public static HsFieldItem ofString(String v) {
        return new HsFieldItem(TYPE_STRING, v == null ? new byte[0] : v.getBytes(UTF8));
    }

    public byte getTypeCode() {
        return typeCode;
    }

    public byte[] getBytes() {
        return value;
    }

    public long getLong() {
        if (typeCode == TYPE_INT || typeCode == TYPE_LONG) {
            long v = 0;
            for (byte b : value) {
                v = (v << 8) | (b & 0xff);
            }
            // The cast to int sign-extends a 4-byte value: FF FF FF FE builds 4294967294 and
            // returns -2.
            return typeCode == TYPE_INT ? (int) v : v;
        }
        try {
            // Text such as " 42 " gives 42; empty text, or text that is not a whole number, gives
            // 0.
            return Long.parseLong(getString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public int getInt() {
        // Keeps the low 32 bits.
        return (int) getLong();
    }

    public String getString() {
        if (typeCode == TYPE_INT || typeCode == TYPE_LONG) {
            return String.valueOf(getLong());
        }
        return new String(value, UTF8);
    }
}
