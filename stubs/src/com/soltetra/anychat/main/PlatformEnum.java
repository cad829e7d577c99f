// Stand-in for the AnyChat SDK's platform kinds.
package com.soltetra.anychat.main;

public class PlatformEnum {
    public enum PlatformType {
        PLATFORM_ANDROID, PLATFORM_ELSE
    }
}
