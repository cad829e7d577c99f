/*
 * Builds and reads the packet for function 834007, with all data kept in the dataset inherited
 * from IFSTradePacket. The setters put request values into that dataset as string columns. The
 * getters read result columns out of it by name. A setter first adds its column, then appends a
 * row if there is none, then writes the value, so the first setter call creates the single row
 * that later setters reuse. Without a dataset, setters do nothing and getters return an empty
 * string.
 */
package com.wellebex.armo.sdk.common.busi.ifs.otc;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

/**
 * Declares no fields of its own: every setter and getter works on the inherited dataset field, so
 * a value is only visible here if it went through that dataset.
 */
public class IFSOtcSecuCodeInfoQuery extends IFSTradePacket {
    /**
     * Both constructors use this id, so one edit here changes the function that every instance of
     * this packet carries.
     */
    public static final int FUNCTION_ID = 834007;

    /**
     * super(bytes) runs first and setFunctionId runs after it, so the packet ends up with
     * FUNCTION_ID whatever id the byte form left behind.
     */
    public IFSOtcSecuCodeInfoQuery(byte[] bytes) {
        super(bytes);
        setFunctionId(FUNCTION_ID);
    }


    /**
     * Hands the id to the superclass. The setters below write only when the dataset inherited from
     * that constructor is non-null.
     */
    public IFSOtcSecuCodeInfoQuery() {
        super(FUNCTION_ID);
    }

    /**
     * Each setter in this class follows these steps. addColumn comes before updateString so the
     * name exists when it is written. The row check appends only when the count is 0. For example,
     * setProdCode then setMoneyType: the first call sees 0 rows and appends one, and the second
     * sees 1 and appends none, so both values share that row.
     */
    public void setAssessLevel(String value) {
        if (this.dataset != null) {
            this.dataset.addColumn("assess_level");
            // If this check were removed, every setter would append another row, and the values
            // would spread over several rows instead of sharing one.
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            // The value goes to updateString unchanged. A null or empty argument is not checked or
            // replaced here.
            this.dataset.updateString("assess_level", value);
        }
    }

    /**
     * Overrides the inherited setter and writes client_id through this packet's dataset, using the
     * same add, ensure-row and update steps.
     */
    @Override
    public void setClientId(String value) {
        if (this.dataset != null) {
            this.dataset.addColumn("client_id");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("client_id", value);
        }
    }

    /**
     * Writes en_prodrisk_level. No getter in this class reads that column back; getProdriskLevel
     * reads the different column prodrisk_level.
     */
    public void setEnProdriskLevel(String value) {
        if (this.dataset != null) {
            this.dataset.addColumn("en_prodrisk_level");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("en_prodrisk_level", value);
        }
    }

    /**
     * Writes en_prod_status. getProdStatus reads prod_status, a separate column name, so it does
     * not return this value.
     */
    public void setEnProdStatus(String value) {
        if (this.dataset != null) {
            this.dataset.addColumn("en_prod_status");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("en_prod_status", value);
        }
    }

    /**
     * Overrides the inherited setter and routes fund_account into this dataset in the same way as
     * the other setters.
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
     * Writes money_type, which getMoneyType reads back under the same name.
     */
    public void setMoneyType(String value) {
        if (this.dataset != null) {
            this.dataset.addColumn("money_type");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("money_type", value);
        }
    }

    /**
     * Overrides the inherited setter and writes op_entrust_way with the same add, ensure-row and
     * update steps.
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
     * position_str is both written here and read by getPositionStr, so both methods depend on this
     * exact column name.
     */
    public void setPositionStr(String value) {
        if (this.dataset != null) {
            this.dataset.addColumn("position_str");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("position_str", value);
        }
    }

    public void setProdCode(String value) {
        if (this.dataset != null) {
            this.dataset.addColumn("prod_code");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("prod_code", value);
        }
    }

    /**
     * Writes prodcode_type, which getProdcodeType reads back under the same name.
     */
    public void setProdcodeType(String value) {
        if (this.dataset != null) {
            this.dataset.addColumn("prodcode_type");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("prodcode_type", value);
        }
    }

    public void setProdInternalCode(String value) {
        if (this.dataset != null) {
            this.dataset.addColumn("prod_internal_code");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("prod_internal_code", value);
        }
    }

