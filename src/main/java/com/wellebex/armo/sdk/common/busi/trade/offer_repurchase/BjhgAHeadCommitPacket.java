/*
 * Builds the order-entry packet for function 7704. It carries the order's amount, price, date,
 * exchange type and stock account, together with session, user, client and device details, all as
 * string columns in the inherited dataset. Each setter adds its column, appends a row when the
 * dataset is empty, and writes the value, so the fields build up in one row whatever the call
 * order. When the dataset is null, setters ignore their input and getters return an empty string.
 * On the response side, getEntrustNo reads back entrust_no and the two error getters report
 * error_info and error_no. When built from bytes, the packet is re-tagged with this class's id.
 */
package com.wellebex.armo.sdk.common.busi.trade.offer_repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 报价回购委托交易包
 **/
public class BjhgAHeadCommitPacket extends TradePacket {

	/**
	 * Function id that both constructors put on the packet.
	 */
	public static final int FUNCTION_ID = 7704;

	/**
	 * 通过reqData数据包序列化Packet报文
	 */
	public BjhgAHeadCommitPacket(byte[] reqData) {
		super(reqData);
		// Applied after the superclass parses the bytes, so the parsed packet carries this id.
		this.setFunctionId(FUNCTION_ID);
	}

	public BjhgAHeadCommitPacket() {
		// Starts an empty packet under this id, ready for the setters.
		super(FUNCTION_ID);
	}

	/**
	 * 会话号
	 */
	@Override
	public void setSessionNo(String SessionNo) {
		// The column is keyed SessionNo in mixed case, unlike the lower-case snake_case keys used
		// further down, and the value is stored under that exact spelling.
		if (dataset != null) {
			dataset.addColumn("SessionNo");
			// The row is appended only when none exists, so whichever setter runs first creates it
			// and every later setter reuses it.
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("SessionNo", SessionNo);
		}
	}

	/**
	 * 用户代码
	 */
	@Override
	public void setUserCode(String UserCode) {
		// UserCode is also a mixed-case key and is written as given.
		if (dataset != null) {
			dataset.addColumn("UserCode");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("UserCode", UserCode);
		}
	}

	/**
	 * 用户参数1
	 */
	@Override
	public void setUserParam1(String UserParam1) {
		// UserParam1, UserParam2 and UserParam3 are three separate columns, each holding its own
		// string.
		if (dataset != null) {
			dataset.addColumn("UserParam1");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("UserParam1", UserParam1);
		}
	}

	/**
	 * 用户参数2
	 */
	@Override
	public void setUserParam2(String UserParam2) {
		if (dataset != null) {
			dataset.addColumn("UserParam2");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("UserParam2", UserParam2);
		}
	}

	/**
	 * 用户参数3
	 */
	@Override
	public void setUserParam3(String UserParam3) {
		if (dataset != null) {
			dataset.addColumn("UserParam3");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("UserParam3", UserParam3);
		}
	}

	/**
	 * 机构代码
	 */
	@Override
	public void setBranchNo(String branch_no) {
		// Overrides the inherited setter so branch_no goes into this packet's dataset.
		if (dataset != null) {
			dataset.addColumn("branch_no");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("branch_no", branch_no);
		}
	}

	/**
	 * 客户代码
	 */
	@Override
	public void setClientId(String client_id) {
		if (dataset != null) {
			dataset.addColumn("client_id");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("client_id", client_id);
		}
	}

	/**
	 * 客户端版本
	 */
	@Override
	public void setClientVer(String client_ver) {
		// client_ver holds the caller's string exactly as passed.
		if (dataset != null) {
			dataset.addColumn("client_ver");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("client_ver", client_ver);
		}
	}

	/**
	 * CPUID
	 */
	@Override
	public void setCpuid(String cpuid) {
		// Like the disk serial, MAC, IP and mobile id setters, this stores a device detail taken
		// from the caller and never reads it from the machine.
		if (dataset != null) {
			dataset.addColumn("cpuid");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("cpuid", cpuid);
		}
	}

	/**
	 * 磁盘序列号
	 */
	@Override
	public void setDiskSerialId(String disk_serial_id) {
		if (dataset != null) {
			dataset.addColumn("disk_serial_id");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("disk_serial_id", disk_serial_id);
		}
	}

	/**
	 * No setter writes entrust_no, so this getter returns what the packet was built with, or an
	 * empty string when there is no dataset.
	 */
	public String getEntrustNo() {
		if (dataset != null) {
			return dataset.getString("entrust_no");
		}
		return "";
	}

