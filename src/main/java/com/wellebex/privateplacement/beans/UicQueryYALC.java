/*
 * Plain mutable holder for eight string fields. Each field has one getter and setter pair, with no
 * validation or conversion. A field that is never set stays null, and the setters store null or
 * empty strings unchanged.
 */
package com.wellebex.privateplacement.beans;

public class UicQueryYALC {
    /**
     * Getters return the stored reference directly, and nothing here checks that fields are
     * consistent with one another.
     */
    private String app_client_id;
    private String fund_account;
    private String app_type;
    private String client_name;
    private String id_kind;
    private String id_no;
    private String trading_desks;
    private String account_type;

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

    public String getApp_type() {
        return app_type;
    }

    public void setApp_type(String app_type) {
        this.app_type = app_type;
    }

    public String getClient_name() {
        return client_name;
    }

    public void setClient_name(String client_name) {
        this.client_name = client_name;
    }

    public String getId_kind() {
        return id_kind;
    }

    public void setId_kind(String id_kind) {
        this.id_kind = id_kind;
    }

    public String getId_no() {
        return id_no;
    }

    public void setId_no(String id_no) {
        this.id_no = id_no;
    }

    public String getTrading_desks() {
        return trading_desks;
    }

    public void setTrading_desks(String trading_desks) {
        this.trading_desks = trading_desks;
    }

    public String getAccount_type() {
        return account_type;
    }

    public void setAccount_type(String account_type) {
        this.account_type = account_type;
    }
}
