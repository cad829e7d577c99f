/*
 * Builds and reads the packet for function number 834021, a subclass of IFSTradePacket whose
 * accessors all work on the inherited dataset field. The setters fill client_id, fund_account,
 * op_entrust_way, position_str, prod_code, prodta_no, secum_account, serial_no, query_mode,
 * query_type and request_num, each adding its column and storing a string. The getters read
 * columns such as business_amount, business_price, business_status and entrust_no. Every accessor
 * shares the same dataset. When dataset is null, every getter returns "" and every setter skips
 * its write.
 */
package com.wellebex.armo.sdk.common.busi.ifs.otc;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

//  场外_成交查询
public class IFSOtcSecuDealQuery extends IFSTradePacket{

	/**
	 * The no-argument constructor passes this to the parent, and the byte-buffer constructor sets
	 * it again afterwards, so both ways of building this class carry 834021 as the function id.
	 */
	public final static int FUNCTION_ID = 834021 ;

	public IFSOtcSecuDealQuery(byte[] inBuf) {
		// setFunctionId runs only after super(inBuf) has returned, so whatever function id the
		// parent constructor left in place is replaced with FUNCTION_ID; without this call the id
		// would be whatever the parent chose.
		super(inBuf);
		this.setFunctionId(FUNCTION_ID);
	}

	public IFSOtcSecuDealQuery() {
		// Hands the id to the parent constructor, so no separate setFunctionId call is needed on
		// this path.
		super(FUNCTION_ID);
	}

	/**
	 * 客户代码
	 */
	@Override
	public void setClientId(String client_id ) {
		// When dataset is null the value is silently dropped with no error. Otherwise addColumn
		// runs before updateString on each call, so client_id is declared before its value is
		// written. The override routes the parent's setClientId into this dataset column.
		if(dataset != null){
			dataset.addColumn("client_id");
			// A row is appended only while the dataset has none, so the first setter used on an
			// empty dataset creates the row and later setters reuse it: setClientId("C1") appends
			// a row and writes, and a following setFundAccount("F1") finds the row present and
			// only adds its column and value.
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("client_id",client_id);
		}
	}

	/**
	 * 成交数量
	 */
	public String getBusinessAmount() {
		if(dataset != null){
			return dataset.getString("business_amount");
		}
		// Reached only when dataset is null. The empty string cannot be told apart from a column
		// that is present but empty, so a caller cannot tell from the result alone whether any
		// data was there.
		return "";
	}

	/**
	 * 成交金额
	 */
	public String getBusinessBalance() {
		if(dataset != null){
			return dataset.getString("business_balance");
		}
		return "";
	}

	/**
	 * 成交编号
	 */
	public String getBusinessId() {
		if(dataset != null){
			return dataset.getString("business_id");
		}
		return "";
	}

	/**
	 * 成交价格
	 */
	public String getBusinessPrice() {
		if(dataset != null){
			return dataset.getString("business_price");
		}
		return "";
	}

	/**
	 * 成交状态
	 */
	public String getBusinessStatus() {
		if(dataset != null){
			return dataset.getString("business_status");
		}
		return "";
	}

	/**
	 * 成交时间
	 */
	public String getBusinessTime() {
		if(dataset != null){
			return dataset.getString("business_time");
		}
		return "";
	}

	/**
	 * 成交次数
	 */
	public String getBusinessTimes() {
		if(dataset != null){
			return dataset.getString("business_times");
		}
		return "";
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
	 * 基金账号
	 */
	@Override
	public String getFundAccount() {
		// Overrides the parent's getter so the account is read from the fund_account column of
		// this dataset, the same column setFundAccount writes.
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
	 * 初始日期
	 */
	public String getInitDate() {
		if(dataset != null){
			return dataset.getString("init_date");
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
	 * 定位串
	 */
	public String getPositionStr() {
		// Reads the same position_str column that setPositionStr writes. Most getters in this
		// class have no matching setter.
		if(dataset != null){
			return dataset.getString("position_str");
		}
		return "";
	}

	/**
	 * 定位串
	 */
	public void setPositionStr(String position_str ) {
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
	 * 产品属性
	 */
	public String getProdProp() {
		if(dataset != null){
			return dataset.getString("prod_prop");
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
	 * 报单编号
	 */
	public String getReportNo() {
		if(dataset != null){
			return dataset.getString("report_no");
		}
		return "";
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
	 * 流水号
	 */
	public String getSerialNo() {
		if(dataset != null){
			return dataset.getString("serial_no");
		}
		return "";
	}

	/**
	 * 流水号
	 */
	public void setSerialNo(String serial_no ) {
		if(dataset != null){
			dataset.addColumn("serial_no");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("serial_no",serial_no);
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
		// The record count is stored as text like every other field. No parsing or range check is
		// done, so "50" or a non-number alike goes to updateString as given.
		if(dataset != null){
			dataset.addColumn("request_num");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("request_num",request_num);
		}
	}

}
