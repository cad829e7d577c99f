/*
 * Builds the option account login request, function 200, and reads the client profile returned in
 * reply. Credentials and context are filled through ten setters that share one row of the
 * inherited packet: each adds its column, appends a row only when none exists, then writes the
 * value. The reply is read through getters, each returning one named column as a string. Each
 * getter falls back to an empty string when no packet is held, except getMainFlag, which falls
 * back to "1". Several accessors override the parent's versions, so client id, fund account,
 * session number, operator code and user data come from this packet's own columns.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

/**
 * 用户登录
 */
public class OptionLoginPacket extends OptionTradePacket {

	/**
	 * Carried by every instance; the byte constructor reapplies it after the parent runs.
	 */
	public static final int FUNCTION_ID = 200;

	public OptionLoginPacket(byte[] bytes) {
		super(bytes);
		// Replaces any function number the parent may have set while handling the bytes, so a
		// wrapped login reply is tagged 200.
		setFunctionId(FUNCTION_ID);

	}

	public OptionLoginPacket() {
		super(FUNCTION_ID);
	}

	/* setter */



	/**
	 * 帐号内容私有权限
	 */
	public void setAccountContent(String accountContent) {
		if (packet != null) {
			// Writes the same account_content column that getAccountContent reads.
			packet.addColumn("account_content");
			if (packet.getRowCount() == 0)
				packet.appendRow();
			packet.updateString("account_content", accountContent);
		}
	}


	/**
	 * 身份证号
	 */
	public void setCertificateNo(String certificateno) {
		if (packet != null) {
			// Writes to the column named certificateno, without an underscore; changing that
			// spelling changes the field the packet carries.
			packet.addColumn("certificateno");
			if (packet.getRowCount() == 0)
				packet.appendRow();
			packet.updateString("certificateno", certificateno);
		}
	}

	/**
	 * 二次口令
	 */
	public void setCommPwd(String commPwd) {
		if (packet != null) {
			// Written exactly as passed; this method applies no transformation to the value.
			packet.addColumn("comm_pwd");
			if (packet.getRowCount() == 0)
				packet.appendRow();
			packet.updateString("comm_pwd", commPwd);
		}
	}

	/**
	 * 认证内容类型
	 */
	public void setContentType(String contentType) {
		if (packet != null) {
			// getContentType reads this same content_type column.
			packet.addColumn("content_type");
			if (packet.getRowCount() == 0)
				packet.appendRow();
			packet.updateString("content_type", contentType);
		}
	}
	
	/**
	 * 动态密码
	 */
	public void setDynPwd(String dynPwd) {
		if (packet != null) {
			packet.addColumn("dyn_pwd");
			if (packet.getRowCount() == 0)
				packet.appendRow();
			packet.updateString("dyn_pwd", dynPwd);
		}
	}

	/**
	 * 输入内容
	 */
	public void setInputContent(String inputContent) {
		if (packet != null) {
			// Checked on each call, so whichever setter is used first creates the single request
			// row.
			packet.addColumn("input_content");
			if (packet.getRowCount() == 0)
				packet.appendRow();
			packet.updateString("input_content", inputContent);
		}
	}

	/**
	 * 认证串签名串
	 */
	public void setKfSignB64(String kfSignB64) {
		if (packet != null) {
			// Stored as given; this method neither encodes nor checks the signature string.
			packet.addColumn("kf_sign_b64");
			if (packet.getRowCount() == 0)
				packet.appendRow();
			packet.updateString("kf_sign_b64", kfSignB64);
		}
	}

	/**
	 * 校验码
	 */
	public void setMobCkCode(String mobCkCode) {
		if (packet != null) {
			packet.addColumn("mob_ck_code");
			if (packet.getRowCount() == 0)
				packet.appendRow();
			packet.updateString("mob_ck_code", mobCkCode);
		}
	}

	/**
	 * 过程名称
	 */
	public void setProcName(String procName) {
		if (packet != null) {
			// Like every setter here, the value is not validated or trimmed before it is written.
			packet.addColumn("proc_name");
			if (packet.getRowCount() == 0)
				packet.appendRow();
			packet.updateString("proc_name", procName);
		}
	}

	/**
	 * 系统编号
	 */
	public void setSystemId(String systemId) {
		if (packet != null) {
			packet.addColumn("system_id");
			if (packet.getRowCount() == 0)
				packet.appendRow();
			packet.updateString("system_id", systemId);
		}
	}

