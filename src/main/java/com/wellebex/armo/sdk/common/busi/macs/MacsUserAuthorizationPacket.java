/*
 * Builds the user authorization request, function number 601. It sends the same login and terminal
 * fields as the authentication packet, but through addColumn, a conditional appendRow and an
 * update into one shared row. The getters read the auth id, resource string, error details and
 * login result from the reply, defaulting to "" or 0 when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.macs;

/**
 * 股票服务8标准接口：用户授权
 * <p/>
 * 对应功能号：601
 * <p/>
 * 调用说明：用于用户名密码登录
 *
 */
public class MacsUserAuthorizationPacket extends MacsCommBiz {
	/**
	 * 服务器对话通用数据包的功能号
	 */
	public static final int FUNCTION_ID = 601;

	public MacsUserAuthorizationPacket(byte[] data) {
		// For a received packet the parent takes the bytes, and then the function number 601 is
		// set.
		super(data);
		this.setFunctionId(FUNCTION_ID);
	}

	public MacsUserAuthorizationPacket() {
		super(FUNCTION_ID);
	}

	/**
	 * 设置请求数据：密码
	 */
	public void setAuthPassword(String authPassword) {
		if (dataset != null) {
			dataset.addColumn("auth_password");
			// A row is appended only when the dataset is empty, so the password and every later
			// field share one row.
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// The password is stored as given, with no transformation in this method.
			dataset.updateString("auth_password", authPassword);
		}
	}

	/**
	 * 设置请求数据：用户名
	 */
	public void setLoginAccount(String loginAccount) {
		if (dataset != null) {
			dataset.addColumn("login_account");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("login_account", loginAccount);
		}
	}

	/**
	 * 设置请求数据：登录方式
	 */
	public void setLoginWay(String loginWay) {
		if (dataset != null) {
			dataset.addColumn("login_way");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("login_way", loginWay);
		}
	}

	/**
	 * 设置请求数据：mac地址
	 */
	public void setMacAddress(String macAddress) {
		if (dataset != null) {
			dataset.addColumn("mac_address");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("mac_address", macAddress);
		}
	}

	/**
	 * 设置请求数据：机器码
	 */
	public void setTerminalNo(String terminalNo) {
		if (dataset != null) {
			dataset.addColumn("terminal_no");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("terminal_no", terminalNo);
		}
	}

	/**
	 * 设置请求数据：终端类型
	 */
	public void setTerminalType(String terminalType) {
		if (dataset != null) {
			dataset.addColumn("terminal_type");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("terminal_type", terminalType);
		}
	}

	/**
	 * 设置请求数据：终端版本
	 */
	public void setTerminalVersion(String terminalVersion) {
		if (dataset != null) {
			dataset.addColumn("terminal_version");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("terminal_version", terminalVersion);
		}
	}

	/**
	 * 获取返回数据：认证码
	 */
	public String getAuthId() {
		// This returns "" without a dataset, where MacsUserAuthenticatePacket.getAuthId returns
		// null.
		if (dataset != null) {
			return dataset.getString("auth_id");
		}
		return "";
	}

	/**
	 * 获取返回数据：客户端资源信息
	 */
	public String getClientResourceStr() {
		if (dataset != null) {
			return dataset.getString("client_resource_str");
		}
		return "";
	}

	/**
	 * 获取返回数据：错误信息
	 */
	@Override
	public String getErrorInfo() {
		// This overrides the parent's version to read the error_info column of the reply.
		if (dataset != null) {
			return dataset.getString("error_info");
		}
		return "";
	}

	/**
	 * 获取返回数据：错误号
	 */
	public long getErrorNo() {
		// The error number defaults to 0 when there is no dataset.
		if (dataset != null) {
			return dataset.getLong("error_no");
		}
		return 0;
	}

	/**
	 * 获取返回数据：用户登录状态信息
	 */
	public String getLoginResult() {
		if (dataset != null) {
			return dataset.getString("login_result");
		}
		// The login result is "" when there is no dataset.
		return "";
	}

}
