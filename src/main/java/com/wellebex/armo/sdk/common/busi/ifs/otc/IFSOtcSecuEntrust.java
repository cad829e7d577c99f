/*
 * Carries function number 834026 over IFSTradePacket's dataset field. Most fields are written
 * through setters: batch_no, client_id, elig_confirm_type, entrust_amount, entrust_no,
 * entrust_price, fund_account, lump_flag, op_entrust_way, prod_code, prod_prop, prodta_no,
 * prod_type and secum_account. The columns enable_balance, entrust_time, op_remark and remark are
 * only read. batch_no and entrust_no each have both a getter and a setter on one column. When
 * dataset is null, each getter returns "" and each setter skips its write.
 */
package com.wellebex.armo.sdk.common.busi.ifs.otc;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

//  场外_委托确认
public class IFSOtcSecuEntrust extends IFSTradePacket{

	public final static int FUNCTION_ID = 834026 ;

	public IFSOtcSecuEntrust(byte[] inBuf) {
		super(inBuf);
		// Set after super(inBuf), so the buffer constructor ends with 834026 as the function id.
		this.setFunctionId(FUNCTION_ID);
	}

	public IFSOtcSecuEntrust() {
		super(FUNCTION_ID);
	}

	/**
	 * 批次号
	 */
	public String getBatchNo() {
		if(dataset != null){
			return dataset.getString("batch_no");
		}
		return "";
	}

	/**
	 * 批次号
	 */
	public void setBatchNo(String batch_no ) {
		// As with every setter in this class, a null dataset makes the call a no-op with no error,
		// so a caller cannot detect that batch_no was never stored.
		if(dataset != null){
			dataset.addColumn("batch_no");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("batch_no",batch_no);
		}
	}

	/**
	 * 客户代码
	 */
	@Override
	public void setClientId(String client_id ) {
		if(dataset != null){
			dataset.addColumn("client_id");
			// Appending only when the count is zero keeps all fields on one row. Setting batch_no,
			// client_id and entrust_amount in turn appends one row on the first call and none on
			// the next two.
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("client_id",client_id);
		}
	}

	/**
	 * 人工/自动
	 */
	public void setEligConfirmType(String elig_confirm_type ) {
		if(dataset != null){
			dataset.addColumn("elig_confirm_type");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("elig_confirm_type",elig_confirm_type);
		}
	}

	/**
	 * 可用余额
	 */
	public String getEnableBalance() {
		if(dataset != null){
			return dataset.getString("enable_balance");
		}
		return "";
	}

	/**
	 * 委托数量
	 */
	public void setEntrustAmount(String entrust_amount ) {
		if(dataset != null){
			dataset.addColumn("entrust_amount");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("entrust_amount",entrust_amount);
		}
	}

	/**
	 * 委托编号
	 */
	public String getEntrustNo() {
		// Reads entrust_no, the same column setEntrustNo writes, and returns "" in place of a
		// value when dataset is null.
		if(dataset != null){
			return dataset.getString("entrust_no");
		}
		return "";
	}

	/**
	 * 委托编号
	 */
	public void setEntrustNo(String entrust_no ) {
		if(dataset != null){
			dataset.addColumn("entrust_no");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("entrust_no",entrust_no);
		}
	}

	/**
	 * 委托价格
	 */
	public void setEntrustPrice(String entrust_price ) {
		if(dataset != null){
			dataset.addColumn("entrust_price");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("entrust_price",entrust_price);
		}
	}

	/**
	 * 委托时间
	 */
	public String getEntrustTime() {
		if(dataset != null){
			return dataset.getString("entrust_time");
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
	 * 整单标志
	 */
	public void setLumpFlag(String lump_flag ) {
		// lump_flag is written as given; this class never reads it back, as it has no matching
		// getter.
		if(dataset != null){
			dataset.addColumn("lump_flag");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("lump_flag",lump_flag);
		}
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
	 * 摘要
	 */
	public String getOpRemark() {
		// op_remark and remark are distinct columns, read by two separate getters; neither has a
		// setter here.
		if(dataset != null){
			return dataset.getString("op_remark");
		}
		return "";
	}

	/**
	 * 备注
	 */
	public String getRemark() {
		if(dataset != null){
			return dataset.getString("remark");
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
	 * 产品类型
	 */
	public void setProdType(String prod_type ) {
		if(dataset != null){
			dataset.addColumn("prod_type");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("prod_type",prod_type);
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

}