	/* getter */

	/**
	 * 帐号内容私有权限
	 */
	public String getAccountContent() {
		if (packet != null) {
			return packet.getString("account_content");
		} else {
			return "";
		}
	}


	/**
	 * 提示信息
	 */
	public String getAlertInfo() {
		if (packet != null) {
			return packet.getString("alert_info");
		} else {
			return "";
		}
	}

	/**
	 * 资产属性
	 */
	public String getAssetProp() {
		if (packet != null) {
			return packet.getString("asset_prop");
		} else {
			return "";
		}
	}

	/**
	 * 帐号类型
	 */
	public String getAssetType() {
		if (packet != null) {
			return packet.getString("asset_type");
		} else {
			return "";
		}
	}

	/**
	 * 产品类型权限
	 */
	public String getAuthProductType() {
		if (packet != null) {
			return packet.getString("auth_product_type");
		} else {
			return "";
		}
	}

	/**
	 * 绑定银行代码
	 */
	public String getBankNo() {
		if (packet != null) {
			return packet.getString("bank_no");
		} else {
			return "";
		}
	}

	/**
	 * 银证转账标志
	 */
	public String getBankTransFlag() {
		if (packet != null) {
			return packet.getString("bank_trans_flag");
		} else {
			return "";
		}
	}

	/**
	 * 营业部代码
	 */
	public String getBranchNo() {
		if (packet != null) {
			return packet.getString("branch_no");
		} else {
			return "";
		}
	}

	/**
	 * 客户ID
	 */
	@Override
    public String getClientId() {
		if (packet != null) {
			return packet.getString("client_id");
		} else {
			return "";
		}
	}

	/**
	 * 客户姓名
	 */
	public String getClientName() {
		if (packet != null) {
			return packet.getString("client_name");
		} else {
			return "";
		}
	}

	/**
	 * 客户权限
	 */
	public String getClientRights() {
		if (packet != null) {
			return packet.getString("client_rights");
		} else {
			return "";
		}
	}

	/**
	 * 客户风险等级
	 */
	public String getClientRisklevel() {
		if (packet != null) {
			// Reads client_risklevel as one word, whereas getCorpRiskLevel reads corp_risk_level;
			// the two spellings are different column names.
			return packet.getString("client_risklevel");
		} else {
			return "";
		}
	}

	/**
	 * 客户状态
	 */
	public String getClientStatus() {
		if (packet != null) {
			return packet.getString("client_status");
		} else {
			return "";
		}
	}

	/**
	 * 客户状态名称
	 */
	public String getClientStatusName() {
		// The status code and its display name come from separate columns, client_status and
		// client_status_name.
		if (packet != null) {
			return packet.getString("client_status_name");
		} else {
			return "";
		}
	}

	/**
	 * 公司名称
	 */
	public String getCompanyName() {
		if (packet != null) {
			return packet.getString("company_name");
		} else {
			return "";
		}
	}

	/**
	 * 内容类型
	 */
	public String getContentType() {
		if (packet != null) {
			return packet.getString("content_type");
		} else {
			return "";
		}
	}

	/**
	 * 法人开始日期
	 */
	public String getCorpBeginDate() {
		if (packet != null) {
			return packet.getString("corp_begin_date");
		} else {
			return "";
		}
	}

	/**
	 * 法人客户组
	 */
	public String getCorpClientGroup() {
		if (packet != null) {
			return packet.getString("corp_client_group");
		} else {
			return "";
		}
	}

	/**
	 * 法人结束日期
	 */
	public String getCorpEndDate() {
		if (packet != null) {
			return packet.getString("corp_end_date");
		} else {
			return "";
		}
	}

	/**
	 * 法人风险级别
	 */
	public String getCorpRiskLevel() {
		if (packet != null) {
			return packet.getString("corp_risk_level");
		} else {
			return "";
		}
	}

	/**
	 * 法人风险级别名称
	 */
	public String getCorpRisklevelName() {
		if (packet != null) {
			return packet.getString("corp_risklevel_name");
		} else {
			return "";
		}
	}

	/**
	 * 当前余额
	 */
	public String getCurrentBalance() {
		if (packet != null) {
			return packet.getString("current_balance");
		} else {
			return "";
		}
	}

