/*
 * Models a reply made of an error number and error text plus a product flag and, for two kinds of
 * qualification, a flag and a date. Every field is a String, so no value is parsed or checked on
 * the way in. A missing key simply leaves its field null.
 */
package com.wellebex.privateplacement.beans;


/**
 * Answer of the server call of the same name, read by Gson.
 */
public class UicCheckQualifiedInvestor {
    private String error_no;
    private String error_info;
    private String prod_flag;
    private String qualified_investor_asset_flag;
    /**
     * The date stays raw text; a caller that compares or formats it must parse it first and decide
     * how to handle an empty or malformed value.
     */
    private String qualified_investor_asset_date;
    /**
     * Pairs with qualified_investor_fund_date the way the asset flag pairs with the asset date; a
     * change to one pair's handling usually needs the same change to the other.
     */
    private String qualified_investor_fund_flag;
    /**
     * Null when absent, so read it only after checking its flag and the value's presence.
     */
    private String qualified_investor_fund_date;

    public String getError_no() {
        return error_no;
    }

    public void setError_no(String error_no) {
        this.error_no = error_no;
    }

    public String getError_info() {
        return error_info;
    }

    public void setError_info(String error_info) {
        this.error_info = error_info;
    }

    public String getProd_flag() {
        return prod_flag;
    }

    public void setProd_flag(String prod_flag) {
        this.prod_flag = prod_flag;
    }

    public String getQualified_investor_asset_flag() {
        return qualified_investor_asset_flag;
    }

    public void setQualified_investor_asset_flag(String qualified_investor_asset_flag) {
        this.qualified_investor_asset_flag = qualified_investor_asset_flag;
    }

    public String getQualified_investor_asset_date() {
        return qualified_investor_asset_date;
    }

    public void setQualified_investor_asset_date(String qualified_investor_asset_date) {
        this.qualified_investor_asset_date = qualified_investor_asset_date;
    }

    public String getQualified_investor_fund_flag() {
        return qualified_investor_fund_flag;
    }

    public void setQualified_investor_fund_flag(String qualified_investor_fund_flag) {
        this.qualified_investor_fund_flag = qualified_investor_fund_flag;
    }

    public String getQualified_investor_fund_date() {
        return qualified_investor_fund_date;
    }

    public void setQualified_investor_fund_date(String qualified_investor_fund_date) {
        this.qualified_investor_fund_date = qualified_investor_fund_date;
    }

}
