/*
 * Wraps a packet for function number 28351 and keeps every field as a named string column in the
 * inherited dataset. The no-argument constructor starts an empty packet for the setters to fill.
 * The byte-array constructor wraps received bytes for the getters to read. Every setter runs the
 * same three steps: add the column, append a row only if there is none, then write the string.
 * Every getter falls back to an empty string when there is no dataset. Fields begin_date through
 * version can only be written here, branch_no through stock_code have both accessors, and add_date
 * onward can only be read.
 */
package com.wellebex.armo.sdk.common.busi.trade.offer_repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class BjhgLargeAheadReservateQuery extends TradePacket {
	// 功能号
	public static final int FUNCTION_ID = 28351;

	/**
	 * 由字节数据构造，并设置功能号
	 */
	public BjhgLargeAheadReservateQuery(byte[] buf) {
		// Java requires super(buf) to run first, so the base class has taken in the bytes before
		// the function number is applied on the next line.
		super(buf);
		// Stamping FUNCTION_ID here gives a packet built from bytes the same function number,
		// 28351, as one built with the no-argument constructor.
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * 构造函数，用户操作号
	 */
	public BjhgLargeAheadReservateQuery() {
		// The packet starts with no fields of this class set; each setter creates its own column
		// the first time it is called.
		super(FUNCTION_ID);
	}

	/**
	 * 设置 交易session
	 */
	@Override
	public void setSessionNo(String s) {
		// Every setter in this class does nothing when dataset is null, so a value passed then is
		// dropped without any error or return signal.
		if (dataset != null) {
			// Each setter registers its own column before writing, so setters can be called in any
			// order and none depends on another having run first.
			dataset.addColumn("SessionNo");
			// A row is appended only into an empty dataset. For example, on a new packet
			// setSessionNo sees 0 rows and appends one. A following setUserCode sees 1 row and
			// appends none, so repeated setters never add a second row.
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			// The column name is written in a different style from the snake_case names such as
			// client_ver below. Any code reading this value must use exactly "SessionNo".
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
	 * 设置 起始日期
	 */
	public void setBeginDate(String s) {
		if (dataset != null) {
			// begin_date has no getter in this class, while its counterpart end_date is both set
			// and read through setEndDate and getEndDate.
			dataset.addColumn("begin_date");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("begin_date", s);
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
			// The value goes into the dataset as an ordinary string column like every other field;
			// nothing in this class alters it before storing.
			dataset.addColumn("password");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("password", s);
		}
	}

	/**
	 * 设置 请求行数
	 */
	public void setRequestNum(String s) {
		if (dataset != null) {
			// The count is passed as text, for example "50" rather than the number 50, because
			// every column here is written with updateString.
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
		// Only a null dataset produces "" here. Any other result comes from dataset.getString, so
		// an empty string alone does not show whether the dataset was missing.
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
			// This override writes branch_no through the same add-column, ensure-row, update
			// sequence as the other setters, so getBranchNo reads the same column name.
			dataset.addColumn("branch_no");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("branch_no", s);
		}
	}

	/**
	 * 返回 客户代码
	 */
	@Override
	public String getClientId() {
		if (dataset != null) {
			return dataset.getString("client_id");
		}
		return "";
	}

	/**
	 * 设置 客户代码
	 */
	@Override
	public void setClientId(String s) {
		// client_id has both an overriding getter and setter here, both using the column name
		// "client_id".
		if (dataset != null) {
			dataset.addColumn("client_id");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("client_id", s);
		}
	}

	/**
	 * 返回 结束日期
	 */
	public String getEndDate() {
		if (dataset != null) {
			return dataset.getString("end_date");
		}
		return "";
	}

	/**
	 * 设置 结束日期
	 */
	public void setEndDate(String s) {
		if (dataset != null) {
			dataset.addColumn("end_date");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("end_date", s);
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
		// The column name matches the one getPositionStr reads, so the two methods always address
		// the same column.
		if (dataset != null) {
			dataset.addColumn("position_str");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("position_str", s);
		}
	}

	/**
	 * 返回 委托序号
	 */
	public String getSerialNo() {
		if (dataset != null) {
			return dataset.getString("serial_no");
		}
		return "";
	}

	/**
	 * 设置 委托序号
	 */
	public void setSerialNo(String s) {
		if (dataset != null) {
			dataset.addColumn("serial_no");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("serial_no", s);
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
	 * 返回 添加日期
	 */
	public String getAddDate() {
		// From here to the end of the class the getters have no matching setter. Their columns
		// hold values only if the dataset already carries them, since no method here writes them.
		if (dataset != null) {
			return dataset.getString("add_date");
		}
		return "";
	}

	/**
	 * 返回 赎回日期
	 */
	public String getDateBack() {
		if (dataset != null) {
			return dataset.getString("date_back");
		}
		return "";
	}

	/**
	 * 返回 委托金额
	 */
	public String getEntrustBalance() {
		if (dataset != null) {
			return dataset.getString("entrust_balance");
		}
		return "";
	}

	/**
	 * 返回 到期年化利率
	 */
	public String getExpireYearRate() {
		// Rates come back exactly as the stored string; no numeric parsing or rounding happens
		// here, so callers convert them themselves.
		if (dataset != null) {
			return dataset.getString("expire_year_rate");
		}
		return "";
	}

	/**
	 * 返回 顺延终止标志
	 */
	public String getPostponeFinished() {
		if (dataset != null) {
			return dataset.getString("postpone_finished");
		}
		return "";
	}

	/**
	 * 返回 顺延标志
	 */
	public String getPostponeStatus() {
		// postpone_status and postpone_status_name are separate columns; this class reads each on
		// its own and never derives one from the other.
		if (dataset != null) {
			return dataset.getString("postpone_status");
		}
		return "";
	}

	/**
	 * 返回 是否顺延
	 */
	public String getPostponeStatusName() {
		if (dataset != null) {
			return dataset.getString("postpone_status_name");
		}
		return "";
	}

	/**
	 * 返回 预约日期
	 */
	public String getPreDate() {
		if (dataset != null) {
			return dataset.getString("pre_date");
		}
		return "";
	}

	/**
	 * 返回 实际年化利率
	 */
	public String getPreendYearRate() {
		if (dataset != null) {
			return dataset.getString("preend_year_rate");
		}
		return "";
	}

	/**
	 * 返回 状态名称
	 */
	public String getPrevName() {
		if (dataset != null) {
			return dataset.getString("prev_name");
		}
		return "";
	}

	/**
	 * 返回 状态
	 */
	public String getPrevStatus() {
		// prev_status and prev_name are likewise independent columns, read separately by
		// getPrevStatus and getPrevName.
		if (dataset != null) {
			return dataset.getString("prev_status");
		}
		return "";
	}

	/**
	 * 返回 回购属性
	 */
	public String getQrpProp() {
		if (dataset != null) {
			return dataset.getString("qrp_prop");
		}
		return "";
	}

	/**
	 * 返回 最低利率
	 */
	public String getQrpminRate() {
		// Like the other rate getters, this returns the raw string, and "" when dataset is null.
		if (dataset != null) {
			return dataset.getString("qrpmin_rate");
		}
		return "";
	}

	/**
	 * 返回 证券名称
	 */
	public String getStockName() {
		// The last read-only getter follows the same null-dataset fallback as every getter above
		// it.
		if (dataset != null) {
			return dataset.getString("stock_name");
		}
		return "";
	}

}
