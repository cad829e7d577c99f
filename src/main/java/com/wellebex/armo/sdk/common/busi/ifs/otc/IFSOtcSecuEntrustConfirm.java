/*
 * Carries function number 834022 over IFSTradePacket's dataset field and mostly reads result
 * columns. These include prices (cost_price, down_price, up_price, last_price), amounts and
 * balances, error_no and error_info, and product details. Setters exist only for client_id,
 * fund_account, op_entrust_way, prod_code, prod_prop, prodta_no and secum_account. Of these,
 * fund_account, prod_code, prodta_no and secum_account can also be read back through getters on
 * the same column. When dataset is null, each getter returns "" and each setter skips its write.
 */
package com.wellebex.armo.sdk.common.busi.ifs.otc;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

//  场外_委托查询确认
public class IFSOtcSecuEntrustConfirm extends IFSTradePacket{

	public final static int FUNCTION_ID = 834022 ;

	public IFSOtcSecuEntrustConfirm(byte[] inBuf) {
		super(inBuf);
		// Applied after the parent constructor, so an instance built from a buffer carries 834022.
		this.setFunctionId(FUNCTION_ID);
	}

	public IFSOtcSecuEntrustConfirm() {
		super(FUNCTION_ID);
	}

	/**
	 * 分支机构代码
	 */
	public String getBranchNo() {
		if(dataset != null){
			return dataset.getString("branch_no");
		}
		return "";
	}

	/**
	 * 成本价
	 */
	public String getCostPrice() {
		if(dataset != null){
			return dataset.getString("cost_price");
		}
		return "";
	}

	/**
	 * 跌停价
	 */
	public String getDownPrice() {
		if(dataset != null){
			return dataset.getString("down_price");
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
			// The first setter called on an empty dataset appends the single row. Each later
			// setter, including this one, adds only its column and value to that row.
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("client_id",client_id);
		}
	}

	/**
	 * 买入股票可转让数量
	 */
	public String getEnableAmount() {
		if(dataset != null){
			return dataset.getString("enable_amount");
		}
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
	 * 错误值
	 */
	@Override
	public String getErrorInfo() {
		// Overrides the parent's getErrorInfo so the text comes from the error_info column of this
		// dataset. With a null dataset it returns "" and does not fall back to the parent's
		// version.
		if(dataset != null){
			return dataset.getString("error_info");
		}
		return "";
	}

	/**
	 * 错误号
	 */
	public String getErrorNo() {
		// Returns the error number from error_no as a String, without parsing it; an empty result
		// can mean either no dataset or an empty column.
		if(dataset != null){
			return dataset.getString("error_no");
		}
		return "";
	}

	/**
	 * 基金账号
	 */
	@Override
	public String getFundAccount() {
		// Overrides the parent's getter to read fund_account from this dataset, the column that
		// setFundAccount fills.
		if(dataset != null){
			return dataset.getString("fund_account");
		}
		return "";
	}

	/**
	 * 基金账号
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
	 * 手标志
	 */
	public String getHandFlag() {
		if(dataset != null){
			return dataset.getString("hand_flag");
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
	 * 最高申购额
	 */
	public String getHighAmount() {
		if(dataset != null){
			return dataset.getString("high_amount");
		}
		return "";
	}

	/**
	 * 最近成交价
	 */
	public String getLastPrice() {
		if(dataset != null){
			return dataset.getString("last_price");
		}
		return "";
	}

	/**
	 * 最低申购额
	 */
	public String getLowAmount() {
		if(dataset != null){
			return dataset.getString("low_amount");
		}
		return "";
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

	/**
	 * 证券账户
	 */
	public String getSecumAccount() {
		if(dataset != null){
			return dataset.getString("secum_account");
		}
		return "";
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
	 * 股息
	 */
	public String getStockInterest() {
		if(dataset != null){
			return dataset.getString("stock_interest");
		}
		return "";
	}

	/**
	 * 可转让余额
	 */
	public String getTransmitAmount() {
		// Reads transmit_amount, which is separate from the enable_amount column that
		// getEnableAmount returns.
		if(dataset != null){
			return dataset.getString("transmit_amount");
		}
		return "";
	}

	/**
	 * 涨停价
	 */
	public String getUpPrice() {
		if(dataset != null){
			return dataset.getString("up_price");
		}
		return "";
	}

}
