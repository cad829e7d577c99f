// Stand-in for the AnyChat SDK's value converter.
package com.soltetra.anychat.util;

public class AnyChatConverterUtils {
    public static float toFloat(Object value) {
        if (value instanceof Number) {
            return ((Number) value).floatValue();
        }
        try {
            return value == null ? 0f : Float.parseFloat(value.toString());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }
}
