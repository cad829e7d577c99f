package com.wellebex.jsnative;

/**
 * Automatic generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.wellebex.jsnative";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "2.4.0.20190620";

  public static final boolean ENABLE_TRACE = false;

  public static final long ARMEABI_Size=26919756L;//armabi包大小

  public static final String buildVersion="1.5.0"; //代表app版本号

  public static final String buildJavascriptFrameworkVersion = "0.24.4";//weex framework源代码的版本
}
