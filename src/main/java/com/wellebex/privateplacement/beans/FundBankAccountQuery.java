/*
 * Holds the result of a bank-account lookup: a status envelope (code, message, token_code,
 * details), two count strings, and a list of BankAccountQuerysBean rows, one per account record.
 * Nothing here parses or checks values. Whatever fills the object sets each field through its
 * setter or by field name, and readers get back exactly what was stored, or null for anything
 * never set. The outer object and its rows share nothing except the list reference held in
 * bankAccountQuerys.
 */
package com.wellebex.privateplacement.beans;

import java.util.List;

public class FundBankAccountQuery {

    /**
     * code and message stay as raw text, and nothing here interprets code, so any success test
     * lives with the caller and must use String.equals rather than ==.
     */
    private String code;
    private String message;
    /**
     * token_code and details are typed Object, so they hold whatever value was assigned; a caller
     * expecting a String or a map must check the runtime type with instanceof before casting, or a
     * ClassCastException follows.
     */
    private Object token_code;
    private Object details;
    /**
     * Both counts are Strings, not numbers, so arithmetic needs parsing, e.g.
     * Integer.parseInt("25") gives 25; the caller must also handle null when a count was never
     * set, and NumberFormatException for text such as an empty string.
     */
    private String total_count;
    private String rowcount;
    /**
     * Null until set; an empty list and a null list are different states, so a loop over
     * getBankAccountQuerys() needs a null check first.
     */
    private List<BankAccountQuerysBean> bankAccountQuerys;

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

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through the
     * returned reference changes this object's contents.
     */
    public List<BankAccountQuerysBean> getBankAccountQuerys() {
        return bankAccountQuerys;
    }

    /**
     * Keeps the caller's list reference as given, so later changes the caller makes to that list
     * show up here too.
     */
    public void setBankAccountQuerys(List<BankAccountQuerysBean> bankAccountQuerys) {
        this.bankAccountQuerys = bankAccountQuerys;
    }

    /**
     * One account row. It is declared static, so an instance can be created on its own without an
     * enclosing FundBankAccountQuery.
     */
    public static class BankAccountQuerysBean {

        /**
         * Every row field except cap_acco_status is a String, so codes and numbers keep their
         * exact text, e.g. "0012" stays "0012" where an int would become 12.
         */
        private String branch_bank_no;
        private String user_type;
        private String open_city_no;
        private String open_province_code;
        private String bank_account_name;
        private String trade_acco;
        private String bank_open_id_no;
        private String bank_account;
        private String capital_mode;
        /**
         * The is_ fields are text, not booleans; a check must compare the string value, and null
         * means the flag was never set rather than false.
         */
        private String is_come_account;
        private String remit_protocol_id;
        private String ta_acco;
        private String detail_fund_way;
        private String bank_no;
        private String bank_name;
        private String fund_interface_type;
        private String trade_source;
        private String mobile_tel;
        private String netno;
        private String is_net_modify_bankacco;
        private String is_back_account;
        private String bank_open_id_kind_gb;
        private String invest_acco;
        private String trade_acco_status;
        private String bank_account_name_long;
        /**
         * The field block above is not the full list: cap_acco_status is declared further down,
         * among the accessors.
         */
        private String cd_card;

        /**
         * The accessors come in pairs but not in field order; each getter returns its field
         * untouched and each setter overwrites it with no trimming or checks.
         */
        public String getOpen_city_no() {
            return open_city_no;
        }

        public void setOpen_city_no(String open_city_no) {
            this.open_city_no = open_city_no;
        }

        public String getOpen_province_code() {
            return open_province_code;
        }

        public void setOpen_province_code(String open_province_code) {
            this.open_province_code = open_province_code;
        }

        public String getTrade_acco() {
            return trade_acco;
        }

        public void setTrade_acco(String trade_acco) {
            this.trade_acco = trade_acco;
        }

        public String getTa_acco() {
            return ta_acco;
        }

        public void setTa_acco(String ta_acco) {
            this.ta_acco = ta_acco;
        }

        public String getBank_no() {
            return bank_no;
        }

