/*
 * Builds the request for function 28050 and reads a few columns back from the same inherited
 * dataset. The setters cover account, terminal and session details, plus start and end dates,
 * query direction, action_in, bank fields and amount fields. Each setter writes one string column
 * and appends a first row only when the dataset is empty. position_str, fund_account, branch_no,
 * bank_no and entrust_no each have both a setter and a getter on one shared column. getErrorInfo
 * and getErrorNo48 read error_info and error_no, and return an empty string when there is no
 * dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.futures;

/**
 * 可开仓数量查询
 * 
 */
public class FutsMaxOrderMoneyEntrustPacket extends FuturesCommBiz {
	/**
	 * Used by both constructors, so either form of the packet carries function 28050.
	 */
	public static final int FUNCTION_ID = 28050;

	/**
	 * 构造函数
	 * @param buffer
	 */
	public FutsMaxOrderMoneyEntrustPacket(byte[] buffer) {
		super(buffer);
		// setFunctionId follows super(buffer), so 28050 is set last on this object.
		super.setFunctionId(FUNCTION_ID);
	}

	/**
	 * 默认的构造函数
	 */
	public FutsMaxOrderMoneyEntrustPacket() {
		// Outgoing packet built from the function ID alone.
		super(FUNCTION_ID);
	}
	
