/*
 * Builds and reads the packet for function 834008 through the dataset inherited from
 * IFSTradePacket. The setters write request values as string columns. The first setter to run on
 * an empty dataset appends the one row that later setters reuse. The getters read result columns
 * back by name and return an empty string when there is no dataset. Several columns are both set
 * and read here: position_str, prod_code, prodta_no, prod_type_ass and straddle_type. For these,
 * the setter and getter must keep the same name.
 */
package com.wellebex.armo.sdk.common.busi.ifs.otc;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

/**
 * Keeps no state of its own: every method works through the inherited dataset field.
 */
public class IFSOtcSecuCodeTradeQuery extends IFSTradePacket {
    /**
     * Both constructors take their id from this constant.
     */
    public static final int FUNCTION_ID = 834008;

    /**
     * setFunctionId runs after super(bytes), so FUNCTION_ID replaces whatever id the byte form set
     * up.
     */
    public IFSOtcSecuCodeTradeQuery(byte[] bytes) {
        super(bytes);
        setFunctionId(FUNCTION_ID);
    }


    /**
     * Passes the id to the superclass. The setters only act if the dataset inherited from there is
     * non-null.
     */
    public IFSOtcSecuCodeTradeQuery() {
        super(FUNCTION_ID);
    }

    /**
     * Overrides the inherited setter. It adds client_id, appends a row only when the dataset has
     * none, then writes the value.
     */
    @Override
    public void setClientId(String value) {
        // If the dataset is null, the whole setter is skipped with no error, so the value is
        // silently lost.
        if (this.dataset != null) {
            this.dataset.addColumn("client_id");
            // Appending only when the row count is 0 keeps every setter on the same first row.
            // Calling setProdCode and then setRequestNum leaves exactly one row holding both
            // values.
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("client_id", value);
        }
    }

    /**
     * Overrides the inherited setter and writes fund_account with the same add, ensure-row and
     * update steps.
     */
    @Override
    public void setFundAccount(String value) {
        if (this.dataset != null) {
            this.dataset.addColumn("fund_account");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("fund_account", value);
        }
    }

    /**
     * Overrides the inherited setter and writes op_entrust_way in the same way.
     */
    @Override
    public void setOpEntrustWay(String value) {
        if (this.dataset != null) {
            this.dataset.addColumn("op_entrust_way");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("op_entrust_way", value);
        }
    }

    /**
     * Writes position_str, which getPositionStr reads back under the same name.
     */
    public void setPositionStr(String value) {
        if (this.dataset != null) {
            this.dataset.addColumn("position_str");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("position_str", value);
        }
    }

    /**
     * Writes prod_code, which getProdCode reads back.
     */
    public void setProdCode(String value) {
        if (this.dataset != null) {
            this.dataset.addColumn("prod_code");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("prod_code", value);
        }
    }

    /**
     * Writes prodta_no, which getProdtaNo reads back.
     */
    public void setProdtaNo(String value) {
        if (this.dataset != null) {
            this.dataset.addColumn("prodta_no");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("prodta_no", value);
        }
    }

    /**
     * Writes prod_type_ass, which getProdTypeAss reads under the same name.
     */
    public void setProdTypeAss(String value) {
        if (this.dataset != null) {
            this.dataset.addColumn("prod_type_ass");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            // The argument goes to updateString as given. Null or empty values are not filtered
            // here.
            this.dataset.updateString("prod_type_ass", value);
        }
    }

    /**
     * Writes request_num. No getter in this class reads that column.
     */
    public void setRequestNum(String value) {
        if (this.dataset != null) {
            this.dataset.addColumn("request_num");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("request_num", value);
        }
    }

    /**
     * Writes straddle_type, which getStraddleType reads back.
     */
    public void setStraddleType(String value) {
        if (this.dataset != null) {
            this.dataset.addColumn("straddle_type");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("straddle_type", value);
        }
    }

