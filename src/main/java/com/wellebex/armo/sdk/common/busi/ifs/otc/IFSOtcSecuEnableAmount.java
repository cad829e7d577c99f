/*
 * Carries function number 834009 over IFSTradePacket's dataset field. Setters store client_id,
 * fund_account, op_entrust_way, prod_code and prodta_no. Getters read enable_amount,
 * enable_balance, enable_quota, money_type and prod_name as strings. client_id, fund_account,
 * prod_code and prodta_no each have both a getter and a setter on the same column. When dataset is
 * null, each getter returns "" and each setter skips its write.
 */
package com.wellebex.armo.sdk.common.busi.ifs.otc;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

//  场外_申(认)购额度查询
public class IFSOtcSecuEnableAmount extends IFSTradePacket{

	public final static int FUNCTION_ID = 834009 ;

	public IFSOtcSecuEnableAmount(byte[] inBuf) {
		super(inBuf);
		// Sets the id after the parent constructor finishes, so an instance built from a buffer
		// reports 834009 whatever the parent assigned.
		this.setFunctionId(FUNCTION_ID);
	}

	public IFSOtcSecuEnableAmount() {
		super(FUNCTION_ID);
	}

	/**
	 * 客户代码
	 */
	@Override
	public String getClientId() {
		// Overrides the parent's getter to read client_id from this dataset; the matching
		// setClientId writes the same column.
		if(dataset != null){
			return dataset.getString("client_id");
		}
		return "";
	}

	/**
	 * 客户代码
	 */
	@Override
	public void setClientId(String client_id ) {
		if(dataset != null){
			dataset.addColumn("client_id");
			if (dataset.getRowCount() == 0) {
				// Only an empty dataset gets a new row, so calling several setters in any order
				// fills one shared row instead of adding one row per field.
				dataset.appendRow();
			}
			dataset.updateString("client_id",client_id);
		}
	}

	/**
	 * 可委托数量
	 */
	public String getEnableAmount() {
		if(dataset != null){
			return dataset.getString("enable_amount");
		}
		// Returns the value as text, exactly as getString gives it; any numeric conversion is left
		// to the caller.
		return "";
	}

	/**
	 * 可用金额
	 */
	public String getEnableBalance() {
		if(dataset != null){
			return dataset.getString("enable_balance");
		}
		return "";
	}

	/**
	 * 可用额度
	 */
	public String getEnableQuota() {
		if(dataset != null){
			return dataset.getString("enable_quota");
		}
		return "";
	}

	/**
	 * 基金帐号
	 */
	@Override
	public String getFundAccount() {
		if(dataset != null){
			return dataset.getString("fund_account");
		}
		return "";
	}

	/**
	 * 基金帐号
	 */
	@Override
	public void setFundAccount(String fund_account ) {
		if(dataset != null){
			dataset.addColumn("fund_account");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("fund_account",fund_account);
		}
	}

	/**
	 * 货币类型
	 */
	public String getMoneyType() {
		if(dataset != null){
			return dataset.getString("money_type");
		}
		return "";
	}

	/**
	 * 操作渠道
	 */
	@Override
	public void setOpEntrustWay(String op_entrust_way ) {
		if(dataset != null){
			dataset.addColumn("op_entrust_way");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("op_entrust_way",op_entrust_way);
		}
	}

	/**
	 * 产品代码
	 */
	public String getProdCode() {
		if(dataset != null){
			return dataset.getString("prod_code");
		}
		return "";
	}

	/**
	 * 产品代码
	 */
	public void setProdCode(String prod_code ) {
		if(dataset != null){
			dataset.addColumn("prod_code");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("prod_code",prod_code);
		}
	}

	/**
	 * 产品名称
	 */
	public String getProdName() {
		if(dataset != null){
			return dataset.getString("prod_name");
		}
		return "";
	}

	/**
	 * 场外业务对接代码
	 */
	public String getProdtaNo() {
		if(dataset != null){
			return dataset.getString("prodta_no");
		}
		return "";
	}

	/**
	 * 场外业务对接代码
	 */
	public void setProdtaNo(String prodta_no ) {
		if(dataset != null){
			dataset.addColumn("prodta_no");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("prodta_no",prodta_no);
		}
	}

}
