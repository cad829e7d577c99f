package com.wellebex.winner.tools;

import android.util.Base64;

/** Standard Base64 (no line breaks) for the packets and stored values that carry bytes as text. */
public final class HSBase64 {

    private HSBase64() {
    }

    public static String encode(byte[] data) {
        return data == null ? "" : Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String text) {
        return text == null ? new byte[0] : Base64.decode(text, Base64.DEFAULT);
    }
}
