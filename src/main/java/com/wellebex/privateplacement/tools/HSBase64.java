package com.wellebex.privateplacement.tools;

import android.util.Base64;

/**
 * Base64 text of bytes, one line.
 */
public class HSBase64 {
    public static String encode(byte[] data) {
        return data == null ? "" : Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
