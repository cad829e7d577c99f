/*
 * Builds the request for function 28017, the login, and reads the login result from the same
 * inherited dataset. Setters write credential, certificate and terminal fields as string columns.
 * Each setter appends a first row only when the dataset is empty. Getters read columns such as
 * client_id, session_no, next_token and error_no, and return an empty string when there is no
 * dataset. branch_no is the one column with both a setter and a getter in this class. getErrorInfo
 * replaces the parent's version so that it reads the error_info column directly.
 */
package com.wellebex.armo.sdk.common.busi.trade.futures;

/**
 * 登录业务
 * 
 */
public class FutsLoginPacket extends FuturesCommBiz {
	/**
	 * Used by both constructors, so the packet always carries function 28017.
	 */
	public static final int FUNCTION_ID = 28017;

	/**
	 * 构造函数
	 * @param buffer
	 */
	public FutsLoginPacket(byte[] buffer) {
		super(buffer);
		// setFunctionId runs after the parent handles the buffer, so 28017 is set last.
		super.setFunctionId(FUNCTION_ID);
	}

	/**
	 * 默认的构造函数
	 */
	public FutsLoginPacket() {
		// Outgoing login packet built from the function ID alone.
		super(FUNCTION_ID);
	}
	
	/**
	 * 账号内容
	 */	   
	public void setAccountContent(String account_content) {

		// Like every setter here, this one skips everything when dataset is null and appends a row
		// only when the dataset is empty.
		if (dataset != null) {
			dataset.addColumn("account_content");
			if ( dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("account_content", account_content);
		}
	}	
	/**
	 * cn
	 */	   
	public void setCertCn(String cert_cn) {

		if (dataset != null) {
			dataset.addColumn("cert_cn");
			if ( dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("cert_cn", cert_cn);
		}
	}	
	/**
	 * 证书信息
	 */	   
	public void setCertInfo(String cert_info) {

		if (dataset != null) {
			dataset.addColumn("cert_info");
			if ( dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("cert_info", cert_info);
		}
	}	
	/**
	 * isscn
	 */	   
	public void setCertIsscn(String cert_isscn) {

		if (dataset != null) {
			dataset.addColumn("cert_isscn");
			if ( dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("cert_isscn", cert_isscn);
		}
	}	
	/**
	 * 证书序列号
	 */	   
	public void setCertficateNo(String certficate_no) {

		// The column key is spelled certficate_no, exactly as written. A read of this field must
		// use the same spelling to reach the same column.
		if (dataset != null) {
			dataset.addColumn("certficate_no");
			if ( dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("certficate_no", certficate_no);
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
	 * 通讯密码
	 */	   
	public void setCommPwd(String comm_pwd) {

		// comm_pwd is stored as a plain string column like password; this class applies no
		// encoding.
		if (dataset != null) {
			dataset.addColumn("comm_pwd");
			if ( dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("comm_pwd", comm_pwd);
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
	 * 动态密码
	 */	   
	public void setDynPwd(String dyn_pwd) {

		// dyn_pwd is written as received, the same as the other password fields.
		if (dataset != null) {
			dataset.addColumn("dyn_pwd");
			if ( dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("dyn_pwd", dyn_pwd);
		}
	}	
	/**
	 * 加密串
	 */	   
	public void setEntrustSafety25(String entrust_safety) {

		// Column key is plain entrust_safety; the 25 appears only in the method name.
		if (dataset != null) {
			dataset.addColumn("entrust_safety");
			if ( dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("entrust_safety", entrust_safety);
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
	 * 用户填写信息
	 */	   
	public void setInputContent(String input_content) {

		if (dataset != null) {
			dataset.addColumn("input_content");
			if ( dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("input_content", input_content);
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
	 * 操作站点
	 */	   
	public void setOpStation25(String op_station) {

		// Column key is plain op_station, without the method suffix.
		if (dataset != null) {
			dataset.addColumn("op_station");
			if ( dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("op_station", op_station);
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
	 * 营业部代码
	 */	   
	public String getBranchNo(){
		// Reads the same branch_no column that setBranchNo25 writes. A value set through that
		// method is what this getter returns until something else writes the column.
		if(dataset != null){
			return dataset.getString("branch_no");
		}
		return "";
	}

	/**
	 * 营业部代码
	 */
	public void setBranchNo25(String branch_no){
		// Column key is plain branch_no, shared with getBranchNo.
		if(dataset != null){
			dataset.addColumn("branch_no");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("branch_no",branch_no);
		}
	}	
			
	/**	   
	 * 警告信息
	 */
	public String getAlertInfo(){
		// Result getters start here. Each reads one column and falls back to an empty string only
		// when dataset is null.
		if(dataset != null){
			return dataset.getString("alert_info");
		}
		return "";
	}
		   
	/**	   
	 * 校验信息
	 */
	public String getCheckedInfo(){
		if(dataset != null){
			return dataset.getString("checked_info");
		}
		return "";
	}
		   
	/**	   
	 * 客户ID
	 */
	public String getClientId(){
		if(dataset != null){
			return dataset.getString("client_id");
		}
		return "";
	}
		   
	/**	   
	 * 客户姓名
	 */
	public String getClientName(){
		if(dataset != null){
			return dataset.getString("client_name");
		}
		return "";
	}
		   
	/**	   
	 * 错误信息
	 */
	@Override
	public String getErrorInfo(){
		// Overrides the parent's getErrorInfo with a direct read of error_info from this dataset.
		// With no dataset it returns an empty string.
		if(dataset != null){
			return dataset.getString("error_info");
		}
		return "";
	}
		   
	/**	   
	 * 错误号
	 */
	public String getErrorNo47(){
		// error_no is returned as a string, not a number; callers compare or parse it themselves.
		// The 47 is not part of the column key.
		if(dataset != null){
			return dataset.getString("error_no");
		}
		return "";
	}
		   
	/**	   
	 * 资金帐号
	 */
	public String getFundAccount(){
		if(dataset != null){
			return dataset.getString("fund_account");
		}
		return "";
	}
		   
	/**	   
	 * 系统初始化日期
	 */
	public String getInitDate(){
		// Dates such as init_date, last_date and login_date come back as raw strings, with no
		// parsing into date types.
		if(dataset != null){
			return dataset.getString("init_date");
		}
		return "";
	}
		   
	/**	   
	 * 上次登陆日期
	 */
	public String getLastDate(){
		if(dataset != null){
			return dataset.getString("last_date");
		}
		return "";
	}
		   
	/**	   
	 * 上次登录委托方式
	 */
	public String getLastEntrustWay(){
		if(dataset != null){
			return dataset.getString("last_entrust_way");
		}
		return "";
	}
		   
	/**	   
	 * 上次登录委托方式名称
	 */
	public String getLastEntrustWayName(){
		if(dataset != null){
			return dataset.getString("last_entrust_way_name");
		}
		return "";
	}
		   
	/**	   
	 * 上次登录操作IP
	 */
	public String getLastOpIp(){
		if(dataset != null){
			return dataset.getString("last_op_ip");
		}
		return "";
	}
		   
	/**	   
	 * 登录日期
	 */
	public String getLoginDate(){
		if(dataset != null){
			return dataset.getString("login_date");
		}
		return "";
	}
		   
	/**	   
	 * 登录时间
	 */
	public String getLoginTime(){
		if(dataset != null){
			return dataset.getString("login_time");
		}
		return "";
	}
		   
	/**	   
	 * 下一令牌
	 */
	public String getNextToken(){
		// next_token is read like any other column, with no handling beyond the null check.
		if(dataset != null){
			return dataset.getString("next_token");
		}
		return "";
	}
		   
	/**	   
	 * 安全设备绑定
	 */
	public String getSafetyDevbound(){
		if(dataset != null){
			return dataset.getString("safety_devbound");
		}
		return "";
	}
		   
	/**	   
	 * 会话号
	 */
	public String getSessionNo3(){
		// Reads session_no; the 3 in the method name is not part of the key.
		if(dataset != null){
			return dataset.getString("session_no");
		}
		return "";
	}
		   
	/**	   
	 * 核对标志
	 */
	public String getTabconfirmFlag(){
		// tabconfirm_flag is returned as text, with no mapping of its values in this class.
		if(dataset != null){
			return dataset.getString("tabconfirm_flag");
		}
		return "";
	}
		   
	/**	   
	 * 附加信息
	 */
	public String getUserData(){
		// user_data has a getter here but no setter in this class.
		if(dataset != null){
			return dataset.getString("user_data");
		}
		return "";
	}
		
}
