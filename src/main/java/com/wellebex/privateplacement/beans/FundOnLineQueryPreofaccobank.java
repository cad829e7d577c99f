/*
 * Models a reply made of an error number and error text, both kept as strings, plus the bank
 * account data.
 */
package com.wellebex.privateplacement.beans;


/**
 * Answer of the server call of the same name, read by Gson.
 */
public class FundOnLineQueryPreofaccobank {
    private String error_no;
    private String error_info;
    /**
     * Declared as a plain string, so a JSON object or array under this key would make Gson's parse
     * fail; any structure inside the text is left for the caller to decode.
     */
    private String bank_account_data;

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

    public String getBank_account_data() {
        return bank_account_data;
    }

    public void setBank_account_data(String bank_account_data) {
        this.bank_account_data = bank_account_data;
    }

}
