/*
 * Packet for counter login, function 200: getters read status, session, last-login and client
 * details from the reply, and setters place login inputs into the inherited dataset. Unlike
 * HistoryDealQuery and HistoryBankTransferQuery, its getters return null, not an empty string,
 * when no dataset exists. Most setters call insertString directly, while setDynPwd and setCommPwd
 * add the column, append a row if none exists and then update it. Every setter leaves the packet
 * unchanged when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 柜台登录
 * <功能号:200>
 */
@Deprecated
public class LoginPacket extends TradePacket {

	/**
	 * Function number used by the no-argument and byte-array constructors; the two-int constructor
	 * takes its own.
	 */
	public static final int FUNCTION_ID = 200;

	public LoginPacket() {
		// Passes type 103 with function 200 to the two-argument base constructor.
		super(103, FUNCTION_ID);
	}

	/**
	 * Lets a caller choose both type and function id, so an instance built this way need not use
	 * function 200.
	 */
	public LoginPacket(int type, int funid) {
		super(type, funid);
	}

	public LoginPacket(byte[] pack) {
		super(pack);
		// Sets function 200 after the base class has taken the bytes.
		this.setFunctionId(FUNCTION_ID);
	}

	/**
	 * 系统状态名称
	 */
	public String getSysStatusName() {
		if(null != dataset) {
			return dataset.getString("sys_status_name");
		} else {
			// Null here, not an empty string, so callers must check for null before using the
			// result.
			return null;
		}
	}

	/**
	 * 系统状态代码
	 */
	public String getSysStatus() {
		if(null != dataset) {
			return dataset.getString("sys_status");
		} else {
			return null;
		}
	}

	/**
	 * 用户信息
	 */
	@Override
	public String getUserData() {
		// Overrides the base getter to read user_data from this packet's dataset.
		if(null != dataset) {
			return dataset.getString("user_data");
		} else {
			return null;
		}
	}

	/**
	 * 会话号
	 */
	@Override
	public String getSessionNoRaw() {
		// Overrides getSessionNoRaw to read the session_no column.
		if(null != dataset) {
			return dataset.getString("session_no");
		} else {
			return null;
		}
	}

	/**
	 * 登录时间
	 */
	public String getLoginTime() {
		if(null != dataset) {
			return dataset.getString("login_time");
		} else {
			return null;
		}
	}

	/**
	 * 登录日期
	 */
	public String getLoginDate() {
		if(null != dataset) {
			return dataset.getString("login_date");
		} else {
			return null;
		}
	}

	/**
	 * 上次操作站点
	 */
	public String getLastOpStation() {
		if(null != dataset) {
			return dataset.getString("last_op_station");
		} else {
			return null;
		}
	}

	/**
	 * 上次委托方式
	 */
	public String getLastOpEntrustWay() {
		if(null != dataset) {
			return dataset.getString("last_op_entrust_way");
		} else {
			return null;
		}
	}

	/**
	 * 上次委托方式名称
	 */
	public String getLastOpEntrustWayName() {
		if(null != dataset) {
			return dataset.getString("last_op_entrust_way_name");
		} else {
			return null;
		}
	}

	/**
	 * 上次登录信息
	 */
	public String getLastLoginInfo() {
		if(null != dataset) {
			return dataset.getString("last_login_info");
		} else {
			return null;
		}
	}

	/**
	 * 上次登录日期
	 */
	public String getLastDate() {
		if(null != dataset) {
			return dataset.getString("last_date");
		} else {
			return null;
		}
	}

	/**
	 * 上次登录MAC地址
	 */
	public String getLastMacAddr() {
		if(null != dataset) {
			return dataset.getString("last_mac_addr");
		} else {
			return null;
		}
	}

	/**
	 * 分支机构
	 */
	public String getBranchNo() {
		if(null != dataset) {
			return dataset.getString("branch_no");
		} else {
			return null;
		}
	}

