/*
 * Decodes URL query strings into a map from each name to all of its values in arrival order, e.g.
 * a=1&a=2&b=x+y maps a to 1 and 2 and b to "x y". The String overload hands UTF-8 bytes to the
 * byte overload, which decodes in place and stores each finished pair through putMapEntry.
 */
package com.wellebex.hybrid.utils;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * 请求URL参数处理
 */
public class QueryString {

	public static void parseParameters(Map<String,String[]> map, String data) {
        if (data != null && data.length() > 0) {
            try {
                parseParameters(map, data.getBytes("UTF-8"));
            } catch (UnsupportedEncodingException uee) {}
        }
    }

    /**
     * Overwrites data: decoded bytes are written from index 0 by ox, which never gets ahead of the
     * read index ix, and each key or value is cut from that prefix.
     */
    public static void parseParameters(Map<String,String[]> map, byte[] data)
            throws UnsupportedEncodingException {
        if (data != null && data.length > 0) {
            int    ix = 0;
            int    ox = 0;
            String key = null;
            String value = null;
            while (ix < data.length) {
                byte c = data[ix++];
                switch ((char) c) {
                case '&':
                    // Text before '&' with no '=' has no key, so it is dropped, e.g. "flag" in
                    // flag&x=1.
                    value = new String(data, 0, ox, "UTF-8");
                    if (key != null) {
                        putMapEntry(map, key, value);
                        key = null;
                    }
                    ox = 0;
                    break;
                case '=':
                    if (key == null) {
                        key = new String(data, 0, ox, "UTF-8");
                        ox = 0;
                    } else {
                        // Only the first '=' splits, so a=b=c maps a to "b=c".
                        data[ox++] = c;
                    }
                    break;
                case '+':
                    data[ox++] = (byte)' ';
                    break;
                case '%':
                    try {
                        // A bad or truncated escape throws into the empty catch and is dropped
                        // along with the characters it consumed, e.g. "%zz" leaves only the second
                        // z.
                        byte decoded = (byte)((convertHexDigit(data[ix++]) << 4)
                                            + convertHexDigit(data[ix++]));
                        data[ox++] = decoded;
                    } catch (Exception e) {
                    }
                    break;
                default:
                    data[ox++] = c;
                }
            }
            if (key != null) {
                value = new String(data, 0, ox, "UTF-8");
                putMapEntry(map, key, value);
            }
        }
	}

    public static byte convertHexDigit( byte b ) {
        if ((b >= '0') && (b <= '9')) return (byte) (b - '0');
        if ((b >= 'a') && (b <= 'f')) return (byte) (b - 'a' + 10);
        if ((b >= 'A') && (b <= 'F')) return (byte) (b - 'A' + 10);
        throw new IllegalArgumentException( (char)b + " is not a hex number" );
    }

	private static void putMapEntry( Map<String,String[]> map, String name, String value) {
        String[] newValues = null;
        String[] oldValues = map.get(name);
        if (oldValues == null) {
            newValues = new String[1];
            newValues[0] = value;
        } else {
            newValues = new String[oldValues.length + 1];
            System.arraycopy(oldValues, 0, newValues, 0, oldValues.length);
            newValues[oldValues.length] = value;
        }
        map.put(name, newValues);
    }
}
