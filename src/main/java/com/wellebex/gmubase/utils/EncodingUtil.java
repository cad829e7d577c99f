package com.wellebex.gmubase.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * JavaScript's encodeURIComponent, as the gateway signs it: UTF-8 percent-encoding that leaves
 * letters, digits and - _ . ! ~ * ' ( ) as they are.
 */
public class EncodingUtil {
    public static String EncodeURIComponentForRPC(String s) {
        if (s == null) {
            return "";
        }
        try {
            return URLEncoder.encode(s, "UTF-8").replace("+", "%20").replace("%21", "!").replace("%27", "'")
                    .replace("%28", "(").replace("%29", ")").replace("%7E", "~");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }
}
