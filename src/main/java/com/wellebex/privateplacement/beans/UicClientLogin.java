/*
 * Models a login reply made of an error number and error text plus an access token and a client
 * id, all as strings.
 */
package com.wellebex.privateplacement.beans;


/**
 * Answer of the server call of the same name, read by Gson.
 */
public class UicClientLogin {
    /**
     * Null when the key is absent, like every field here; a successful reply need not carry it.
     */
    private String error_no;
    private String error_info;
    /**
     * Null on replies without a token; check it before attaching it to later requests.
     */
    private String access_token;
    private String client_id;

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

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getClient_id() {
        return client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

}
