package com.wellebex.winner;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.wellebex.stockwinner.yaqh";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 21010;
    public static final String VERSION_NAME = "6.4.1.2";
    public static final boolean LOG_ENABLED = false;
}