    /**
     * Each getter has this shape: a null dataset yields an empty string, otherwise the result of
     * getString for the column name is returned.
     */
    public String getAmountPerHand() {
        if (this.dataset != null)
            return this.dataset.getString("amount_per_hand");
        return "";
    }

    /**
     * The method name and column name differ in form: this reads appterm_day, without an
     * underscore between app and term.
     */
    public String getAppTermDay() {
        if (this.dataset != null)
            return this.dataset.getString("appterm_day");
        return "";
    }

    public String getAssetFlag() {
        if (this.dataset != null)
            return this.dataset.getString("asset_flag");
        return "";
    }

    /**
     * The price comes back as a String. Numeric parsing and scale are left to the caller.
     */
    public String getBasePrice() {
        if (this.dataset != null)
            return this.dataset.getString("base_price");
        return "";
    }

    public String getBasepriceType() {
        if (this.dataset != null)
            return this.dataset.getString("baseprice_type");
        return "";
    }

    public String getBuyClient() {
        if (this.dataset != null)
            return this.dataset.getString("buy_client");
        return "";
    }

    public String getBuyHolder() {
        if (this.dataset != null)
            return this.dataset.getString("buy_holder");
        return "";
    }

    public String getBuyUnit() {
        if (this.dataset != null)
            return this.dataset.getString("buy_unit");
        return "";
    }

    /**
     * Reads cancel_high_balance; getCancelLowBalance reads a separate column.
     */
    public String getCancelHighBalance() {
        if (this.dataset != null)
            return this.dataset.getString("cancel_high_balance");
        return "";
    }

    public String getCancelLowBalance() {
        if (this.dataset != null)
            return this.dataset.getString("cancel_low_balance");
        return "";
    }

    public String getClosePrice() {
        if (this.dataset != null)
            return this.dataset.getString("close_price");
        return "";
    }

    public String getDefaultPrice() {
        if (this.dataset != null)
            return this.dataset.getString("default_price");
        return "";
    }

    public String getDefaultpriceType() {
        if (this.dataset != null)
            return this.dataset.getString("defaultprice_type");
        return "";
    }

    /**
     * down_price and up_price are separate columns, each read by its own getter.
     */
    public String getDownPrice() {
        if (this.dataset != null)
            return this.dataset.getString("down_price");
        return "";
    }

    public String getEligRiskLevel() {
        if (this.dataset != null)
            return this.dataset.getString("elig_risk_level");
        return "";
    }

    public String getEnBranchNo() {
        if (this.dataset != null)
            return this.dataset.getString("en_branch_no");
        return "";
    }

    public String getEnEntrustWay() {
        if (this.dataset != null)
            return this.dataset.getString("en_entrust_way");
        return "";
    }

    public String getExpireYearRate() {
        if (this.dataset != null)
            return this.dataset.getString("expire_year_rate");
        return "";
    }

    /**
     * Reads fund_back_n as text, with no conversion.
     */
    public String getFundBackN() {
        if (this.dataset != null)
            return this.dataset.getString("fund_back_n");
        return "";
    }

    public String getFundDirection() {
        if (this.dataset != null)
            return this.dataset.getString("fund_direction");
        return "";
    }

    public String getFundFrozen() {
        if (this.dataset != null)
            return this.dataset.getString("fund_frozen");
        return "";
    }

    public String getFundRealBack() {
        if (this.dataset != null)
            return this.dataset.getString("fund_real_back");
        return "";
    }

    /**
     * high_amount and low_amount are distinct columns, each read by its own getter.
     */
    public String getHighAmount() {
        if (this.dataset != null)
            return this.dataset.getString("high_amount");
        return "";
    }

    public String getHighBalance() {
        if (this.dataset != null)
            return this.dataset.getString("high_balance");
        return "";
    }

    public String getHighSellAmount() {
        if (this.dataset != null)
            return this.dataset.getString("high_sell_amount");
        return "";
    }

