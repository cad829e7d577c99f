/*
 * Holds a client-id lookup result: client_id alongside error_no and error_info, all Strings set
 * and read through plain accessors with no checks, so a field never set reads as null.
 */
package com.wellebex.privateplacement.beans;

public class FundOnLineGetClientId {

    private String error_no;
    private String client_id;
    private String error_info;

    public String getError_no() {
        return error_no;
    }

    public void setError_no(String error_no) {
        this.error_no = error_no;
    }

    public String getClient_id() {
        return client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public String getError_info() {
        return error_info;
    }

    public void setError_info(String error_info) {
        this.error_info = error_info;
    }
}