        public void setBank_no(String bank_no) {
            this.bank_no = bank_no;
        }

        public String getBank_account() {
            return bank_account;
        }

        public void setBank_account(String bank_account) {
            this.bank_account = bank_account;
        }

        public String getBank_account_name() {
            return bank_account_name;
        }

        public void setBank_account_name(String bank_account_name) {
            this.bank_account_name = bank_account_name;
        }

        public String getBank_open_id_kind_gb() {
            return bank_open_id_kind_gb;
        }

        public void setBank_open_id_kind_gb(String bank_open_id_kind_gb) {
            this.bank_open_id_kind_gb = bank_open_id_kind_gb;
        }

        public String getBank_open_id_no() {
            return bank_open_id_no;
        }

        public void setBank_open_id_no(String bank_open_id_no) {
            this.bank_open_id_no = bank_open_id_no;
        }

        public String getCapital_mode() {
            return capital_mode;
        }

        public void setCapital_mode(String capital_mode) {
            this.capital_mode = capital_mode;
        }

        public String getDetail_fund_way() {
            return detail_fund_way;
        }

        public void setDetail_fund_way(String detail_fund_way) {
            this.detail_fund_way = detail_fund_way;
        }

        public String getCd_card() {
            return cd_card;
        }

        public void setCd_card(String cd_card) {
            this.cd_card = cd_card;
        }

        public String getIs_net_modify_bankacco() {
            return is_net_modify_bankacco;
        }

        public void setIs_net_modify_bankacco(String is_net_modify_bankacco) {
            this.is_net_modify_bankacco = is_net_modify_bankacco;
        }

        public String getFund_interface_type() {
            return fund_interface_type;
        }

        public void setFund_interface_type(String fund_interface_type) {
            this.fund_interface_type = fund_interface_type;
        }

        public String getIs_come_account() {
            return is_come_account;
        }

        public void setIs_come_account(String is_come_account) {
            this.is_come_account = is_come_account;
        }

        public String getIs_back_account() {
            return is_back_account;
        }

        public void setIs_back_account(String is_back_account) {
            this.is_back_account = is_back_account;
        }

        public String getBranch_bank_no() {
            return branch_bank_no;
        }

        public void setBranch_bank_no(String branch_bank_no) {
            this.branch_bank_no = branch_bank_no;
        }

        public String getBank_name() {
            return bank_name;
        }

        public void setBank_name(String bank_name) {
            this.bank_name = bank_name;
        }

        public String getRemit_protocol_id() {
            return remit_protocol_id;
        }

        public void setRemit_protocol_id(String remit_protocol_id) {
            this.remit_protocol_id = remit_protocol_id;
        }

        public String getTrade_acco_status() {
            return trade_acco_status;
        }

        public void setTrade_acco_status(String trade_acco_status) {
            this.trade_acco_status = trade_acco_status;
        }

        public String getNetno() {
            return netno;
        }

        public void setNetno(String netno) {
            this.netno = netno;
        }

        public String getUser_type() {
            return user_type;
        }

        public void setUser_type(String user_type) {
            this.user_type = user_type;
        }

        public String getTrade_source() {
            return trade_source;
        }

        public void setTrade_source(String trade_source) {
            this.trade_source = trade_source;
        }

        public String getInvest_acco() {
            return invest_acco;
        }

        public void setInvest_acco(String invest_acco) {
            this.invest_acco = invest_acco;
        }

        /**
         * Unlike the other row fields it is typed Object, so it holds whatever type was assigned;
         * read it with an instanceof check before casting.
         */
        private Object cap_acco_status;

        public Object getCap_acco_status() {
            return cap_acco_status;
        }

        public void setCap_acco_status(Object cap_acco_status) {
            this.cap_acco_status = cap_acco_status;
        }

        public String getBank_account_name_long() {
            return bank_account_name_long;
        }

        public void setBank_account_name_long(String bank_account_name_long) {
            this.bank_account_name_long = bank_account_name_long;
        }

        public String getMobile_tel() {
            return mobile_tel;
        }

        public void setMobile_tel(String mobile_tel) {
            this.mobile_tel = mobile_tel;
        }
    }
}
