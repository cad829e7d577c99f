/*
 * Wraps a packet for function number 7727 and stores each field as a named string column in the
 * inherited dataset. A new packet is built with the no-argument constructor and filled through
 * setters, or received bytes are wrapped and read through getters. Each setter adds its column,
 * appends a row only when none exists, and writes the value. Each getter returns "" if there is no
 * dataset. setSessionNo through setVersion (query_type among them) are write-only here, branch_no
 * through stock_code can be both set and read, and bs_name onward is read-only.
 */
package com.wellebex.armo.sdk.common.busi.trade.offer_repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class BjhgPlanInfoQuery extends TradePacket {
	// 功能号
	public static final int FUNCTION_ID = 7727;

	/**
	 * 由字节数据构造，并设置功能号
	 */
	public BjhgPlanInfoQuery(byte[] buf) {
		// The base constructor must finish with buf first, as Java requires, before the function
		// number is applied.
		super(buf);
		// This gives a byte-built packet the function number 7727, the same one the no-argument
		// constructor passes to super.
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * 构造函数，用户操作号
	 */
	public BjhgPlanInfoQuery() {
		// No columns of this class exist yet; each is created by its setter on first use.
		super(FUNCTION_ID);
	}

	/**
	 * 设置 交易session
	 */
	@Override
	public void setSessionNo(String s) {
		// A null dataset makes every setter here a silent no-op, so the value is lost with no
		// error raised.
		if (dataset != null) {
			dataset.addColumn("SessionNo");
			// Appending only when the row count is 0 keeps the dataset at one row across setters.
			// For example, setQueryType then setRequestNum on a new packet: the first appends a
			// row, the second finds 1 row and appends nothing.
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			// The PascalCase name "SessionNo" differs from snake_case names such as query_type;
			// readers of this value must use the identical string.
			dataset.updateString("SessionNo", s);
		}
	}

	/**
	 * 设置 用户代码
	 */
	@Override
	public void setUserCode(String s) {
		if (dataset != null) {
			dataset.addColumn("UserCode");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("UserCode", s);
		}
	}

	/**
	 * 设置 用户私有参数1
	 */
	@Override
	public void setUserParam1(String s) {
		if (dataset != null) {
			dataset.addColumn("UserParam1");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("UserParam1", s);
		}
	}

	/**
	 * 设置 用户私有参数2
	 */
	@Override
	public void setUserParam2(String s) {
		if (dataset != null) {
			dataset.addColumn("UserParam2");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("UserParam2", s);
		}
	}

	/**
	 * 设置 用户私有参数3
	 */
	@Override
	public void setUserParam3(String s) {
		if (dataset != null) {
			dataset.addColumn("UserParam3");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("UserParam3", s);
		}
	}

	/**
	 * 设置 客户端版本
	 */
	@Override
	public void setClientVer(String s) {
		if (dataset != null) {
			dataset.addColumn("client_ver");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("client_ver", s);
		}
	}

	/**
	 * 设置 cpuid
	 */
	@Override
	public void setCpuid(String s) {
		if (dataset != null) {
			dataset.addColumn("cpuid");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("cpuid", s);
		}
	}

	/**
	 * 设置 硬盘序列号
	 */
	@Override
	public void setDiskSerialId(String s) {
		if (dataset != null) {
			dataset.addColumn("disk_serial_id");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("disk_serial_id", s);
		}
	}

	/**
	 * 设置 委托保密标志
	 */
	@Override
	public void setEntrustSafety(String s) {
		if (dataset != null) {
			dataset.addColumn("entrust_safety");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("entrust_safety", s);
		}
	}

	/**
	 * 设置 手机串号
	 */
	public void setImeiCode(String s) {
		if (dataset != null) {
			dataset.addColumn("imei_code");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("imei_code", s);
		}
	}

	/**
	 * 设置 内部IP
	 */
	@Override
	public void setInternalIp(String s) {
		if (dataset != null) {
			dataset.addColumn("internal_ip");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("internal_ip", s);
		}
	}

	/**
	 * 设置 mac地址
	 */
	@Override
	public void setMacAddr(String s) {
		if (dataset != null) {
			dataset.addColumn("mac_addr");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("mac_addr", s);
		}
	}

	/**
	 * 设置 手机唯一id
	 */
	@Override
	public void setMobileUuid(String s) {
		if (dataset != null) {
			dataset.addColumn("mobile_uuid");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("mobile_uuid", s);
		}
	}

	/**
	 * 设置 委托方式
	 */
	@Override
	public void setOpEntrustWay(String s) {
		if (dataset != null) {
			dataset.addColumn("op_entrust_way");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("op_entrust_way", s);
		}
	}

	/**
	 * 设置 站点地址
	 */
	@Override
	public void setOpStation(String s) {
		if (dataset != null) {
			dataset.addColumn("op_station");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("op_station", s);
		}
	}

	/**
	 * 设置 交易密码
	 */
	@Override
	public void setPassword(String s) {
		if (dataset != null) {
			dataset.addColumn("password");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("password", s);
		}
	}

	/**
	 * 设置 查询类别
	 */
	public void setQueryType(String s) {
		// query_type can only be written in this class; no getter reads it back.
		if (dataset != null) {
			dataset.addColumn("query_type");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("query_type", s);
		}
	}

	/**
	 * 设置 请求行数
	 */
	public void setRequestNum(String s) {
		// The count is written as text, for example "20", since every setter here takes a String
		// and calls updateString.
		if (dataset != null) {
			dataset.addColumn("request_num");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("request_num", s);
		}
	}

	/**
	 * 设置 动态口令
	 */
	@Override
	public void setSafetyInfo(String s) {
		if (dataset != null) {
			dataset.addColumn("safety_info");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("safety_info", s);
		}
	}

	/**
	 * 设置 版本说明
	 */
	@Override
	public void setVersion(String s) {
		if (dataset != null) {
			dataset.addColumn("version");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("version", s);
		}
	}

	/**
	 * 返回 营业部代码
	 */
	public String getBranchNo() {
		// Only the null-dataset branch yields "". Otherwise the result is whatever
		// dataset.getString gives for "branch_no".
		if (dataset != null) {
			return dataset.getString("branch_no");
		}
		return "";
	}

	/**
	 * 设置 营业部代码
	 */
	@Override
	public void setBranchNo(String s) {
		if (dataset != null) {
			// This uses the same column name that getBranchNo reads, so a value set here is the
			// one that getter looks up.
			dataset.addColumn("branch_no");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("branch_no", s);
		}
	}

	/**
	 * 返回 委托日期
	 */
	public String getEntrustDate() {
		if (dataset != null) {
			return dataset.getString("entrust_date");
		}
		return "";
	}

	/**
	 * 设置 委托日期
	 */
	public void setEntrustDate(String s) {
		if (dataset != null) {
			dataset.addColumn("entrust_date");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("entrust_date", s);
		}
	}

	/**
	 * 返回 委托编号
	 */
	public String getEntrustNo() {
		if (dataset != null) {
			return dataset.getString("entrust_no");
		}
		return "";
	}

	/**
	 * 设置 委托编号
	 */
	public void setEntrustNo(String s) {
		if (dataset != null) {
			dataset.addColumn("entrust_no");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("entrust_no", s);
		}
	}

	/**
	 * 返回 交易市场
	 */
	public String getExchangeType() {
		if (dataset != null) {
			return dataset.getString("exchange_type");
		}
		return "";
	}

	/**
	 * 设置 交易市场
	 */
	@Override
	public void setExchangeType(String s) {
		// Marked as an override, yet it writes exactly like this class's other setters, so
		// exchange_type follows the same one-row rule.
		if (dataset != null) {
			dataset.addColumn("exchange_type");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("exchange_type", s);
		}
	}

	/**
	 * 返回 资金账户
	 */
	@Override
	public String getFundAccount() {
		if (dataset != null) {
			return dataset.getString("fund_account");
		}
		return "";
	}

	/**
	 * 设置 资金帐户
	 */
	@Override
	public void setFundAccount(String s) {
		if (dataset != null) {
			dataset.addColumn("fund_account");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("fund_account", s);
		}
	}

	/**
	 * 返回 定位串
	 */
	public String getPositionStr() {
		if (dataset != null) {
			return dataset.getString("position_str");
		}
		return "";
	}

	/**
	 * 设置 定位串
	 */
	public void setPositionStr(String s) {
		// position_str is both written and read under this one name, shared with getPositionStr.
		if (dataset != null) {
			dataset.addColumn("position_str");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("position_str", s);
		}
	}

	/**
	 * 返回 证券账号
	 */
	public String getStockAccount() {
		if (dataset != null) {
			return dataset.getString("stock_account");
		}
		return "";
	}

	/**
	 * 设置 证券帐号
	 */
	public void setStockAccount(String s) {
		if (dataset != null) {
			dataset.addColumn("stock_account");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("stock_account", s);
		}
	}

	/**
	 * 返回 证券代码
	 */
	public String getStockCode() {
		if (dataset != null) {
			return dataset.getString("stock_code");
		}
		return "";
	}

	/**
	 * 设置 证券代码
	 */
	public void setStockCode(String s) {
		if (dataset != null) {
			dataset.addColumn("stock_code");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("stock_code", s);
		}
	}

	/**
	 * 返回 买卖类别名称
	 */
	public String getBsName() {
		// From here on the getters have no setter in this class. Their columns contain values only
		// if the dataset already holds them.
		if (dataset != null) {
			return dataset.getString("bs_name");
		}
		return "";
	}

	/**
	 * 返回 客户代码
	 */
	@Override
	public String getClientId() {
		// Only the client_id getter is overridden here. With no setClientId in this class, a call
		// to it reaches the inherited TradePacket method, not this class's add-column routine.
		if (dataset != null) {
			return dataset.getString("client_id");
		}
		return "";
	}

	/**
	 * 返回 当前日期
	 */
	public String getCurrDate() {
		if (dataset != null) {
			return dataset.getString("curr_date");
		}
		return "";
	}

	/**
	 * 返回 当前时间
	 */
	public String getCurrTime() {
		if (dataset != null) {
			return dataset.getString("curr_time");
		}
		return "";
	}

	/**
	 * 返回 结束日期
	 */
	public String getEndDate() {
		// end_date is read-only in this class, as is start_date below; neither has a setter here.
		if (dataset != null) {
			return dataset.getString("end_date");
		}
		return "";
	}

	/**
	 * 返回 委托金额
	 */
	public String getEntrustBalance() {
		// The amount is returned as the stored string with no parsing, so callers convert it
		// themselves.
		if (dataset != null) {
			return dataset.getString("entrust_balance");
		}
		return "";
	}

	/**
	 * 返回 买卖方向
	 */
	public String getEntrustBs() {
		// entrust_bs and bs_name are separate columns; this class never derives the name from the
		// code.
		if (dataset != null) {
			return dataset.getString("entrust_bs");
		}
		return "";
	}

	/**
	 * 返回 委托类别
	 */
	public String getEntrustProp() {
		// entrust_prop and prop_name are likewise read independently of each other.
		if (dataset != null) {
			return dataset.getString("entrust_prop");
		}
		return "";
	}

	/**
	 * 返回 交易日期
	 */
	public String getInitDate() {
		if (dataset != null) {
			return dataset.getString("init_date");
		}
		return "";
	}

	/**
	 * 返回 原申报号
	 */
	public String getOriginalAppno() {
		// original_appno and original_date are separate read-only columns with no link enforced
		// between them here.
		if (dataset != null) {
			return dataset.getString("original_appno");
		}
		return "";
	}

	/**
	 * 返回 原委托日期
	 */
	public String getOriginalDate() {
		if (dataset != null) {
			return dataset.getString("original_date");
		}
		return "";
	}

	/**
	 * 返回 顺延标志
	 */
	public String getPostponeStatus() {
		// postpone_status and postpone_status_name are two columns, each read on its own.
		if (dataset != null) {
			return dataset.getString("postpone_status");
		}
		return "";
	}

	/**
	 * 返回 顺延标志名称
	 */
	public String getPostponeStatusName() {
		if (dataset != null) {
			return dataset.getString("postpone_status_name");
		}
		return "";
	}

	/**
	 * 返回 委托类别名称
	 */
	public String getPropName() {
		if (dataset != null) {
			return dataset.getString("prop_name");
		}
		return "";
	}

	/**
	 * 返回 备注
	 */
	public String getRemark() {
		if (dataset != null) {
			return dataset.getString("remark");
		}
		return "";
	}

	/**
	 * 返回 委托序号
	 */
	public String getSerialNo() {
		// serial_no is only readable in this class, with no setSerialNo to write it.
		if (dataset != null) {
			return dataset.getString("serial_no");
		}
		return "";
	}

	/**
	 * 返回 起始日期
	 */
	public String getStartDate() {
		if (dataset != null) {
			return dataset.getString("start_date");
		}
		return "";
	}

	/**
	 * 返回 证券名称
	 */
	public String getStockName() {
		if (dataset != null) {
			return dataset.getString("stock_name");
		}
		return "";
	}

	/**
	 * 返回 有效日期
	 */
	public String getValidDate() {
		// The final getter keeps the same "" fallback for a null dataset as every other getter in
		// the class.
		if (dataset != null) {
			return dataset.getString("valid_date");
		}
		return "";
	}

}
