/*
 * Wraps a TradePacket with function id 10300. Eight setters fill filter columns such as
 * assess_level, money_type, prod_code, position_str and request_num, each adding its column and
 * creating the single row on first use. The many getters read product attribute columns back from
 * dataset, returning "" when it is null. Some columns, such as assess_level, money_type,
 * position_str, prod_code and prodta_no, have both a setter and a getter, so a read after a write
 * on the same packet uses the same column name.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_bank;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class FinanceBankCodeQuery extends TradePacket{
	/**
	 * The constructors repeat 10300 as a literal rather than using this constant, so both places
	 * must change together.
	 */
	public static final int FUNCTION_ID = 10300;

	public FinanceBankCodeQuery(byte[] body){
		super(body);
		// Placed after super(body) so that 10300 is the final function id on a packet parsed
		// from bytes.
		setFunctionId(10300);
	}

	/**
	 * Passes 10300 to TradePacket's int constructor; the setters below write nothing until dataset
	 * is non-null.
	 */
	public FinanceBankCodeQuery(){
		super(10300);
	}

	// 风险评估级别
	public void setAssessLevel(String s){
		// With dataset null the value is silently dropped and no exception is raised.
		if (dataset != null){
			dataset.addColumn("assess_level");
			// Checking the count before appending keeps one row: on an empty dataset the first
			// setter appends it, and later setters find getRowCount() at 1 and add none.
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("assess_level", s);
		}
	}

	/**
	 * The value is stored as one string under en_prodrisk_level; this setter neither splits nor
	 * checks it.
	 */
	public void setEnProdriskLevel(String s){
		if (dataset != null){
			dataset.addColumn("en_prodrisk_level");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("en_prodrisk_level", s);
		}

	}

	public void setEnProdStatus(String s){
		if (dataset != null){
			dataset.addColumn("en_prod_status");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("en_prod_status", s);
		}

	}

	public void setMoneyType(String s){
		if (dataset != null){
			dataset.addColumn("money_type");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("money_type", s);
		}

	}

	/**
	 * Writes position_str, which getPositionStr also reads, so the same column name serves both
	 * directions.
	 */
	public void setPositionStr(String s){
		if (dataset != null){
			dataset.addColumn("position_str");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("position_str", s);
		}

	}

	public void setProdCode(String s){
		if (dataset != null){
			dataset.addColumn("prod_code");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("prod_code", s);
		}
	}

	public void setProdtaNo(String s){
		if (dataset != null){
			dataset.addColumn("prodta_no");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("prodta_no", s);
		}
	}

	/**
	 * The count is passed as a String, not a number, so no range check happens here.
	 */
	public void setRequestNum(String s){
		if (dataset != null){
			dataset.addColumn("request_num");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("request_num", s);
		}
	}

	/**
	 * Like every getter here, returns "" only when dataset is null; otherwise the result is
	 * whatever getString gives for the column.
	 */
	public String getAllotLimitshare(){
		if (dataset != null)
			return dataset.getString("allot_limitshare");
		else
			return "";
	}

	/**
	 * Reads allot_limitshare2, a separate column from allot_limitshare; the two getters never
	 * combine values.
	 */
	public String getAllotLimitshare2(){
		if (dataset != null)
			return dataset.getString("allot_limitshare2");
		else
			return "";
	}

	public String getAssessLevel(){
		if (dataset != null)
			return dataset.getString("assess_level");
		else
			return "";
	}

	public String getEcontractContent(){
		if (dataset != null)
			return dataset.getString("econtract_content");
		else
			return "";
	}

	public String getEcontractFlag(){
		if (dataset != null)
			return dataset.getString("econtract_flag");
		else
			return "";
	}

	public String getInvestType(){
		if (dataset != null)
			return dataset.getString("invest_type");
		else
			return "";
	}

	/**
	 * Dates come back as strings exactly as stored in the column; no date parsing is done.
	 */
	public String getIpoBeginDate(){
		if (dataset != null)
			return dataset.getString("ipo_begin_date");
		else
			return "";
	}

	public String getIpoEndDate(){
		if (dataset != null)
			return dataset.getString("ipo_end_date");
		else
			return "";
	}

	/**
	 * Prices and ratios such as issue_price and max_allotratio are also returned as strings, so
	 * callers convert them.
	 */
	public String getIssuePrice(){
		if (dataset != null)
			return dataset.getString("issue_price");
		else
			return "";
	}

	public String getMaxAllotratio(){
		if (dataset != null)
			return dataset.getString("max_allotratio");
		else
			return "";
	}

	public String getMaxPdshare(){
		if (dataset != null)
			return dataset.getString("max_pdshare");
		else
			return "";
	}

	public String getMaxSubscribeNum(){
		if (dataset != null)
			return dataset.getString("max_subscribe_num");
		else
			return "";
	}

	public String getMinShare(){
		if (dataset != null)
			return dataset.getString("min_share");
		else
			return "";
	}

	/**
	 * min_share2, like the other getters ending in 2, reads its own column and does not fall back
	 * to the one without the suffix.
	 */
	public String getMinShare2(){
		if (dataset != null)
			return dataset.getString("min_share2");
		else
			return "";
	}

	public String getMinsize(){
		if (dataset != null)
			return dataset.getString("minsize");
		else
			return "";
	}

	/**
	 * money_type also has a setter; reading it after setMoneyType uses the same column name.
	 */
	public String getMoneyType(){
		if (dataset != null)
			return dataset.getString("money_type");
		else
			return "";
	}

	public String getNav(){
		if (dataset != null)
			return dataset.getString("nav");
		else
			return "";
	}

	public String getOpenShare(){
		if (dataset != null)
			return dataset.getString("open_share");
		else
			return "";
	}

	public String getOrgAppendBalance(){
		if (dataset != null)
			return dataset.getString("org_append_balance");
		else
			return "";
	}

	public String getOrgAppendBalance2(){
		if (dataset != null)
			return dataset.getString("org_append_balance2");
		else
			return "";
	}

	public String getOrgLowlimitBalance(){
		if (dataset != null)
			return dataset.getString("org_lowlimit_balance");
		else
			return "";
	}

	public String getOrgLowlimitBalance2(){
		if (dataset != null)
			return dataset.getString("org_lowlimit_balance2");
		else
			return "";
	}

	public String getParValue(){
		if (dataset != null)
			return dataset.getString("par_value");
		else
			return "";
	}

	/**
	 * Reads the same column name that setPositionStr writes.
	 */
	public String getPositionStr(){
		if (dataset != null)
			return dataset.getString("position_str");
		else
			return "";
	}

	public String getProdaliasName(){
		if (dataset != null)
			return dataset.getString("prodalias_name");
		else
			return "";
	}

	public String getProdBeginDate(){
		if (dataset != null)
			return dataset.getString("prod_begin_date");
		else
			return "";
	}

	/**
	 * prod_code is both a setter input and a getter output on this packet.
	 */
	public String getProdCode(){
		if (dataset != null)
			return dataset.getString("prod_code");
		else
			return "";
	}

	public String getProdcompanyName(){
		if (dataset != null)
			return dataset.getString("prodcompany_name");
		else
			return "";
	}

	public String getProdEndDate(){
		if (dataset != null)
			return dataset.getString("prod_end_date");
		else
			return "";
	}

	public String getProdManager(){
		if (dataset != null)
			return dataset.getString("prod_manager");
		else
			return "";
	}

	public String getProdMaxBala(){
		if (dataset != null)
			return dataset.getString("prod_max_bala");
		else
			return "";
	}

	public String getProdMinBala(){
		if (dataset != null)
			return dataset.getString("prod_min_bala");
		else
			return "";
	}

	public String getProdName(){
		if (dataset != null)
			return dataset.getString("prod_name");
		else
			return "";
	}

	public String getProdpreRatio(){
		if (dataset != null)
			return dataset.getString("prodpre_ratio");
		else
			return "";
	}

	public String getProdriskLevel(){
		if (dataset != null)
			return dataset.getString("prodrisk_level");
		else
			return "";
	}

	public String getProdspellCode(){
		if (dataset != null)
			return dataset.getString("prodspell_code");
		else
			return "";
	}

	public String getProdSponsor(){
		if (dataset != null)
			return dataset.getString("prod_sponsor");
		else
			return "";
	}

	public String getProdStatus(){
		if (dataset != null)
			return dataset.getString("prod_status");
		else
			return "";
	}

	public String getProdsubRate(){
		if (dataset != null)
			return dataset.getString("prodsub_rate");
		else
			return "";
	}

	/**
	 * Reads prodta_no, the column setProdtaNo writes.
	 */
	public String getProdtaNo(){
		if (dataset != null)
			return dataset.getString("prodta_no");
		else
			return "";
	}

	public String getProdTerm(){
		if (dataset != null)
			return dataset.getString("prod_term");
		else
			return "";
	}

	public String getProdTrustee(){
		if (dataset != null)
			return dataset.getString("prod_trustee");
		else
			return "";
	}

	public String getPromBeginDate(){
		if (dataset != null)
			return dataset.getString("prom_begin_date");
		else
			return "";
	}

	public String getPromEndDate(){
		if (dataset != null)
			return dataset.getString("prom_end_date");
		else
			return "";
	}

	public String getPromfareRate(){
		if (dataset != null)
			return dataset.getString("promfare_rate");
		else
			return "";
	}

	public String getPromScale(){
		if (dataset != null)
			return dataset.getString("prom_scale");
		else
			return "";
	}

	public String getRedemptionUnit(){
		if (dataset != null)
			return dataset.getString("redemption_unit");
		else
			return "";
	}

	/**
	 * All getters follow the same null check, so adding a field means one column name in a copy of
	 * this pattern.
	 */
	public String getTrusteeBank(){
		if (dataset != null)
			return dataset.getString("trustee_bank");
		else
			return "";
	}
}
