/*
 * Tells whether a string is null or only whitespace, and formats the current local time to the
 * second as fourteen digits.
 */
package com.wellebex.anychat.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 字符串工具
 */
public class StringUtil {

    public static boolean isNullOrEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /** 当前时间，如 20240102153000，用作录制文件名 */
    public static String getCurrentFormatTime() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
    }
}
