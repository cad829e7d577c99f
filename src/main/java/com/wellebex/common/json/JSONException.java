package com.wellebex.common.json;

/**
 * Thrown when a JSON text or value is not what the caller asked for.
 */
public class JSONException extends Exception {
    public JSONException(String message) {
        super(message);
    }

    public JSONException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