	/**
	 * 可用余额
	 */
	public String getEnableBalance() {
		if (packet != null) {
			return packet.getString("enable_balance");
		} else {
			return "";
		}
	}

	/**
	 * 市场名称
	 */
	public String getExchangeName() {
		if (packet != null) {
			return packet.getString("exchange_name");
		} else {
			return "";
		}
	}

	/**
	 * 交易市场
	 */
	public String getExchangeType() {
		if (packet != null) {
			return packet.getString("exchange_type");
		} else {
			return "";
		}
	}

	/**
	 * 资金账号
	 */
	@Override
    public String getFundAccount() {
		if (packet != null) {
			return packet.getString("fund_account");
		} else {
			return "";
		}
	}

	/**
	 * 账户数
	 */
	public String getFundaccountCount() {
		if (packet != null) {
			// Counts such as this arrive as text, so a caller must parse them. The empty string
			// returned without a packet makes Integer.parseInt throw NumberFormatException.
			return packet.getString("fundaccount_count");
		} else {
			return "";
		}
	}

	/**
	 * 业务日期
	 */
	public String getInitDate() {
		if (packet != null) {
			return packet.getString("init_date");
		} else {
			return "";
		}
	}

	/**
	 * 初始密码标志
	 */
	public String getInitpasswdFlag() {
		if (packet != null) {
			return packet.getString("initpasswd_flag");
		} else {
			return "";
		}
	}

	/**
	 * 上次日期
	 */
	public String getLastDate() {
		if (packet != null) {
			return packet.getString("last_date");
		} else {
			return "";
		}
	}

	/**
	 * 上次登录日期
	 */
	public String getLastLoginDate() {
		if (packet != null) {
			// Date and time come back as separate string columns; joining them into a timestamp is
			// up to the caller.
			return packet.getString("last_login_date");
		} else {
			return "";
		}
	}

	/**
	 * 上次登录信息
	 */
	public String getLastLoginMsg() {
		if (packet != null) {
			return packet.getString("last_login_msg");
		} else {
			return "";
		}
	}

	/**
	 * 上次登录时间
	 */
	public String getLastLoginTime() {
		if (packet != null) {
			return packet.getString("last_login_time");
		} else {
			return "";
		}
	}

	/**
	 * 上次登录MAC地址
	 */
	public String getLastMacAddr() {
		if (packet != null) {
			return packet.getString("last_mac_addr");
		} else {
			return "";
		}
	}

	/**
	 * 上次操作委托方式
	 */
	public String getLastOpEntrustWay() {
		if (packet != null) {
			return packet.getString("last_op_entrust_way");
		} else {
			return "";
		}
	}

	/**
	 * 上次操作网络地址
	 */
	public String getLastOpIp() {
		if (packet != null) {
			return packet.getString("last_op_ip");
		} else {
			return "";
		}
	}

	/**
	 * 上次操作状态
	 */
	public String getLastOpStat() {
		if (packet != null) {
			return packet.getString("last_op_stat");
		} else {
			return "";
		}
	}

	/**
	 * 上次工作站信息
	 */
	public String getLastOpStation() {
		if (packet != null) {
			return packet.getString("last_op_station");
		} else {
			return "";
		}
	}

	/**
	 * 登录次数
	 */
	public String getLoginTimes() {
		if (packet != null) {
			return packet.getString("login_times");
		} else {
			return "";
		}
	}

	/**
	 * 主账户标志
	 */
	public String getMainFlag() {
		if (packet != null) {
			return packet.getString("main_flag");
		} else {
			// Unlike every other getter here, the no-packet fallback is "1" rather than an empty
			// string. A caller therefore cannot tell a missing packet from a packet whose
			// main_flag column holds "1".
			return "1";
		}
	}

	/**
	 * 消息标志
	 */
	public String getMessageFlag() {
		if (packet != null) {
			return packet.getString("message_flag");
		} else {
			return "";
		}
	}

	/**
	 * 币种数
	 */
	public String getMoneyCount() {
		if (packet != null) {
			return packet.getString("money_count");
		} else {
			return "";
		}
	}

	/**
	 * 币种
	 */
	public String getMoneyType() {
		if (packet != null) {
			return packet.getString("money_type");
		} else {
			return "";
		}
	}

	/**
	 * 在线时长
	 */
	public String getOnlineTime() {
		if (packet != null) {
			return packet.getString("online_time");
		} else {
			return "";
		}
	}

