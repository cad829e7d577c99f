/*
 * Gson fills code, message and success at the top level and a DataBean for each element of the
 * data array; absent keys stay null or false.
 */
package com.wellebex.privateplacement.beans;

import java.util.List;

/**
 * Answer of the server call of the same name, read by Gson.
 */
public class CrmContractFundList {
    private String code;
    private String message;
    private boolean success;
    /**
     * Null when the key is missing.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One element of data, with its three keys read as strings.
     */
    public static class DataBean {
        private String c_fundname;
        private String ttd_order_no;
        private String c_tafundcode;

        public String getC_fundname() {
            return c_fundname;
        }

        public void setC_fundname(String c_fundname) {
            this.c_fundname = c_fundname;
        }

        public String getTtd_order_no() {
            return ttd_order_no;
        }

        public void setTtd_order_no(String ttd_order_no) {
            this.ttd_order_no = ttd_order_no;
        }

        /**
         * No setter exists, but Gson writes fields directly, so the value is still filled from the
         * JSON.
         */
        public String getC_tafundcode() {
            return c_tafundcode;
        }

    }

}