    /**
     * prodta_no is shared with getProdtaNo. Renaming the column in one method and not the other
     * would break the read-back.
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
     * Writes request_num. This class has no getter for that column.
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
     * Each getter follows this shape: with no dataset it returns an empty string instead of
     * failing. Otherwise it returns whatever getString gives for the column name.
     */
    public String getAllotLimitshare() {
        if (this.dataset != null)
            return this.dataset.getString("allot_limitshare");
        return "";
    }

    /**
     * The column name ends in 2, so this reads a different column from getAllotLimitshare and
     * returns its own value.
     */
    public String getAllotLimitshare2() {
        if (this.dataset != null)
            return this.dataset.getString("allot_limitshare2");
        return "";
    }

    /**
     * Reads the same assess_level column that setAssessLevel writes.
     */
    public String getAssessLevel() {
        if (this.dataset != null)
            return this.dataset.getString("assess_level");
        return "";
    }

    public String getChargeType() {
        if (this.dataset != null)
            return this.dataset.getString("charge_type");
        return "";
    }

    public String getDateCount() {
        if (this.dataset != null)
            return this.dataset.getString("date_count");
        return "";
    }

    public String getInvestKind() {
        if (this.dataset != null)
            return this.dataset.getString("invest_kind");
        return "";
    }

    public String getInvestType() {
        if (this.dataset != null)
            return this.dataset.getString("invest_type");
        return "";
    }

    public String getIpoBeginDate() {
        if (this.dataset != null)
            return this.dataset.getString("ipo_begin_date");
        return "";
    }

    public String getIpoEndDate() {
        if (this.dataset != null)
            return this.dataset.getString("ipo_end_date");
        return "";
    }

    /**
     * The value comes back as text from getString. Any numeric conversion is left to the caller.
     */
    public String getIssuePrice() {
        if (this.dataset != null)
            return this.dataset.getString("issue_price");
        return "";
    }

    public String getMaxAllotratio() {
        if (this.dataset != null)
            return this.dataset.getString("max_allotratio");
        return "";
    }

    public String getMaxHolderNum() {
        if (this.dataset != null)
            return this.dataset.getString("max_holder_num");
        return "";
    }

    public String getMaxPdshare() {
        if (this.dataset != null)
            return this.dataset.getString("max_pdshare");
        return "";
    }

    public String getMaxSubscribeNum() {
        if (this.dataset != null)
            return this.dataset.getString("max_subscribe_num");
        return "";
    }

    public String getMinShare() {
        if (this.dataset != null)
            return this.dataset.getString("min_share");
        return "";
    }

    /**
     * min_share2 is a separate column from min_share, read by its own name.
     */
    public String getMinShare2() {
        if (this.dataset != null)
            return this.dataset.getString("min_share2");
        return "";
    }

    public String getMinsize() {
        if (this.dataset != null)
            return this.dataset.getString("minsize");
        return "";
    }

    /**
     * Reads money_type, the column setMoneyType writes.
     */
    public String getMoneyType() {
        if (this.dataset != null)
            return this.dataset.getString("money_type");
        return "";
    }

    /**
     * nav is returned as a String exactly as the dataset holds it, with no parsing.
     */
    public String getNav() {
        if (this.dataset != null)
            return this.dataset.getString("nav");
        return "";
    }

    public String getOpenDateNote() {
        if (this.dataset != null)
            return this.dataset.getString("open_date_note");
        return "";
    }

    public String getOpenShare() {
        if (this.dataset != null)
            return this.dataset.getString("open_share");
        return "";
    }

    public String getOrgAppendBalance() {
        if (this.dataset != null)
            return this.dataset.getString("org_append_balance");
        return "";
    }

    /**
     * org_append_balance2 is read independently of org_append_balance.
     */
    public String getOrgAppendBalance2() {
        if (this.dataset != null)
            return this.dataset.getString("org_append_balance2");
        return "";
    }

    public String getOrgLowlimitBalance() {
        if (this.dataset != null)
            return this.dataset.getString("org_lowlimit_balance");
        return "";
    }

    /**
     * org_lowlimit_balance2 is read independently of org_lowlimit_balance.
     */
    public String getOrgLowlimitBalance2() {
        if (this.dataset != null)
            return this.dataset.getString("org_lowlimit_balance2");
        return "";
    }

    public String getParValue() {
        if (this.dataset != null)
            return this.dataset.getString("par_value");
        return "";
    }

    public String getPerMyriadIncome() {
        if (this.dataset != null)
            return this.dataset.getString("per_myriad_income");
        return "";
    }

