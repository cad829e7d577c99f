/*
 * Carries function number 834023 over IFSTradePacket's dataset field, with a clean split between
 * write-only and read-only columns. Setters fill client_id, entrust_price, fund_account,
 * op_entrust_way, prod_code, prod_prop, prodta_no and secum_account. Getters read enable_amount,
 * enable_buy_amount, high_amount and store_unit. No column here has both a getter and a setter,
 * and a null dataset makes each getter return "" and each setter do nothing.
 */
package com.wellebex.armo.sdk.common.busi.ifs.otc;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

//  场外_可申(认)购数量查询
public class IFSOtcSecuEnableBuy extends IFSTradePacket{

	public final static int FUNCTION_ID = 834023 ;

	public IFSOtcSecuEnableBuy(byte[] inBuf) {
		super(inBuf);
		// Replaces the function id after super(inBuf), so instances built from a buffer still
		// identify as 834023.
		this.setFunctionId(FUNCTION_ID);
	}

	public IFSOtcSecuEnableBuy() {
		super(FUNCTION_ID);
	}

	/**
	 * 客户代码
	 */
	@Override
	public void setClientId(String client_id ) {
		if(dataset != null){
			dataset.addColumn("client_id");
			if (dataset.getRowCount() == 0) {
				// Makes sure a row exists before updateString is called. Whichever setter is used
				// first on an empty dataset is the one that creates that row.
				dataset.appendRow();
			}
			dataset.updateString("client_id",client_id);
		}
	}

	/**
	 * 最大可委托数量
	 */
	public String getEnableAmount() {
		if(dataset != null){
			return dataset.getString("enable_amount");
		}
		return "";
	}

	/**
	 * 可委托金额
	 */
	public String getEnableBuyAmount() {
		// Reads enable_buy_amount, a separate column from the enable_amount read by
		// getEnableAmount; the two are never combined here.
		if(dataset != null){
			return dataset.getString("enable_buy_amount");
		}
		return "";
	}

	/**
	 * 认(申)购价格
	 */
	public void setEntrustPrice(String entrust_price ) {
		// The price is passed as a String, so its format (for instance "1.0000") is whatever the
		// caller supplies; nothing here validates or rounds it.
		if(dataset != null){
			dataset.addColumn("entrust_price");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("entrust_price",entrust_price);
		}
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
	 * 最高申购额
	 */
	public String getHighAmount() {
		if(dataset != null){
			return dataset.getString("high_amount");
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
	 * 产品属性
	 */
	public void setProdProp(String prod_prop ) {
		if(dataset != null){
			dataset.addColumn("prod_prop");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("prod_prop",prod_prop);
		}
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

	/**
	 * 证券账户
	 */
	public void setSecumAccount(String secum_account ) {
		if(dataset != null){
			dataset.addColumn("secum_account");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("secum_account",secum_account);
		}
	}

	/**
	 * 存量单位
	 */
	public String getStoreUnit() {
		if(dataset != null){
			return dataset.getString("store_unit");
		}
		return "";
	}

}
