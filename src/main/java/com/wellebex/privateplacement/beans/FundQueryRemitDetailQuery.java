/*
 * Holds a paged query for remittance details: a result code and message, two untyped values, count
 * fields and a list of detail rows. Each row keeps account, amount, fund and capital-flow values
 * as strings. Only one row method computes anything: getCapital_stateText, which turns the stored
 * capital_state code into display text on each call.
 */
package com.wellebex.privateplacement.beans;

import java.util.List;

public class FundQueryRemitDetailQuery {
    private String code;
    private String message;
    /**
     * Typed Object, so callers must check the runtime type before casting it.
     */
    private Object token_code;
    private Object details;
    /**
     * Both counts are text. Any paging arithmetic must parse them first, and a null count fails at
     * that parse.
     */
    private String total_count;
    private String rowcount;
    /**
     * Null until set; the setter keeps the caller's list reference, so later changes to that list
     * show through the getter.
     */
    private List<RemitDetailQuerysBean> remitDetailQuerys;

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

    public List<RemitDetailQuerysBean> getRemitDetailQuerys() {
        return remitDetailQuerys;
    }

    public void setRemitDetailQuerys(List<RemitDetailQuerysBean> remitDetailQuerys) {
        this.remitDetailQuerys = remitDetailQuerys;
    }

    /**
     * One remittance detail row. Each field is a String that is stored and returned unchanged,
     * except capital_state, which also feeds the derived text below.
     */
    public static class RemitDetailQuerysBean {

        private String trade_acco;
        private String apply_date;
        private String fund_busin_code;
        private String busin_board_type;
        /**
         * The balance fields are separate strings. The bean never checks how they relate, for
         * example that a frozen amount stays within the balance.
         */
        private String balance;
        private String request_frozen_balance;
        private String frozen_balance;
        private String netno;
        private String money_type;
        private String fund_code;  //基金代码
        private String share_type;//份额类型
        private String allot_no;  //申办编号
        private String confirm_id;        //确认编号
        private String capital_serial;	//资金流水号
        private String capital_state;	//资金状态
        private String bank_account;	//银行账号
        private String bank_account_name;  //银行户名

        /**
         * Declared apart from the other fields but handled the same way, through its own getter
         * and setter.
         */
        private String ta_acco;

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

        public String getApply_date() {
            return apply_date;
        }

        public void setApply_date(String apply_date) {
            this.apply_date = apply_date;
        }

        public String getFund_busin_code() {
            return fund_busin_code;
        }

        public void setFund_busin_code(String fund_busin_code) {
            this.fund_busin_code = fund_busin_code;
        }

        public String getBusin_board_type() {
            return busin_board_type;
        }

        public void setBusin_board_type(String busin_board_type) {
            this.busin_board_type = busin_board_type;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getRequest_frozen_balance() {
            return request_frozen_balance;
        }

        public void setRequest_frozen_balance(String request_frozen_balance) {
            this.request_frozen_balance = request_frozen_balance;
        }

        public String getFrozen_balance() {
            return frozen_balance;
        }

        public void setFrozen_balance(String frozen_balance) {
            this.frozen_balance = frozen_balance;
        }

        public String getNetno() {
            return netno;
        }

        public void setNetno(String netno) {
            this.netno = netno;
        }

        public String getMoney_type() {
            return money_type;
        }

        public void setMoney_type(String money_type) {
            this.money_type = money_type;
        }

        public String getFund_code() {
            return fund_code;
        }

        public void setFund_code(String fund_code) {
            this.fund_code = fund_code;
        }

        public String getShare_type() {
            return share_type;
        }

        public void setShare_type(String share_type) {
            this.share_type = share_type;
        }

        public String getAllot_no() {
            return allot_no;
        }

        public void setAllot_no(String allot_no) {
            this.allot_no = allot_no;
        }

        public String getConfirm_id() {
            return confirm_id;
        }

        public void setConfirm_id(String confirm_id) {
            this.confirm_id = confirm_id;
        }

        public String getCapital_serial() {
            return capital_serial;
        }

        public void setCapital_serial(String capital_serial) {
            this.capital_serial = capital_serial;
        }

        public String getCapital_state() {
            return capital_state;
        }

        public void setCapital_state(String capital_state) {
            this.capital_state = capital_state;
        }

        /**
         * Has no backing field and no setter; the text is rebuilt from capital_state on every
         * call. For example, capital_state "5" matches case "5" and returns that label, while "10"
         * matches no case and returns the empty string.
         */
        public String getCapital_stateText() {
            String capital_stateText = "";
            // a missing state has no text, like an unknown one
            if (capital_state == null) {
                return capital_stateText;
            }
            // Switching on a null String throws NullPointerException, so the null test above must
            // stay before this line. Cases match with String.equals, so "01" or " 1" find no case.
            switch (capital_state) {
                case "0":
                    capital_stateText = "未到账";
                    break;
                case "1":
                    capital_stateText = "已到账";
                    break;
                case "2":
                    capital_stateText = "款未划出";
                    break;
                case "3":
                    capital_stateText = "款已划出";
                    break;
                case "4":
                    capital_stateText = "划出成功";
                    break;
                case "5":
                    capital_stateText = "划出失败";
                    break;
                case "6":
                    capital_stateText = "划出失败且冲正成功";
                    break;
                case "7":
                    capital_stateText = "划出失败且冲正失败";
                    break;
                case "8":
                    capital_stateText = "已退回重划";
                    break;
                case "9":
                    capital_stateText = "划出失败已销户";
                    break;
            }
            // A value with no matching case keeps the empty string set at the start, so the result
            // is never null.
            return capital_stateText;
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
    }
}