    /**
     * Reads the position_str column that setPositionStr also writes.
     */
    public String getPositionStr() {
        if (this.dataset != null)
            return this.dataset.getString("position_str");
        return "";
    }

    public String getProdaliasName() {
        if (this.dataset != null)
            return this.dataset.getString("prodalias_name");
        return "";
    }

    public String getProdBeginDate() {
        if (this.dataset != null)
            return this.dataset.getString("prod_begin_date");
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

    public String getProdcodeCtrlstr() {
        if (this.dataset != null)
            return this.dataset.getString("prodcode_ctrlstr");
        return "";
    }

    public String getProdcodeType() {
        if (this.dataset != null)
            return this.dataset.getString("prodcode_type");
        return "";
    }

    public String getProdcompanyName() {
        if (this.dataset != null)
            return this.dataset.getString("prodcompany_name");
        return "";
    }

    public String getProdEndDate() {
        if (this.dataset != null)
            return this.dataset.getString("prod_end_date");
        return "";
    }

    /**
     * Reads prod_internal_code, the same column setProdInternalCode fills.
     */
    public String getProdInternalCode() {
        if (this.dataset != null)
            return this.dataset.getString("prod_internal_code");
        return "";
    }

    public String getProdManager() {
        if (this.dataset != null)
            return this.dataset.getString("prod_manager");
        return "";
    }

    public String getProdMaxBala() {
        if (this.dataset != null)
            return this.dataset.getString("prod_max_bala");
        return "";
    }

    public String getProdMinBala() {
        if (this.dataset != null)
            return this.dataset.getString("prod_min_bala");
        return "";
    }

    public String getProdName() {
        if (this.dataset != null)
            return this.dataset.getString("prod_name");
        return "";
    }

    public String getProdOpenDate() {
        if (this.dataset != null)
            return this.dataset.getString("prod_open_date");
        return "";
    }

    public String getProdpreRatio() {
        if (this.dataset != null)
            return this.dataset.getString("prodpre_ratio");
        return "";
    }

    /**
     * Reads prodrisk_level, which is not the en_prodrisk_level column that setEnProdriskLevel
     * writes.
     */
    public String getProdriskLevel() {
        if (this.dataset != null)
            return this.dataset.getString("prodrisk_level");
        return "";
    }

    public String getProdspellCode() {
        if (this.dataset != null)
            return this.dataset.getString("prodspell_code");
        return "";
    }

    public String getProdSponsor() {
        if (this.dataset != null)
            return this.dataset.getString("prod_sponsor");
        return "";
    }

    /**
     * Reads prod_status, which is distinct from en_prod_status set above.
     */
    public String getProdStatus() {
        if (this.dataset != null)
            return this.dataset.getString("prod_status");
        return "";
    }

    public String getProdsubRate() {
        if (this.dataset != null)
            return this.dataset.getString("prodsub_rate");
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

    public String getProdTrustee() {
        if (this.dataset != null)
            return this.dataset.getString("prod_trustee");
        return "";
    }

    public String getPromBeginDate() {
        if (this.dataset != null)
            return this.dataset.getString("prom_begin_date");
        return "";
    }

    public String getPromEndDate() {
        if (this.dataset != null)
            return this.dataset.getString("prom_end_date");
        return "";
    }

    public String getPromfareRate() {
        if (this.dataset != null)
            return this.dataset.getString("promfare_rate");
        return "";
    }

    public String getPromScale() {
        if (this.dataset != null)
            return this.dataset.getString("prom_scale");
        return "";
    }

    public String getRedeemLimitshare() {
        if (this.dataset != null)
            return this.dataset.getString("redeem_limitshare");
        return "";
    }

    public String getRedemptionUnit() {
        if (this.dataset != null)
            return this.dataset.getString("redemption_unit");
        return "";
    }

    /**
     * The column's string is returned as is, with no parsing or checking here.
     */
    public String getSubRiskUrl() {
        if (this.dataset != null)
            return this.dataset.getString("sub_risk_url");
        return "";
    }

    public String getSurplusDays() {
        if (this.dataset != null)
            return this.dataset.getString("surplus_days");
        return "";
    }

    /**
     * Like every getter here, this returns an empty string only when the dataset itself is null.
     */
    public String getTrusteeBank() {
        if (this.dataset != null)
            return this.dataset.getString("trustee_bank");
        return "";
    }
}