	/**
	 * 初始密码标志
	 */
	public String getInitpasswdFlag() {
		if(null != dataset) {
			return dataset.getString("initpasswd_flag");
		} else {
			return null;
		}
	}

	/**
	 * 客户号
	 */
	public String getClientId2() {
		// Reads the client_id column, with the same null fallback.
		if(null != dataset) {
			return dataset.getString("client_id");
		} else {
			return null;
		}
	}

	/**
	 * 客户姓名
	 */
	public String getClientName() {
		if(null != dataset) {
			return dataset.getString("client_name");
		} else {
			return null;
		}
	}

	/**
	 * 提示信息
	 */
	public String getAlertInfo() {
		if(null != dataset) {
			return dataset.getString("alert_info");
		} else {
			return null;
		}
	}

	/**
	 * 核对信息
	 */
	public String getCheckedInfo() {
		if(null != dataset) {
			return dataset.getString("checked_info");
		} else {
			return null;
		}
	}

	/**
	 * 安全设备绑定
	 */
	public String getSafetyDeviceBound() {
		if(null != dataset) {
			return dataset.getString("safety_device_bound");
		} else {
			return null;
		}
	}

	/**
	 * 下一次令牌
	 */
	public String getNextToken() {
		if(null != dataset) {
			return dataset.getString("next_token");
		} else {
			return null;
		}
	}

	/**
	 * 客户权限
	 */
	public String getClientRights() {
		if(null != dataset) {
			return dataset.getString("client_rights");
		} else {
			return null;
		}
	}

	/**
	 * 备注
	 */
	public String getRemark() {
		if(null != dataset) {
			return dataset.getString("remark");
		} else {
			return null;
		}
	}

	/**
	 * 资金账户
	 */
	@Override
	public String getFundAccount() {
		// Overrides the base getter and yields null instead of the empty string that the query
		// packets return.
		if(null != dataset) {
			return dataset.getString("fund_account");
		} else {
			return null;
		}
	}

	/**
	 * 设置输入内容
	 */
	public void setInputContent(String value) {
		if(null != dataset) {
			// Writes via insertString in one call rather than the add-column, ensure-row, update
			// sequence that setDynPwd uses.
			dataset.insertString("input_content",value);
		}
	}

	/**
	 * 设置账号内容
	 */
	public void setAccountContent(String value) {
		if(null != dataset) {
			dataset.insertString("account_content",value);
		}
	}

	/**
	 * 设置内容类型
	 */
	public void setContentType(String value) {
		if(null != dataset) {
			dataset.insertString("content_type",value);
		}
	}

	/**
	 * 动态密码
	 */
	public void setDynPwd(String dyn_pwd) {
		if(dataset != null){
			dataset.addColumn("dyn_pwd");
			// A row is appended only when the dataset is empty; otherwise the value goes into the
			// existing row.
			if (this.dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("dyn_pwd", dyn_pwd);
		}
	}

	/**
	 * 通讯密码
	 */
	public void setCommPwd(String comm_pwd) {
		if(dataset != null){
			dataset.addColumn("comm_pwd");
			if (this.dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("comm_pwd", comm_pwd);
		}
	}

	/**
	 * 设置证书编号
	 */
	public void setCertficateNo(String value) {
		if(null != dataset) {
			// The certificate fields all go through insertString, each under its own key.
			dataset.insertString("certficate_no",value);
		}
	}

	/**
	 * 设置证书颁发者
	 */
	public void setCertIsscn(String value) {
		if(null != dataset) {
			dataset.insertString("cert_isscn",value);
		}
	}

	/**
	 * 设置证书CN
	 */
	public void setCertCn(String value) {
		if(null != dataset) {
			dataset.insertString("cert_cn",value);
		}
	}

	/**
	 * 设置证书信息
	 */
	public void setCertInfor(String value) {
		if(null != dataset) {
			dataset.insertString("cert_infor",value);
		}
	}

}