	/**
	 * 附加信息
	 */	   
	public void setUserData(String user_data) {

		// With a null dataset this and every other setter does nothing. Otherwise it adds the
		// column and appends a row only when the dataset has none.
		if (dataset != null) {
			dataset.addColumn("user_data");
			if ( dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("user_data", user_data);
		}
	}	
	/**
	 * CPUID
	 */	   
	public void setCpuid(String cpuid) {

		if (dataset != null) {
			dataset.addColumn("cpuid");
			if ( dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("cpuid", cpuid);
		}
	}	
	/**
	 * 结束日期
	 */	   
	public void setEndDate(String end_date) {

		// end_date and start_date are separate columns. This class checks neither their format nor
		// whether the start comes before the end.
		if (dataset != null) {
			dataset.addColumn("end_date");
			if ( dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("end_date", end_date);
		}
	}	
	/**
	 * 密码
	 */	   
	public void setPassword(String password) {

		if (dataset != null) {
			dataset.addColumn("password");
			if ( dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("password", password);
		}
	}	
	/**
	 * 委托方式
	 */	   
	public void setEntrustWay(String entrust_way) {

		if (dataset != null) {
			dataset.addColumn("entrust_way");
			if ( dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("entrust_way", entrust_way);
		}
	}	
	/**
	 * 操作站点
	 */	   
	public void setOpStation26(String op_station) {

		if (dataset != null) {
			dataset.addColumn("op_station");
			if ( dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("op_station", op_station);
		}
	}	
	/**
	 * 资金密码
	 */	   
	public void setBankPassword(String bank_password) {

		// bank_password is passed to updateString as received, like password.
		if (dataset != null) {
			dataset.addColumn("bank_password");
			if ( dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("bank_password", bank_password);
		}
	}	
	/**
	 * 加密串
	 */	   
	public void setEntrustSafety26(String entrust_safety) {

		// Column key is plain entrust_safety; the 26 belongs only to the method name.
		if (dataset != null) {
			dataset.addColumn("entrust_safety");
			if ( dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("entrust_safety", entrust_safety);
		}
	}	
	/**
	 * 客户ID
	 */	   
	public void setClientId(String client_id) {

		if (dataset != null) {
			dataset.addColumn("client_id");
			if ( dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("client_id", client_id);
		}
	}	
	/**
	 * 硬盘序列号
	 */	   
	public void setDiskSerialId(String disk_serial_id) {

		if (dataset != null) {
			dataset.addColumn("disk_serial_id");
			if ( dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("disk_serial_id", disk_serial_id);
		}
	}	
	/**
	 * 网卡地址
	 */	   
	public void setMacAddr(String mac_addr) {

		if (dataset != null) {
			dataset.addColumn("mac_addr");
			if ( dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("mac_addr", mac_addr);
		}
	}	
	/**
	 * 客户版本号
	 */	   
	public void setClientVer(String client_ver) {

		if (dataset != null) {
			dataset.addColumn("client_ver");
			if ( dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("client_ver", client_ver);
		}
	}	
	/**
	 * 开始日期
	 */	   
	public void setStartDate(String start_date) {

		if (dataset != null) {
			dataset.addColumn("start_date");
			if ( dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("start_date", start_date);
		}
	}	
	/**
	 * 手机代码
	 */	   
	public void setMobileCode(String mobile_code) {

		if (dataset != null) {
			dataset.addColumn("mobile_code");
			if ( dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("mobile_code", mobile_code);
		}
	}	
	/**
	 * 版本号
	 */	   
	public void setVersion(String version) {

		if (dataset != null) {
			dataset.addColumn("version");
			if ( dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("version", version);
		}
	}	
	/**
	 * 用户请求次数
	 */	   
	public void setRequestNum(String request_num) {

		if (dataset != null) {
			dataset.addColumn("request_num");
			if ( dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("request_num", request_num);
		}
	}	
	/**
	 * 查询方向
	 */	   
	public void setQueryDirection(String query_direction) {

		// query_direction is stored as given; no allowed values are enforced here.
		if (dataset != null) {
			dataset.addColumn("query_direction");
			if ( dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("query_direction", query_direction);
		}
	}	
	/**
	 * 会话号
	 */	   
	public void setSessionNo(String session_no) {

		if (dataset != null) {
			dataset.addColumn("session_no");
			if ( dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("session_no", session_no);
		}
	}	
	/**
	 * 安全信息
	 */	   
	public void setSafetyInfo(String safety_info) {

		if (dataset != null) {
			dataset.addColumn("safety_info");
			if ( dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("safety_info", safety_info);
		}
	}	
	/**
	 * action_in
	 */	   
	public void setActionIn(String action_in) {

		// action_in is written as received, like the other setter columns.
		if (dataset != null) {
			dataset.addColumn("action_in");
			if ( dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("action_in", action_in);
		}
	}	
	/**	   
	 * 持仓串
	 */
	public String getPositionStr(){
		// Reads the same position_str column that setPositionStr writes. An empty string comes
		// back only when dataset is null.
		if(dataset != null){
			return dataset.getString("position_str");
		}
		return "";
	}

	/**
	 * 持仓串
	 */
	public void setPositionStr(String position_str){
		if(dataset != null){
			dataset.addColumn("position_str");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("position_str",position_str);
		}
	}	
	/**	   
	 * 资金帐号
	 */
	public String getFundAccount(){
		// Shares the fund_account column with setFundAccount below.
		if(dataset != null){
			return dataset.getString("fund_account");
		}
		return "";
	}

	/**
	 * 资金帐号
	 */
	public void setFundAccount(String fund_account){
		if(dataset != null){
			dataset.addColumn("fund_account");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("fund_account",fund_account);
		}
	}	
			
	/**	   
	 * 营业部代码
	 */
	public String getBranchNo(){
		// Reads branch_no, the column that setBranchNo26 writes.
		if(dataset != null){
			return dataset.getString("branch_no");
		}
		return "";
	}

	/**
	 * 营业部代码
	 */
	public void setBranchNo26(String branch_no){
		// Column key is plain branch_no, without the method suffix.
		if(dataset != null){
			dataset.addColumn("branch_no");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("branch_no",branch_no);
		}
	}	
			
	/**	   
	 * 银行代码
	 */
	public String getBankNo(){
		// Shares bank_no with setBankNo below, so the getter reflects the last value written to
		// that column.
		if(dataset != null){
			return dataset.getString("bank_no");
		}
		return "";
	}

	/**
	 * 银行代码
	 */
	public void setBankNo(String bank_no){
		if(dataset != null){
			dataset.addColumn("bank_no");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("bank_no",bank_no);
		}
	}	
			
	/**	   
	 * 委托序号
	 */
	public String getEntrustNo(){
		// Shares entrust_no with setEntrustNo below.
		if(dataset != null){
			return dataset.getString("entrust_no");
		}
		return "";
	}

	/**
	 * 委托序号
	 */
	public void setEntrustNo(String entrust_no){
		if(dataset != null){
			dataset.addColumn("entrust_no");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("entrust_no",entrust_no);
		}
	}	
			
	/**	   
	 * 预转出日期
	 */
	public void setPreOutDate(String pre_out_date){
		// From here to money_type the fields have setters only; this class never reads them back.
		if(dataset != null){
			dataset.addColumn("pre_out_date");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("pre_out_date",pre_out_date);
		}
	}	
		   
	/**	   
	 * 操作标志
	 */
	public void setOpFlag(String op_flag){
		if(dataset != null){
			dataset.addColumn("op_flag");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("op_flag",op_flag);
		}
	}	
		   
	/**	   
	 * 发生金额
	 */
	public void setOccurBalance(String occur_balance){
		// The amount arrives as a string and goes to updateString without numeric parsing or a
		// range check.
		if(dataset != null){
			dataset.addColumn("occur_balance");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("occur_balance",occur_balance);
		}
	}	
		   
	/**	   
	 * 币种
	 */
	public void setMoneyType(String money_type){
		// money_type is written as given, with no check of allowed codes here.
		if(dataset != null){
			dataset.addColumn("money_type");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("money_type",money_type);
		}
	}	
				
	/**	   
	 * 错误信息
	 */
	@Override
	public String getErrorInfo(){
		// Overrides the parent's version with a direct read of error_info. A null dataset gives an
		// empty string.
		if(dataset != null){
			return dataset.getString("error_info");
		}
		return "";
	}
		   
	/**	   
	 * 错误号
	 */
	public String getErrorNo48(){
		// Reads error_no as a string; the 48 is not part of the column key.
		if(dataset != null){
			return dataset.getString("error_no");
		}
		return "";
	}
		
}