    /**
     * Reads high_sell_balance, which is separate from high_balance.
     */
    public String getHighSellBalance() {
        if (this.dataset != null)
            return this.dataset.getString("high_sell_balance");
        return "";
    }

    public String getHoldAmount() {
        if (this.dataset != null)
            return this.dataset.getString("hold_amount");
        return "";
    }

    public String getIncometradeFlag() {
        if (this.dataset != null)
            return this.dataset.getString("incometrade_flag");
        return "";
    }

    /**
     * The value is returned as the dataset's string. No date parsing is done here.
     */
    public String getInitDate() {
        if (this.dataset != null)
            return this.dataset.getString("init_date");
        return "";
    }

    public String getIssueDate() {
        if (this.dataset != null)
            return this.dataset.getString("issue_date");
        return "";
    }

    public String getLastPrice() {
        if (this.dataset != null)
            return this.dataset.getString("last_price");
        return "";
    }

    public String getLimitpriceType() {
        if (this.dataset != null)
            return this.dataset.getString("limitprice_type");
        return "";
    }

    /**
     * limit_value_low pairs with limit_value_up, read by getLimitValueUp, and both are returned
     * unchanged.
     */
    public String getLimitValueLow() {
        if (this.dataset != null)
            return this.dataset.getString("limit_value_low");
        return "";
    }

    public String getLimitValueUp() {
        if (this.dataset != null)
            return this.dataset.getString("limit_value_up");
        return "";
    }

    public String getLowAmount() {
        if (this.dataset != null)
            return this.dataset.getString("low_amount");
        return "";
    }

    public String getLowBalance() {
        if (this.dataset != null)
            return this.dataset.getString("low_balance");
        return "";
    }

    public String getLowSellAmount() {
        if (this.dataset != null)
            return this.dataset.getString("low_sell_amount");
        return "";
    }

    /**
     * Reads low_sell_balance, which is separate from low_balance.
     */
    public String getLowSellBalance() {
        if (this.dataset != null)
            return this.dataset.getString("low_sell_balance");
        return "";
    }

    public String getMarketDate() {
        if (this.dataset != null)
            return this.dataset.getString("market_date");
        return "";
    }

    public String getMatchCode() {
        if (this.dataset != null)
            return this.dataset.getString("match_code");
        return "";
    }

    public String getMatchType() {
        if (this.dataset != null)
            return this.dataset.getString("match_type");
        return "";
    }

    public String getMinOrgfbuyBalance() {
        if (this.dataset != null)
            return this.dataset.getString("min_orgfbuy_balance");
        return "";
    }

    public String getMinPerfbuyBalance() {
        if (this.dataset != null)
            return this.dataset.getString("min_perfbuy_balance");
        return "";
    }

    public String getModifyDate() {
        if (this.dataset != null)
            return this.dataset.getString("modify_date");
        return "";
    }

    /**
     * Reads money_type. This class has no setter for that column.
     */
    public String getMoneyType() {
        if (this.dataset != null)
            return this.dataset.getString("money_type");
        return "";
    }

    public String getNetValue() {
        if (this.dataset != null)
            return this.dataset.getString("net_value");
        return "";
    }

    public String getOverdraw() {
        if (this.dataset != null)
            return this.dataset.getString("overdraw");
        return "";
    }

    public String getParValue() {
        if (this.dataset != null)
            return this.dataset.getString("par_value");
        return "";
    }

    /**
     * Reads position_str, the column setPositionStr writes.
     */
    public String getPositionStr() {
        if (this.dataset != null)
            return this.dataset.getString("position_str");
        return "";
    }

    public String getPostponeFlag() {
        if (this.dataset != null)
            return this.dataset.getString("postpone_flag");
        return "";
    }

    public String getPostponeNum() {
        if (this.dataset != null)
            return this.dataset.getString("postpone_num");
        return "";
    }

    public String getPretermYearRate() {
        if (this.dataset != null)
            return this.dataset.getString("preterm_year_rate");
        return "";
    }

