/*
 * Models a reply made of a code string, a message, a success flag and one data object. The data
 * object carries two string identifiers and an int order status.
 */
package com.wellebex.privateplacement.beans;


/**
 * Answer of the server call of the same name, read by Gson.
 */
public class SearchSignFileBean {
    private String code;
    private String message;
    /**
     * Reads as false when the key is absent, which cannot be told apart from an explicit false.
     */
    private boolean success;
    /**
     * Null when the key is absent, and likely so on failure replies too, so callers should check
     * it before reading the order fields.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String ttd_user_no;
        private String totodi_code;
        /**
         * An int, so a missing key leaves 0; that cannot be told apart from a status actually sent
         * as 0.
         */
        private int order_status;

        public String getTtd_user_no() {
            return ttd_user_no;
        }

        public void setTtd_user_no(String ttd_user_no) {
            this.ttd_user_no = ttd_user_no;
        }

        public String getTotodi_code() {
            return totodi_code;
        }

        public void setTotodi_code(String totodi_code) {
            this.totodi_code = totodi_code;
        }

        public int getOrder_status() {
            return order_status;
        }

        public void setOrder_status(int order_status) {
            this.order_status = order_status;
        }

    }

}
