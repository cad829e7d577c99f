/*
 * Models a reply made of a code string, a message, a success flag and a list of agreement rows.
 * Each row holds four strings: a task number, a signing status, a fund name and a fund code.
 */
package com.wellebex.privateplacement.beans;

import java.util.List;

/**
 * Answer of the server call of the same name, read by Gson.
 */
public class SupplementAgrementListBeans {
    private String code;
    private String message;
    /**
     * Reads as false when the key is absent, so a reply that leaves out success looks like a
     * failure.
     */
    private boolean success;
    /**
     * Null rather than empty when the key is missing; check for null before binding rows to a
     * list.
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

    public static class DataBean {
        private String private_task_no;
        /**
         * Kept as a string, so any comparison against a status value is a text comparison and is
         * case-sensitive.
         */
        private String sign_status;
        private String c_fundname;
        /**
         * Read from the JSON key c_tafundcode; renaming this field changes which key Gson reads
         * unless a naming policy is configured elsewhere.
         */
        private String c_tafundcode;

        public String getPrivate_task_no() {
            return private_task_no;
        }

        public void setPrivate_task_no(String private_task_no) {
            this.private_task_no = private_task_no;
        }

        public String getSign_status() {
            return sign_status;
        }

        public void setSign_status(String sign_status) {
            this.sign_status = sign_status;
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

    }

}
