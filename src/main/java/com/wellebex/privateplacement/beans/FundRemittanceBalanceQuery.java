/*
 * Models a reply made of a code and a message, both strings, plus a list of balance rows. Each row
 * pairs a trade account with its current balance, both kept as text.
 */
package com.wellebex.privateplacement.beans;

import java.util.List;

/**
 * Answer of the server call of the same name, read by Gson.
 */
public class FundRemittanceBalanceQuery {
    private String code;
    private String message;
    /**
     * Null rather than empty when the key is missing, so callers should test for null before
     * iterating.
     */
    private List<RemittanceBalanceQuerysBean> remittanceBalanceQuerys;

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

    public List<RemittanceBalanceQuerysBean> getRemittanceBalanceQuerys() {
        return remittanceBalanceQuerys;
    }

    public void setRemittanceBalanceQuerys(List<RemittanceBalanceQuerysBean> remittanceBalanceQuerys) {
        this.remittanceBalanceQuerys = remittanceBalanceQuerys;
    }

    public static class RemittanceBalanceQuerysBean {
        private String trade_acco;
        /**
         * Kept as text, so no rounding happens while reading; a caller doing arithmetic must
         * convert it, and should expect an empty or non-numeric value to fail that conversion.
         */
        private String current_balance;

        public String getTrade_acco() {
            return trade_acco;
        }

        public void setTrade_acco(String trade_acco) {
            this.trade_acco = trade_acco;
        }

        public String getCurrent_balance() {
            return current_balance;
        }

        public void setCurrent_balance(String current_balance) {
            this.current_balance = current_balance;
        }

    }

}
