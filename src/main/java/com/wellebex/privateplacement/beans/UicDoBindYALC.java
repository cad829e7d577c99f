/*
 * Models a reply with three string fields: an app client id, a fund account and a client name.
 * With no error number or text field, a failed reply shows here only as null fields.
 */
package com.wellebex.privateplacement.beans;


/**
 * Answer of the server call of the same name, read by Gson.
 */
public class UicDoBindYALC {
    private String app_client_id;
    private String fund_account;
    /**
     * Null if the reply omits it; Gson ignores any extra keys the reply sends.
     */
    private String client_name;

    public String getApp_client_id() {
        return app_client_id;
    }

    public void setApp_client_id(String app_client_id) {
        this.app_client_id = app_client_id;
    }

    public String getFund_account() {
        return fund_account;
    }

    public void setFund_account(String fund_account) {
        this.fund_account = fund_account;
    }

    public String getClient_name() {
        return client_name;
    }

    public void setClient_name(String client_name) {
        this.client_name = client_name;
    }

}