	/**
	 * 密码错误次数
	 */
	public String getPasswordErrors() {
		if (packet != null) {
			// An error count of 2 comes back as the string "2"; parse it before comparing it with
			// a number.
			return packet.getString("password_errors");
		} else {
			return "";
		}
	}

	/**
	 * 预留信息
	 */
	public String getPrestoreInfo() {
		if (packet != null) {
			return packet.getString("prestore_info");
		} else {
			return "";
		}
	}

	/**
	 * 客户属性
	 */
	public String getProductFlag() {
		if (packet != null) {
			return packet.getString("product_flag");
		} else {
			return "";
		}
	}

	/**
	 * 备注
	 */
	public String getRemark() {
		if (packet != null) {
			return packet.getString("remark");
		} else {
			return "";
		}
	}

	/**
	 * 安全设备绑定标志
	 */
	public String getSafetyDeviceBound() {
		if (packet != null) {
			return packet.getString("safety_device_bound");
		} else {
			return "";
		}
	}

	/**
	 * 会话编号
	 */
	@Override
    public String getSessionNo() {
		if (packet != null) {
			// Reads the column spelled SessionNo in mixed case, unlike the lower snake_case names
			// of the other columns; changing its case changes the name passed to getString.
			return packet.getString("SessionNo");
		} else {
			return "";
		}
	}

	/**
	 * 平仓标志
	 */
	public String getSquareFlag() {
		if (packet != null) {
			return packet.getString("square_flag");
		} else {
			return "";
		}
	}

	/**
	 * 股东账户
	 */
	public String getStockAccount() {
		if (packet != null) {
			return packet.getString("stock_account");
		} else {
			return "";
		}
	}

	/**
	 * 系统节点ID
	 */
	public String getSysnodeId() {
		if (packet != null) {
			return packet.getString("sysnode_id");
		} else {
			return "";
		}
	}

	/**
	 * 系统状态
	 */
	public String getSysStatus() {
		if (packet != null) {
			return packet.getString("sys_status");
		} else {
			return "";
		}
	}

	/**
	 * 系统状态名称
	 */
	public String getSysStatusName() {
		if (packet != null) {
			return packet.getString("sys_status_name");
		} else {
			return "";
		}
	}

	/**
	 * 确认标志
	 */
	public String getTabconfirmFlag() {
		if (packet != null) {
			return packet.getString("tabconfirm_flag");
		} else {
			return "";
		}
	}

	/**
	 * 操作员代码
	 */
	@Override
    public String getUserCode() {
		if (packet != null) {
			// Also uses a mixed-case column name, UserCode, and overrides the parent's operator
			// code accessor.
			return packet.getString("UserCode");
		} else {
			return "";
		}
	}

	/**
	 * 用户数据
	 */
	@Override
    public String getUserData() {
		if (packet != null) {
			// Overrides the parent's user data accessor to read this reply's user_data column.
			return packet.getString("user_data");
		} else {
			return "";
		}
	}

	/**
	 * 有效标志
	 */
	public String getValidFlag() {
		if (packet != null) {
			return packet.getString("valid_flag");
		} else {
			return "";
		}
	}

	/**
	 * 警告信息
	 */
	public String getWarningInfo() {
		if (packet != null) {
			return packet.getString("warning_info");
		} else {
			return "";
		}
	}

	
	/**
	 * 风险提示信息 
	 * get填充字段名：risk_alert_info
	 */
     
	public String getRiskAlertInfo(){
		if (packet != null) {
			// The alert text is returned unchanged; deciding whether to show it is left to the
			// caller.
			return packet.getString("risk_alert_info");
		} else {
			return "";
		}
	}
	
	
	/**
	 * 判断风险提示信息是否确认 
	 * get填充字段名：enable_flag
	 */
    
	public String getEnableFlag(){
		// Returns the flag as stored; this code does not interpret its values.
		if (packet != null) {
			return packet.getString("enable_flag");
		} else {
			return "";
		}
	}
	
	/**
	 * 身份证过期提示信息
	 * get填充字段名：id_card_alert_info
	 */
     
	public String getIdCardAlertInfo(){
		if (packet != null) {
			// No setter in this class writes id_card_alert_info, so the value can only come from a
			// received packet.
			return packet.getString("id_card_alert_info");
		} else {
			return "";
		}
	}
	
	
}
