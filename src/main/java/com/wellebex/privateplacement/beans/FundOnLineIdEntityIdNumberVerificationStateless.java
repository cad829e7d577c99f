/*
 * Carries both status styles, an int code with message and the error_no and error_info strings,
 * plus a verification score. Each field is filled only if its key is present.
 */
package com.wellebex.privateplacement.beans;


/**
 * Answer of the server call of the same name, read by Gson.
 */
public class FundOnLineIdEntityIdNumberVerificationStateless {
    /**
     * An int, so a missing code reads as 0.
     */
    private int code;
    private String message;
    /**
     * A float, so an absent key leaves 0.0, which looks like a real score of zero.
     */
    private float verification_score;
    private String error_no;
    private String error_info;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public float getVerification_score() {
        return verification_score;
    }

    public void setVerification_score(float verification_score) {
        this.verification_score = verification_score;
    }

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

}
