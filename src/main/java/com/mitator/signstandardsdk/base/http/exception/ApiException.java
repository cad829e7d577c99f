package com.mitator.signstandardsdk.base.http.exception;

/**
 * A failed answer of the signing service; code 1 is a network or unreadable answer.
 */
public class ApiException extends RuntimeException {
    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
