package com.wellebex.winner.userinfo.bean;

/**
 * Answers of the user centre.
 */
public class UserInfoBean {

    /** The body of an answer that is not 2xx: {"error_no":..., "error_info":...}. */
    public static class Error {
        public String error_no;
        public String error_info;
    }
}
