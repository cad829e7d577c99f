/*
 * Carries the outcome of a save call as three strings: an error number, a success text and an
 * error text, with plain accessors and no checks.
 */
package com.wellebex.privateplacement.beans;

public class FundOnLineSaveTask {
    private String error_no;
    private String success_info;
    private String error_info;

    public String getError_no() {
        return error_no;
    }

    public void setError_no(String error_no) {
        this.error_no = error_no;
    }

    public String getSuccess_info() {
        return success_info;
    }

    public void setSuccess_info(String success_info) {
        this.success_info = success_info;
    }

    public String getError_info() {
        return error_info;
    }

    public void setError_info(String error_info) {
        this.error_info = error_info;
    }
}
