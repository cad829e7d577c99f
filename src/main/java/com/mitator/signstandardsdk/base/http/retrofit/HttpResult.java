/*
 * A JSON converter fills this generic holder with each answer of the signing service; each call
 * chooses its own data and extra types.
 */
package com.mitator.signstandardsdk.base.http.retrofit;

/**
 * The signing service's answer: code (0 is success), msg, data and any extra part.
 */
public class HttpResult<T, E> {
    private int code;
    private String msg;
    private T data;
    private E extra;

    /**
     * Since code defaults to 0, an answer that lacks a code field also counts as success.
     */
    public boolean isSuccess() {
        return code == 0;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public E getExtra() {
        return extra;
    }

    public void setExtra(E extra) {
        this.extra = extra;
    }
}