	/**
	 * 委托数量
	 */
	public void setEntrustAmount(String entrust_amount) {
		// The quantity is passed as a string and stored unchanged, with no parsing or range check
		// here.
		if (dataset != null) {
			dataset.addColumn("entrust_amount");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("entrust_amount", entrust_amount);
		}
	}

	/**
	 * 委托日期
	 */
	public void setEntrustDate(String entrust_date) {
		if (dataset != null) {
			dataset.addColumn("entrust_date");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("entrust_date", entrust_date);
		}
	}

	/**
	 * 委托价格
	 */
	public void setEntrustPrice(String entrust_price) {
		// The price is stored exactly as the caller formats it.
		if (dataset != null) {
			dataset.addColumn("entrust_price");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("entrust_price", entrust_price);
		}
	}

	/**
	 * 委托安全信息
	 */
	@Override
	public void setEntrustSafety(String entrust_safety) {
		// entrust_safety is a different column from safety_info, and each keeps its own value.
		if (dataset != null) {
			dataset.addColumn("entrust_safety");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("entrust_safety", entrust_safety);
		}
	}

	/**
	 * Reads error_info from this packet's dataset, overriding the inherited getter.
	 */
	@Override
	public String getErrorInfo() {
		if (dataset != null) {
			return dataset.getString("error_info");
		}
		return "";
	}

	/**
	 * Returns error_no in its stored string form.
	 */
	public String getErrorNoString() {
		if (dataset != null) {
			return dataset.getString("error_no");
		}
		return "";
	}

	/**
	 * 交易类别
	 */
	@Override
	public void setExchangeType(String exchange_type) {
		if (dataset != null) {
			dataset.addColumn("exchange_type");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("exchange_type", exchange_type);
		}
	}

	/**
	 * 资金帐号
	 */
	@Override
	public void setFundAccount(String fund_account) {
		if (dataset != null) {
			dataset.addColumn("fund_account");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("fund_account", fund_account);
		}
	}

	/**
	 * 手机唯一标识,imei标识
	 */
	public void setImeiCode(String imei_code) {
		// Unlike the other device setters this one has no @Override, so it exists only in this
		// class.
		if (dataset != null) {
			dataset.addColumn("imei_code");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("imei_code", imei_code);
		}
	}

	/**
	 * 本机IP
	 */
	@Override
	public void setInternalIp(String internal_ip) {
		if (dataset != null) {
			dataset.addColumn("internal_ip");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("internal_ip", internal_ip);
		}
	}

	/**
	 * MAC地址
	 */
	@Override
	public void setMacAddr(String mac_addr) {
		if (dataset != null) {
			dataset.addColumn("mac_addr");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("mac_addr", mac_addr);
		}
	}

	/**
	 * 移动终端唯一标识
	 */
	@Override
	public void setMobileUuid(String mobile_uuid) {
		if (dataset != null) {
			dataset.addColumn("mobile_uuid");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("mobile_uuid", mobile_uuid);
		}
	}

	/**
	 * 委托方式
	 */
	@Override
	public void setOpEntrustWay(String op_entrust_way) {
		if (dataset != null) {
			dataset.addColumn("op_entrust_way");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("op_entrust_way", op_entrust_way);
		}
	}

	/**
	 * 委托站点
	 */
	@Override
	public void setOpStation(String op_station) {
		if (dataset != null) {
			dataset.addColumn("op_station");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("op_station", op_station);
		}
	}

	/**
	 * 交易密码
	 */
	@Override
	public void setPassword(String password) {
		if (dataset != null) {
			dataset.addColumn("password");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("password", password);
		}
	}

	/**
	 * 安全信息
	 */
	@Override
	public void setSafetyInfo(String safety_info) {
		// Writes safety_info, which is separate from entrust_safety.
		if (dataset != null) {
			dataset.addColumn("safety_info");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("safety_info", safety_info);
		}
	}

	/**
	 * 请求序号
	 */
	public void setSerialNo(String serial_no) {
		// serial_no is stored as the caller's string; this method does not generate or check it.
		if (dataset != null) {
			dataset.addColumn("serial_no");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("serial_no", serial_no);
		}
	}

	/**
	 * 股东账号
	 */
	public void setStockAccount(String stock_account) {
		// The stock account goes in as given, with no check that it matches fund_account.
		if (dataset != null) {
			dataset.addColumn("stock_account");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("stock_account", stock_account);
		}
	}

	/**
	 * 版本号
	 */
	@Override
	public void setVersion(String version) {
		// Writes the version column in this packet's dataset, overriding the inherited setter.
		if (dataset != null) {
			dataset.addColumn("version");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("version", version);
		}
	}

}
