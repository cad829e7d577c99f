// Stand-in for the AnyChat SDK's base64 text helper (UTF-8 text <-> base64, no line breaks).
package com.soltetra.anychat.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class AnyChatBase64AndString {
    public static String getBase64(String str) {
        return str == null ? null : Base64.encodeToString(str.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String getFromBase64(String str) {
        return str == null ? null : new String(Base64.decode(str, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
