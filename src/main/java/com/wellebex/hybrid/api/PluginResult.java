package com.wellebex.hybrid.api;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * What a plugin action answers: a status and a message (a JSON object, array or string), and whether
 * the page's callback stays registered for later answers.
 */
public class PluginResult {
    public enum Status {
        NO_RESULT,
        OK,
        CLASS_NOT_FOUND_EXCEPTION,
        ILLEGAL_ACCESS_EXCEPTION,
        INSTANTIATION_EXCEPTION,
        MALFORMED_URL_EXCEPTION,
        IO_EXCEPTION,
        INVALID_ACTION,
        JSON_EXCEPTION,
        ERROR
    }

    private final Status status;
    /** The message's JSON text, or the JSON object or array itself, read when the result is sent. */
    private final Object message;
    private boolean keepCallback = false;

    public PluginResult(Status status) {
        this(status, (Object) ("\"" + status.name() + "\""));
    }

    public PluginResult(Status status, String message) {
        this(status, (Object) JSONObject.quote(message));
    }

    public PluginResult(Status status, JSONObject message) {
        this(status, (Object) message);
    }

    public PluginResult(Status status, JSONArray message) {
        this(status, (Object) message);
    }

    public PluginResult(Status status, int message) {
        this(status, (Object) String.valueOf(message));
    }

    public PluginResult(Status status, boolean message) {
        this(status, (Object) String.valueOf(message));
    }

    private PluginResult(Status status, Object message) {
        this.status = status;
        this.message = message;
    }

    public Status getStatus() {
        return status;
    }

    /** The message as JSON text. */
    public String getMessage() {
        return message.toString();
    }

    public boolean getKeepCallback() {
        return keepCallback;
    }

    public void setKeepCallback(boolean keepCallback) {
        this.keepCallback = keepCallback;
    }

    public boolean isOk() {
        return status == Status.OK || status == Status.NO_RESULT;
    }

    /** {"status":n,"message":...,"keepCallback":b} */
    public String getJSONString() {
        return "{\"status\":" + status.ordinal() + ",\"message\":" + getMessage() + ",\"keepCallback\":" + keepCallback + "}";
    }

    public String toSuccessCallbackString(String callbackId) {
        return "Hybrid.callbackSuccess('" + callbackId + "'," + getJSONString() + ");";
    }

    public String toErrorCallbackString(String callbackId) {
        return "Hybrid.callbackError('" + callbackId + "'," + getJSONString() + ");";
    }
}
