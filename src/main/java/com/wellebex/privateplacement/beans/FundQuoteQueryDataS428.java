/*
 * Holds a paged balance query: a result code and message, two untyped values, count fields and a
 * list of balance rows. Each row keeps fund, account and amount values as strings with plain
 * accessors. The field layout matches FundQuoteQueryData, but the row type here is
 * FundMarketInfoQuerys.
 */
package com.wellebex.privateplacement.beans;

import java.util.List;

public class FundQuoteQueryDataS428 {
    private String code;
    private String message;
    /**
     * Typed Object, so callers must test the runtime type before casting.
     */
    private Object token_code;
    private Object details;
    /**
     * Both counts are text and must be parsed before any paging arithmetic; a null value fails at
     * that parse.
     */
    private String total_count;
    private String rowcount;
    /**
     * Null until set, and reached only through getRemittanceBalanceQuerys and
     * setRemittanceBalanceQuerys, so a property named after this field finds no accessor.
     */
    private List<FundMarketInfoQuerys> fundMarketInfoQuerys;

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

    public String getTotal_count() {
        return total_count;
    }

    public void setTotal_count(String total_count) {
        this.total_count = total_count;
    }

    public String getRowcount() {
        return rowcount;
    }

    public void setRowcount(String rowcount) {
        this.rowcount = rowcount;
    }

    public List<FundMarketInfoQuerys> getRemittanceBalanceQuerys() {
        return fundMarketInfoQuerys;
    }

    /**
     * Stores the given list reference rather than a copy, so the caller and this object share one
     * list.
     */
    public void setRemittanceBalanceQuerys(List<FundMarketInfoQuerys> fundMarketInfoQuerys) {
        this.fundMarketInfoQuerys = fundMarketInfoQuerys;
    }

    /**
     * One balance row. Every value stays a String, stored and returned unchanged, so parsing and
     * checking are left to the caller.
     */
    public static class FundMarketInfoQuerys {

        private String fund_code;  //基金代码
        private String trade_acco;		//交易账号
        private String fund_acco;		//基金账号
        /**
         * These amounts are separate strings with no relation enforced between them; any
         * arithmetic must parse them first, for example with BigDecimal.
         */
        private String current_balance;
        private String usable_balance;
        private String money_type;
        private String private_bala;
        private String capital_bala;
        /**
         * Kept as text with no format check, so ordering dates by string comparison works only if
         * every value uses one fixed-width layout.
         */
        private String bala_date;
        private String desirable_bala;
        private String remit_bala;
        private String remit_valid_balance;

        public String getFund_code() {
            return fund_code;
        }

        public void setFund_code(String fund_code) {
            this.fund_code = fund_code;
        }

        public void setFund_codeo(String trade_acco) {
            this.trade_acco = trade_acco;
        }

        public String getTrade_acco() {
            return trade_acco;
        }

        public void setTrade_acco(String trade_acco) {
            this.trade_acco = trade_acco;
        }

        public String getFund_acco() {
            return fund_acco;
        }

        public void setFund_acco(String fund_acco) {
            this.fund_acco = fund_acco;
        }

        public String getCurrent_balance() {
            return current_balance;
        }

        public void setCurrent_balance(String current_balance) {
            this.current_balance = current_balance;
        }

        public String getUsable_balance() {
            return usable_balance;
        }

        public void setUsable_balance(String usable_balance) {
            this.usable_balance = usable_balance;
        }

        public String getMoney_type() {
            return money_type;
        }

        public void setMoney_type(String money_type) {
            this.money_type = money_type;
        }

        public String getPrivate_bala() {
            return private_bala;
        }

        public void setPrivate_bala(String private_bala) {
            this.private_bala = private_bala;
        }

        public String getCapital_bala() {
            return capital_bala;
        }

        public void setCapital_bala(String capital_bala) {
            this.capital_bala = capital_bala;
        }

        public String getBala_date() {
            return bala_date;
        }

        public void setBala_date(String bala_date) {
            this.bala_date = bala_date;
        }

        public String getDesirable_bala() {
            return desirable_bala;
        }

        public void setDesirable_bala(String desirable_bala) {
            this.desirable_bala = desirable_bala;
        }

        public String getRemit_bala() {
            return remit_bala;
        }

        public void setRemit_bala(String remit_bala) {
            this.remit_bala = remit_bala;
        }

        public String getRemit_valid_balance() {
            return remit_valid_balance;
        }

        public void setRemit_valid_balance(String remit_valid_balance) {
            this.remit_valid_balance = remit_valid_balance;
        }
    }
}
