/*
 * Holds the result of a fund account login check as plain fields, filled by setters and read by
 * getters, with no logic in between. Most values are Strings, and the class never parses,
 * validates or converts them. token_code and details are typed Object, which leaves callers to
 * check the runtime type before casting. Unlike the order beans, this class is not Parcelable.
 */
package com.wellebex.privateplacement.beans;

public class FundAccountLoginCheck {

    /**
     * code and message start null and are returned exactly as set.
     */
    private String code;
    private String message;
    /**
     * Typed Object, so any value can be stored here; reading it as a specific type needs an
     * instanceof check first, or the cast may throw ClassCastException.
     */
    private Object token_code;
    private Object details;
    private String client_id;
    private String id_kind_gb;
    private String id_no;
    private String cust_type;
    /**
     * Held as text like its neighbours; a caller that needs another type must parse it, handling
     * null and text that does not parse.
     */
    private String pwd_errors;
    private String net_loginnum;
    private String last_passwddate;
    private String capital_mode;
    private String rule_code;
    private String active_state;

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

    public Object getToken_code() {
        return token_code;
    }

    public void setToken_code(Object token_code) {
        this.token_code = token_code;
    }

    public Object getDetails() {
        return details;
    }

    public void setDetails(Object details) {
        this.details = details;
    }

    public String getClient_id() {
        return client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public String getId_kind_gb() {
        return id_kind_gb;
    }

    public void setId_kind_gb(String id_kind_gb) {
        this.id_kind_gb = id_kind_gb;
    }

    public String getId_no() {
        return id_no;
    }

    public void setId_no(String id_no) {
        this.id_no = id_no;
    }

    public String getCust_type() {
        return cust_type;
    }

    public void setCust_type(String cust_type) {
        this.cust_type = cust_type;
    }

    public String getPwd_errors() {
        return pwd_errors;
    }

    public void setPwd_errors(String pwd_errors) {
        this.pwd_errors = pwd_errors;
    }

    public String getNet_loginnum() {
        return net_loginnum;
    }

    public void setNet_loginnum(String net_loginnum) {
        this.net_loginnum = net_loginnum;
    }

    public String getLast_passwddate() {
        return last_passwddate;
    }

    public void setLast_passwddate(String last_passwddate) {
        this.last_passwddate = last_passwddate;
    }

    public String getCapital_mode() {
        return capital_mode;
    }

    public void setCapital_mode(String capital_mode) {
        this.capital_mode = capital_mode;
    }

    public String getRule_code() {
        return rule_code;
    }

    public void setRule_code(String rule_code) {
        this.rule_code = rule_code;
    }

    public String getActive_state() {
        return active_state;
    }

    public void setActive_state(String active_state) {
        this.active_state = active_state;
    }
}