    public String getPriceGrade() {
        if (this.dataset != null)
            return this.dataset.getString("price_grade");
        return "";
    }

    public String getPriceStep() {
        if (this.dataset != null)
            return this.dataset.getString("price_step");
        return "";
    }

    /**
     * Reads prod_code, the column setProdCode writes.
     */
    public String getProdCode() {
        if (this.dataset != null)
            return this.dataset.getString("prod_code");
        return "";
    }

    public String getProdcodeStatus() {
        if (this.dataset != null)
            return this.dataset.getString("prodcode_status");
        return "";
    }

    public String getProdfrozenCode() {
        if (this.dataset != null)
            return this.dataset.getString("prodfrozen_code");
        return "";
    }

    public String getProdName() {
        if (this.dataset != null)
            return this.dataset.getString("prod_name");
        return "";
    }

    public String getProdrelativeCode() {
        if (this.dataset != null)
            return this.dataset.getString("prodrelative_code");
        return "";
    }

    public String getProdspellCode() {
        if (this.dataset != null)
            return this.dataset.getString("prodspell_code");
        return "";
    }

    /**
     * Reads prodta_no, the column setProdtaNo writes.
     */
    public String getProdtaNo() {
        if (this.dataset != null)
            return this.dataset.getString("prodta_no");
        return "";
    }

    public String getProdTerm() {
        if (this.dataset != null)
            return this.dataset.getString("prod_term");
        return "";
    }

    /**
     * Reads prod_type. That is a different column from prod_type_ass, which getProdTypeAss reads.
     */
    public String getProdType() {
        if (this.dataset != null)
            return this.dataset.getString("prod_type");
        return "";
    }

    /**
     * Reads prod_type_ass, the column setProdTypeAss writes.
     */
    public String getProdTypeAss() {
        if (this.dataset != null)
            return this.dataset.getString("prod_type_ass");
        return "";
    }

    public String getReportDirection() {
        if (this.dataset != null)
            return this.dataset.getString("report_direction");
        return "";
    }

    public String getReportUnit() {
        if (this.dataset != null)
            return this.dataset.getString("report_unit");
        return "";
    }

    public String getSellClient() {
        if (this.dataset != null)
            return this.dataset.getString("sell_client");
        return "";
    }

    public String getSellHolder() {
        if (this.dataset != null)
            return this.dataset.getString("sell_holder");
        return "";
    }

    public String getSellUnit() {
        if (this.dataset != null)
            return this.dataset.getString("sell_unit");
        return "";
    }

    /**
     * stock_back_n is returned as text, in the same way as fund_back_n.
     */
    public String getStockBackN() {
        if (this.dataset != null)
            return this.dataset.getString("stock_back_n");
        return "";
    }

    public String getStockRealBack() {
        if (this.dataset != null)
            return this.dataset.getString("stock_real_back");
        return "";
    }

    public String getStoreUnit() {
        if (this.dataset != null)
            return this.dataset.getString("store_unit");
        return "";
    }

    /**
     * Reads straddle_type, the column setStraddleType writes.
     */
    public String getStraddleType() {
        if (this.dataset != null)
            return this.dataset.getString("straddle_type");
        return "";
    }

    /**
     * The name is used exactly as written, switchare_flag, and must match the result column.
     */
    public String getSwitchareFlag() {
        if (this.dataset != null)
            return this.dataset.getString("switchare_flag");
        return "";
    }

    public String getTnType() {
        if (this.dataset != null)
            return this.dataset.getString("tn_type");
        return "";
    }

    public String getTrustee() {
        if (this.dataset != null)
            return this.dataset.getString("trustee");
        return "";
    }

    /**
     * Like every getter here, this returns an empty string only when the dataset is null.
     */
    public String getUpPrice() {
        if (this.dataset != null)
            return this.dataset.getString("up_price");
        return "";
    }
}
