/*
 * Carries function number 834019 over IFSTradePacket's dataset field. Setters store allot_no,
 * client_id, entrust_date, en_entrust_status, fund_account, op_entrust_way, position_str,
 * prod_code, prodta_no, query_mode, query_type, request_num and secum_account. Getters read
 * columns including entrust_amount, entrust_price, entrust_status, withdraw_flag and
 * switch_prod_code. allot_no, client_id, entrust_date, fund_account, position_str, prod_code,
 * prodta_no and secum_account each have both a getter and a setter on the same column. When
 * dataset is null, each getter returns "" and each setter skips its write.
 */
package com.wellebex.armo.sdk.common.busi.ifs.otc;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

//  场外_委托查询
public class IFSOtcSecuEntrustQuery extends IFSTradePacket{

	public final static int FUNCTION_ID = 834019 ;

	public IFSOtcSecuEntrustQuery(byte[] inBuf) {
		super(inBuf);
		// Set once super(inBuf) has returned, so instances built from a buffer carry 834019.
		this.setFunctionId(FUNCTION_ID);
	}

	public IFSOtcSecuEntrustQuery() {
		super(FUNCTION_ID);
	}

	/**
	 * 配号
	 */
	public String getAllotNo() {
		if(dataset != null){
			return dataset.getString("allot_no");
		}
		return "";
	}

	/**
	 * 配号
	 */
	public void setAllotNo(String allot_no ) {
		if(dataset != null){
			dataset.addColumn("allot_no");
			// Appends only when no row exists, so allot_no joins the same row as whichever setter
			// ran first on this dataset.
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("allot_no",allot_no);
		}
	}

	/**
	 * 批量编号
	 */
	public String getBatchNo() {
		if(dataset != null){
			return dataset.getString("batch_no");
		}
		return "";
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
	 * 委托类别
	 */
	public String getBusinessFlag() {
		if(dataset != null){
			return dataset.getString("business_flag");
		}
		return "";
	}

	/**
	 * 取消外部委托编号
	 */
	public String getCancelSerialNo() {
		if(dataset != null){
			// The column is spelled cancel_serialno, with no underscore before "no", unlike what
			// the method name suggests.
			return dataset.getString("cancel_serialno");
		}
		return "";
	}

	/**
	 * 客户代码
	 */
	@Override
	public String getClientId() {
		// Overrides the parent's getter so client_id is read from this dataset, the same column
		// setClientId writes.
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
				dataset.appendRow();
			}
			dataset.updateString("client_id",client_id);
		}
	}

	/**
	 * 业务检查标志
	 */
	public String getEligCheckStr() {
		if(dataset != null){
			return dataset.getString("elig_check_str");
		}
		return "";
	}

	/**
	 * 委托数量
	 */
	public String getEntrustAmount() {
		if(dataset != null){
			return dataset.getString("entrust_amount");
		}
		return "";
	}

	/**
	 * 委托金额
	 */
	public String getEntrustBalance() {
		if(dataset != null){
			return dataset.getString("entrust_balance");
		}
		return "";
	}

	/**
	 * 委托日期
	 */
	public String getEntrustDate() {
		if(dataset != null){
			return dataset.getString("entrust_date");
		}
		return "";
	}

	/**
	 * 委托日期
	 */
	public void setEntrustDate(String entrust_date ) {
		if(dataset != null){
			dataset.addColumn("entrust_date");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("entrust_date",entrust_date);
		}
	}

	/**
	 * 委托编号
	 */
	public String getEntrustNo() {
		if(dataset != null){
			return dataset.getString("entrust_no");
		}
		return "";
	}

	/**
	 * 委托价格
	 */
	public String getEntrustPrice() {
		if(dataset != null){
			return dataset.getString("entrust_price");
		}
		return "";
	}

	/**
	 * 委托状态
	 */
	public String getEntrustStatus() {
		if(dataset != null){
			return dataset.getString("entrust_status");
		}
		return "";
	}

	/**
	 * 委托状态
	 */
	public void setEnEntrustStatus(String en_entrust_status ) {
		// Writes en_entrust_status, which is a different column from the entrust_status read by
		// getEntrustStatus, so a value set here is not what that getter returns.
		if(dataset != null){
			dataset.addColumn("en_entrust_status");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("en_entrust_status",en_entrust_status);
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
	public String getFundAccount() {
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
	 * 货币类型
	 */
	public String getMoneyType() {
		if(dataset != null){
			return dataset.getString("money_type");
		}
		return "";
	}

	/**
	 * 定位串
	 */
	public String getPositionStr() {
		if(dataset != null){
			return dataset.getString("position_str");
		}
		return "";
	}

	/**
	 * 定位串
	 */
	public void setPositionStr(String position_str ) {
		// position_str is written here and read back by getPositionStr from the same column.
		if(dataset != null){
			dataset.addColumn("position_str");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("position_str",position_str);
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
	 * 产品超额风险标志
	 */
	public String getProdriskFlag() {
		if(dataset != null){
			return dataset.getString("prodrisk_flag");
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

	/**
	 * 查询方式
	 */
	public void setQueryMode(String query_mode ) {
		if(dataset != null){
			dataset.addColumn("query_mode");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("query_mode",query_mode);
		}
	}

	/**
	 * 查询类型
	 */
	public void setQueryType(String query_type ) {
		if(dataset != null){
			dataset.addColumn("query_type");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("query_type",query_type);
		}
	}

	/**
	 * 查询记录数
	 */
	public void setRequestNum(String request_num ) {
		// request_num is stored as text with no range check, so "0", "-1" or a non-number all go
		// to updateString as given.
		if(dataset != null){
			dataset.addColumn("request_num");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("request_num",request_num);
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
	 * 转换的产品代码
	 */
	public String getSwitchProdCode() {
		// switch_prod_code is a column separate from prod_code and has no setter here.
		if(dataset != null){
			return dataset.getString("switch_prod_code");
		}
		return "";
	}

	/**
	 * 撤单标志
	 */
	public String getWithdrawFlag() {
		// Reads withdraw_flag as a raw string; what its values mean is left to the caller.
		if(dataset != null){
			return dataset.getString("withdraw_flag");
		}
		return "";
	}

}
