package com.wellebex.winner;

/** Automatically generated file. DO NOT MODIFY */
public final class Manifest {
  public static final class permission {
    /**
     * Permission required to use JPush.
     */
    public static final String JPUSH_MESSAGE = "com.wellebex.stockwinner.yaqh.permission.JPUSH_MESSAGE";
    public static final String MIPUSH_RECEIVE = "com.wellebex.stockwinner.yaqh.permission.MIPUSH_RECEIVE";
  }
}
