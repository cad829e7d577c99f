/*
 * Builds the login authentication request, function number 600. Unlike its sibling packets, each
 * setter writes its field with one insertString call instead of the add-column, append-row and
 * update sequence. The getters return null, not "", when there is no dataset, so callers must
 * check for null. The constructors are declared at the end of the class.
 */
package com.wellebex.armo.sdk.common.busi.macs;

/**
 * 综合安全验证接口：认证请求包
 * <p>
 * 功能号：600
 * <p>
 * 调用说明：用于用户登陆认证
 *
 */
public class MacsUserAuthenticatePacket extends MacsCommBiz {
	/**
	 * Both constructors below use this function number.
	 */
	public static final int FUNCTION_ID = 600;

	/**
	 * 设置请求数据：终端类型
	 * 
	 * @param terminalType
	 *            终端类型
	 */
	public void setTerminalType(String terminalType) {
		if (dataset != null) {
			// A single insertString call stores the field; how columns and rows are created is
			// left to the dataset.
			dataset.insertString("terminal_type", terminalType);
		}
	}

	/**
	 * 设置请求数据：终端版本号
	 * 
	 * @param terminalVersion
	 *            终端版本号
	 */
	public void setTerminalVersion(String terminalVersion) {
		if (dataset != null) {
			dataset.insertString("terminal_version", terminalVersion);
		}
	}

	/**
	 * 设置请求数据：唯一标识
	 * 
	 * @param terminalNo
	 *            唯一标识
	 */
	public void setTerminalNo(String terminalNo) {
		if (dataset != null) {
			dataset.insertString("terminal_no", terminalNo);
		}
	}

	/**
	 * 设置请求数据：本机mac地址
	 * 
	 * @param macAddress
	 *            本机mac地址
	 */
	public void setMacAddress(String macAddress) {
		if (dataset != null) {
			dataset.insertString("mac_address", macAddress);
		}
	}

	/**
	 * 设置请求数据：登陆方式
	 * 
	 * @param loginWay
	 *            登陆方式
	 */
	public void setLoginWay(String loginWay) {
		if (dataset != null) {
			dataset.insertString("login_way", loginWay);
		}
	}

	/**
	 * 设置请求数据：帐号
	 * 
	 * @param loginAccount
	 *            帐号
	 */
	public void setLoginAccount(String loginAccount) {
		if (dataset != null) {
			dataset.insertString("login_account", loginAccount);
		}
	}

	/**
	 * 设置请求数据：密码
	 * 
	 * @param authPassword
	 *            密码
	 */
	public void setAuthPassword(String authPassword) {
		if (dataset != null) {
			// The password string is passed through unchanged.
			dataset.insertString("auth_password", authPassword);
		}
	}

	/**
	 * 获取返回数据：用户状态信息
	 */
	public String getLoginResult() {
		if (dataset != null) {
			return dataset.getString("login_result");
		}
		// This getter and the three below return null when there is no dataset.
		return null;
	}

	/**
	 * 获取返回数据：加密资源编号
	 */
	public String getEnResourceNo() {
		if (dataset != null) {
			return dataset.getString("en_resource_no");
		}
		return null;
	}

	/**
	 * 获取返回数据：加密资源信息
	 */
	public String getEnResourceStr() {
		if (dataset != null) {
			return dataset.getString("en_resource_str");
		}
		return null;
	}

	/**
	 * 获取返回数据：请求标识
	 */
	public String getAuthId() {
		if (dataset != null) {
			return dataset.getString("auth_id");
		}
		return null;
	}

	/**
	 * The bytes go to the parent first, and then the function number 600 is set.
	 */
	public MacsUserAuthenticatePacket(byte[] data) {
		super(data);
		this.setFunctionId(FUNCTION_ID);
	}

	/**
	 * Used to build an outgoing request with function number 600.
	 */
	public MacsUserAuthenticatePacket() {
		super(FUNCTION_ID);
	}

}
