/*
 * Writes a log message into the AnyChat core SDK by setting a string option.
 */
package com.wellebex.anychat.utils;

import com.soltetra.anychat.AnyChatCoreSDK;

/**
 * anychat组件 日志写入类，通过SDK选项写入message
 */
public class SDKLogUtils {

    public static void log(String message) {
        AnyChatCoreSDK.SetSDKOptionString(135, message);
    }
}
