/*
 * Bracketed source tags that callers put in front of error text, so a shown message names the
 * failing system, as the login toast does with UIC_ERROR_MSG.
 */
package com.wellebex.privateplacement;

public class ErrorConst {
    public static final String FUND_ONLINE_ERROR_MSG = "[账户系统]";
    public static final String DIRECT_SELLING_ERROR_MSG = "[基金直销]";

    public static final String LIVENESS_ERROR_MSG = "[商汤]";
    public static final String UIC_ERROR_MSG = "[UIC]";
    public static final String TTD_ERROR_MSG = "[妥妥递]";
    public static final String CRM_ERROR_MSG = "[CRM]";
    public static final String ANYCHAT_ERROR_MSG = "[AnyChat]";
}
