/*
 * Models a reply made of a return code and error text plus a result string, all read as text.
 */
package com.wellebex.privateplacement.beans;


/**
 * Answer of the server call of the same name, read by Gson.
 */
public class UicSmsAuthCodeSend {
    /**
     * A string, so success checks compare text; a missing key reads as null and fails any equals
     * test made with a literal first.
     */
    private String return_code;
    private String error_info;
    private String result;

    public String getReturn_code() {
        return return_code;
    }

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }

    public String getError_info() {
        return error_info;
    }

    public void setError_info(String error_info) {
        this.error_info = error_info;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

}
