/*
 * Carries the reply to a bonus-modification request: the same code/message/token_code/details
 * status envelope used by FundBankAccountQuery, plus result fields such as allot_no, amounts and
 * dates. Every value is stored as given through plain accessors, and nothing is parsed or checked.
 */
package com.wellebex.privateplacement.beans;

public class FundModifyBonus {

    private String allot_no;
    /**
     * balance and remain_balance are Strings, so their exact text survives; for arithmetic,
     * convert with new BigDecimal(balance), which keeps "1000.50" exact where a double might not,
     * and guard against null or non-numeric text.
     */
    private String balance;
    /**
     * All date and time fields are plain text with no enforced format, so comparing two of them as
     * strings orders them correctly only when both use the same zero-padded layout.
     */
    private String clear_date;
    private String apply_time;
    private String apply_date;
    private String expect_confirm_date;
    private String share_available_date;
    private String remain_balance;
    private String code;
    private String message;
    /**
     * Object-typed, so its runtime type depends on what was assigned; check with instanceof before
     * casting.
     */
    private Object token_code;
    private Object details;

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

    public String getAllot_no() {
        return allot_no;
    }

    public void setAllot_no(String allot_no) {
        this.allot_no = allot_no;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getClear_date() {
        return clear_date;
    }

    public void setClear_date(String clear_date) {
        this.clear_date = clear_date;
    }

    public String getApply_time() {
        return apply_time;
    }

    public void setApply_time(String apply_time) {
        this.apply_time = apply_time;
    }

    public String getApply_date() {
        return apply_date;
    }

    public void setApply_date(String apply_date) {
        this.apply_date = apply_date;
    }

    public String getExpect_confirm_date() {
        return expect_confirm_date;
    }

    public void setExpect_confirm_date(String expect_confirm_date) {
        this.expect_confirm_date = expect_confirm_date;
    }

    public String getShare_available_date() {
        return share_available_date;
    }

    public void setShare_available_date(String share_available_date) {
        this.share_available_date = share_available_date;
    }

    public String getRemain_balance() {
        return remain_balance;
    }

    public void setRemain_balance(String remain_balance) {
        this.remain_balance = remain_balance;
    }
}
