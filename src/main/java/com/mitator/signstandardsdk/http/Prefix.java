/*
 * Holds two public string constants that other code can reference by name.
 */
package com.mitator.signstandardsdk.http;

public class Prefix {
    public static final String SERVICE = "ttd-api-service";
    public static final String ORDER = "ttd-fund-order";
}
