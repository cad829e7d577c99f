/*
 * Holds the result of adding a video-witness record: serial_no, init_date, position_str and
 * op_remark, plus an exception message and errorNo/errorInfo/errorPathInfo status fields, all
 * Strings behind plain accessors.
 */
package com.wellebex.privateplacement.beans;

public class FundOnLineAddVideoWitness {

    private String exception;
    private String op_remark;
    private String init_date;
    private String position_str;
    private String serial_no;
    private String errorPathInfo;
    private String errorInfo;
    /**
     * Starts as "0" rather than null, so a new instance, or one filled by a mapper that leaves
     * absent keys untouched, reports "0" until setErrorNo replaces it; setErrorNo(null) does clear
     * it.
     */
    private String errorNo ="0";

    public String getException() {
        return exception;
    }

    public void setException(String exception) {
        this.exception = exception;
    }

    public String getErrorPathInfo() {
        return errorPathInfo;
    }

    public void setErrorPathInfo(String errorPathInfo) {
        this.errorPathInfo = errorPathInfo;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public String getErrorNo() {
        return errorNo;
    }

    public void setErrorNo(String errorNo) {
        this.errorNo = errorNo;
    }

    public String getInit_date() {
        return init_date;
    }

    public void setInit_date(String init_date) {
        this.init_date = init_date;
    }

    public String getOp_remark() {
        return op_remark;
    }

    public void setOp_remark(String op_remark) {
        this.op_remark = op_remark;
    }

    public String getPosition_str() {
        return position_str;
    }

    public void setPosition_str(String position_str) {
        this.position_str = position_str;
    }

    public String getSerial_no() {
        return serial_no;
    }

    public void setSerial_no(String serial_no) {
        this.serial_no = serial_no;
    }
}
