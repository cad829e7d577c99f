package com.wellebex.privateplacement.beans;


/**
 * Answer of the server call of the same name, read by Gson.
 */
public class FundTradeReturnRemit {
    private String code;
    private String message;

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

}
