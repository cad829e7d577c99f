package com.wellebex.armo.sdk.common.busi.trade.futures;

/**
 * 期货-日内委托查询 [1504]
 */
public class FutsTodayEntrustQuery extends FuturesCommBiz {

	/**
	 * Request packets get this value through the no-argument constructor. Packets built from
	 * received bytes get it through setFunctionId after parsing.
	 */
	public static final int FUNCTION_ID = 1504;

	/**
	 * 从接收缓存区来构建
	 */
	public FutsTodayEntrustQuery(byte[] data) {
		// The parent byte-array constructor takes no function id and also sets subsystem 111, so
		// the function id has to be set after this call.
		super(data);
		// 在构造的时候设定功能号
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * 构造请求打包数据对象
	 */
	public FutsTodayEntrustQuery() {
		// Goes to FuturesCommBiz(int), which creates the packet with subsystem 111 and function
		// 1504 in one step.
		super(FUNCTION_ID);
	}

	/**
	 * int - en_entrust_status [int] 委托状态
	 *
	 * @param value 新数值
	 */
	public void setEnEntrustStatus(String value) {
		// With no dataset the value is dropped without notice. Otherwise the column is added and
		// the single request row is created on the first set call. Later setters write into that
		// same row instead of appending more. The value is stored as a string even though the
		// field is documented as int.
		if (dataset != null) {
			dataset.addColumn("en_entrust_status");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("en_entrust_status", value);
		}
	}

	/**
	 * String - op_station [String] 站点地址
	 *
	 * @param value 新数值
	 */
	public void setOpStation30(String value) {
		// Writes op_station by the add-column, ensure-row, update sequence. The deprecated
		// setOpStation in FuturesCommBiz writes the same column with insertString instead.
		if (dataset != null) {
			dataset.addColumn("op_station");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("op_station", value);
		}
	}

	/**
	 * String - cpuid [String] CPU ID
	 *
	 * @param value 新数值
	 */
	public void setCpuid(String value) {
		if (dataset != null) {
			dataset.addColumn("cpuid");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("cpuid", value);
		}
	}

	/**
	 * String - disk_serial_id [String] 硬盘序列号
	 *
	 * @param value 新数值
	 */
	public void setDiskSerialId(String value) {
		if (dataset != null) {
			dataset.addColumn("disk_serial_id");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("disk_serial_id", value);
		}
	}

	/**
	 * String - user_data [String] 自定义信息
	 *
	 * @param value 新数值
	 */
	public void setUserData(String value) {
		if (dataset != null) {
			dataset.addColumn("user_data");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("user_data", value);
		}
	}

	/**
	 * String - client_id [String] 模块编号
	 *
	 * @param value 新数值
	 */
	public void setClientId(String value) {
		if (dataset != null) {
			dataset.addColumn("client_id");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("client_id", value);
		}
	}

	/**
	 * String - mobile_code [String] 手机MSN码
	 *
	 * @param value 新数值
	 */
	public void setMobileCode(String value) {
		if (dataset != null) {
			dataset.addColumn("mobile_code");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("mobile_code", value);
		}
	}

	/**
	 * int - request_num [int] 请求行数
	 *
	 * @param value 新数值
	 */
	public void setRequestNum(String value) {
		// The row count is passed as a string. Nothing here checks its range or that it is
		// numeric.
		if (dataset != null) {
			dataset.addColumn("request_num");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("request_num", value);
		}
	}

	/**
	 * String - safety_info [String] 网站信息
	 *
	 * @param value 新数值
	 */
	public void setSafetyInfo(String value) {
		if (dataset != null) {
			dataset.addColumn("safety_info");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("safety_info", value);
		}
	}

	/**
	 * String - password [String] 密码
	 *
	 * @param value 新数值
	 */
	public void setPassword(String value) {
		if (dataset != null) {
			dataset.addColumn("password");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("password", value);
		}
	}

	/**
	 * String - mac_addr [String] MAC地址
	 *
	 * @param value 新数值
	 */
	public void setMacAddr(String value) {
		if (dataset != null) {
			dataset.addColumn("mac_addr");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("mac_addr", value);
		}
	}

	/**
	 * int - entrust_way [int] 委托方式
	 *
	 * @param value 新数值
	 */
	public void setEntrustWay(String value) {
		if (dataset != null) {
			dataset.addColumn("entrust_way");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("entrust_way", value);
		}
	}

	/**
	 * int - session_no [int] 会话编号
	 *
	 * @param value 新数值
	 */
	public void setSessionNo(String value) {
		// session_no can be set here. FuturesCommBiz.getSessionNo, which reads the same column, is
		// deprecated.
		if (dataset != null) {
			dataset.addColumn("session_no");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("session_no", value);
		}
	}

	/**
	 * int - version [int] 分支机构版本
	 *
	 * @param value 新数值
	 */
	public void setVersion(String value) {
		if (dataset != null) {
			dataset.addColumn("version");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("version", value);
		}
	}

	/**
	 * int - branch_no [int] 营业部代码
	 *
	 * @param value 新数值
	 */
	public void setBranchNo30(String value) {
		// Same column as the deprecated FuturesCommBiz.setBranchNo, written with updateString into
		// the single request row.
		if (dataset != null) {
			dataset.addColumn("branch_no");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("branch_no", value);
		}
	}

	/**
	 * String - client_ver [String] 客户端版本号
	 *
	 * @param value 新数值
	 */
	public void setClientVer(String value) {
		if (dataset != null) {
			dataset.addColumn("client_ver");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("client_ver", value);
		}
	}

	/**
	 * String - entrust_safety [String] 客户信息
	 *
	 * @param value 新数值
	 */
	public void setEntrustSafety30(String value) {
		// Same column as the deprecated FuturesCommBiz.setEntrustSafety, written with updateString
		// into the single request row.
		if (dataset != null) {
			dataset.addColumn("entrust_safety");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("entrust_safety", value);
		}
	}

	/**
	 * int - position_str[int] 定位串
	 *
	 * @return value 当前值
	 */
	public String getPositionStr() {
		// Returns an empty string only when there is no dataset. Otherwise the value comes
		// straight from dataset.getString.
		if (dataset != null) {
			return dataset.getString("position_str");
		}
		return "";
	}

	/**
	 * int - position_str[int] 定位串
	 *
	 * @param value 新数值
	 */
	public void setPositionStr(String value) {
		// getPositionStr reads the same column, so a value read from one packet can be passed back
		// through this setter.
		if (dataset != null) {
			dataset.addColumn("position_str");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("position_str", value);
		}
	}

	/**
	 * 字符串 - fund_account [string] 资金账号 * @return value 当前值
	 */
	public String getFundAccount() {
		if (dataset != null) {
			return dataset.getString("fund_account");
		}
		return "";
	}

	/**
	 * 字符串 - fund_account [string] 资金账号 * @param value 新数值
	 */
	public void setFundAccount(String value) {
		if (dataset != null) {
			dataset.addColumn("fund_account");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("fund_account", value);
		}
	}

	/**
	 * 字符串 - entrust_bs [string] 买卖标志 * @return value 当前值
	 */
	public String getEntrustBs() {
		// entrust_bs holds the flag itself. Its text is a separate column read by
		// getEntrustBsName.
		if (dataset != null) {
			return dataset.getString("entrust_bs");
		}
		return "";
	}

	/**
	 * 字符串 - cancel_amount [string] 撤销数量 * @return value 当前值
	 */
	public String getCancelAmount() {
		if (dataset != null) {
			return dataset.getString("cancel_amount");
		}
		return "";
	}

	/**
	 * 字符串 - init_date [string] 发生日期 * @return value 当前值
	 */
	public String getInitDate() {
		if (dataset != null) {
			return dataset.getString("init_date");
		}
		return "";
	}

	/**
	 * 字符串 - report_time [string] 委托时间 * @return value 当前值
	 */
	public String getReportTime() {
		// report_time and entrust_time are both described as entrust time, but they are read from
		// separate columns. Neither getter falls back to the other.
		if (dataset != null) {
			return dataset.getString("report_time");
		}
		return "";
	}

	/**
	 * 数字型字符串- futu_entrust_price [string] 委托价格 * @return value 当前值
	 */
	public String getFutuEntrustPrice() {
		// Numeric values come back as strings, and parsing is left to the caller. An empty string
		// arrives when there is no dataset.
		if (dataset != null) {
			return dataset.getString("futu_entrust_price");
		}
		return "";
	}

	/**
	 * 字符串 - batch_no [string] 批号 * @return value 当前值
	 */
	public String getBatchNo() {
		if (dataset != null) {
			return dataset.getString("batch_no");
		}
		return "";
	}

	/**
	 * 字符串 - futures_direction_name [string] 方向含义 * @return value 当前值
	 */
	public String getFuturesDirectionName() {
		if (dataset != null) {
			return dataset.getString("futures_direction_name");
		}
		return "";
	}

	/**
	 * 数字型字符串- entrust_amount [string] 委托数量 * @return value 当前值
	 */
	public String getEntrustAmount() {
		if (dataset != null) {
			return dataset.getString("entrust_amount");
		}
		return "";
	}

	/**
	 * 字符串 - exchange_name [string] 交易所名称 * @return value 当前值
	 */
	public String getExchangeName() {
		if (dataset != null) {
			return dataset.getString("exchange_name");
		}
		return "";
	}

	/**
	 * 字符串 - futures_account [string] 期货账号 * @return value 当前值
	 */
	public String getFuturesAccount() {
		if (dataset != null) {
			return dataset.getString("futures_account");
		}
		return "";
	}

	/**
	 * 字符串 - entrust_bs_name [string] 买卖方向 * @return value 当前值
	 */
	public String getEntrustBsName() {
		if (dataset != null) {
			return dataset.getString("entrust_bs_name");
		}
		return "";
	}

	/**
	 * 字符串 - money_type [string] 币种代码 * @return value 当前值
	 */
	public String getMoneyType() {
		if (dataset != null) {
			return dataset.getString("money_type");
		}
		return "";
	}

	/**
	 * 字符串 - contract_name [string] 合约名称 * @return value 当前值
	 */
	public String getContractName() {
		if (dataset != null) {
			return dataset.getString("contract_name");
		}
		return "";
	}

	/**
	 * 字符串 - contract_code [string] 合约代码 * @return value 当前值
	 */
	public String getContractCode() {
		if (dataset != null) {
			return dataset.getString("contract_code");
		}
		return "";
	}

	/**
	 * 数字型字符串- business_amount [string] 成交数量 * @return value 当前值
	 */
	public String getBusinessAmount() {
		if (dataset != null) {
			return dataset.getString("business_amount");
		}
		return "";
	}

	/**
	 * 字符串 - hedge_type_name [string] 套保类型含义 * @return value 当前值
	 */
	public String getHedgeTypeName() {
		if (dataset != null) {
			return dataset.getString("hedge_type_name");
		}
		return "";
	}

	/**
	 * 字符串 - futu_exch_type [string] 交易所类别 * @return value 当前值
	 */
	public String getFutuExchType() {
		if (dataset != null) {
			return dataset.getString("futu_exch_type");
		}
		return "";
	}

	/**
	 * 数字型字符串- business_balance [string] 成交金额 * @return value 当前值
	 */
	public String getBusinessBalance() {
		if (dataset != null) {
			return dataset.getString("business_balance");
		}
		return "";
	}

	/**
	 * 字符串 - futures_direction [string] 方向 * @return value 当前值
	 */
	public String getFuturesDirection() {
		if (dataset != null) {
			return dataset.getString("futures_direction");
		}
		return "";
	}

	/**
	 * 字符串 - entrust_time [string] 委托时间 * @return value 当前值
	 */
	public String getEntrustTime() {
		if (dataset != null) {
			return dataset.getString("entrust_time");
		}
		return "";
	}

	/**
	 * 字符串 - entrust_status [string] 委托状态 * @return value 当前值
	 */
	public String getEntrustStatus() {
		// The request filter is en_entrust_status, set by setEnEntrustStatus. Result rows carry
		// entrust_status, which is a different column.
		if (dataset != null) {
			return dataset.getString("entrust_status");
		}
		return "";
	}

	/**
	 * 字符串 - status_name [string] 状态含义 * @return value 当前值
	 */
	public String getStatusName() {
		if (dataset != null) {
			return dataset.getString("status_name");
		}
		return "";
	}

	/**
	 * 字符串 - hedge_type [string] 套保标志 * @return value 当前值
	 */
	public String getHedgeType() {
		if (dataset != null) {
			return dataset.getString("hedge_type");
		}
		return "";
	}

	/**
	 * 字符串 - entrust_no [string] 委托号 * @return value 当前值
	 */
	public String getEntrustNo() {
		if (dataset != null) {
			return dataset.getString("entrust_no");
		}
		return "";
	}

}
