/*
 * Gson maps the answer's status keys (code, message, success, error_info) onto the top level and
 * each element of the data array onto a DataBean. Every DataBean field is a String, numbers
 * included, so callers parse them themselves.
 */
package com.wellebex.privateplacement.beans;

import java.util.List;

/**
 * Answer of the server call of the same name, read by Gson.
 */
public class CrmCancelOrderList {
    private String code;
    private String message;
    private boolean success;
    private String error_info;
    /**
     * Null when the key is missing; an empty array gives an empty list.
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

    public String getError_info() {
        return error_info;
    }

    public void setError_info(String error_info) {
        this.error_info = error_info;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One element of data. Fields keep the JSON key names, underscores and prefixes as they stand,
     * since Gson matches on them.
     */
    public static class DataBean {
        private String cancel_no;
        private String c_fundname;
        private String c_tafundcode;
        private String cancel_status;
        /**
         * Pairs with cancel_status: the status value and its text are read as two separate keys,
         * and nothing here checks that they agree.
         */
        private String cancel_status_desc;
        private String confirm_type;
        /**
         * The same value-and-text pairing as the cancel status fields, here for confirm_type.
         */
        private String confirm_type_desc;
        /**
         * Kept as text, so parse it before summing or comparing; for example, "10" sorts before
         * "9" as a string.
         */
        private String f_confirmbalance;
        /**
         * Text as well, with no scale or rounding applied here.
         */
        private String f_confirmshares;

        public String getCancel_no() {
            return cancel_no;
        }

        public void setCancel_no(String cancel_no) {
            this.cancel_no = cancel_no;
        }

        public String getC_fundname() {
            return c_fundname;
        }

        public void setC_fundname(String c_fundname) {
            this.c_fundname = c_fundname;
        }

        public String getC_tafundcode() {
            return c_tafundcode;
        }

        public void setC_tafundcode(String c_tafundcode) {
            this.c_tafundcode = c_tafundcode;
        }

        public String getCancel_status() {
            return cancel_status;
        }

        public void setCancel_status(String cancel_status) {
            this.cancel_status = cancel_status;
        }

        public String getCancel_status_desc() {
            return cancel_status_desc;
        }

        public void setCancel_status_desc(String cancel_status_desc) {
            this.cancel_status_desc = cancel_status_desc;
        }

        public String getConfirm_type() {
            return confirm_type;
        }

        public void setConfirm_type(String confirm_type) {
            this.confirm_type = confirm_type;
        }

        public String getConfirm_type_desc() {
            return confirm_type_desc;
        }

        public void setConfirm_type_desc(String confirm_type_desc) {
            this.confirm_type_desc = confirm_type_desc;
        }

        public String getF_confirmbalance() {
            return f_confirmbalance;
        }

        public void setF_confirmbalance(String f_confirmbalance) {
            this.f_confirmbalance = f_confirmbalance;
        }

        public String getF_confirmshares() {
            return f_confirmshares;
        }

        public void setF_confirmshares(String f_confirmshares) {
            this.f_confirmshares = f_confirmshares;
        }

    }

}
