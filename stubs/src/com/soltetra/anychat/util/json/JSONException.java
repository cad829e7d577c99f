// Stand-in for the AnyChat SDK's JSON exception (unchecked, as the SDK's callers use it).
package com.soltetra.anychat.util.json;

public class JSONException extends RuntimeException {
    public JSONException(String message) {
        super(message);
    }

    public JSONException(Throwable cause) {
        super(cause);
    }
}
