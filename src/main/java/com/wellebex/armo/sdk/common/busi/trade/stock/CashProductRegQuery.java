/*
 * Serves function number 7470 as both a request builder and a reader over the same inherited
 * dataset. Setters store string fields under fixed column names, adding the column and appending a
 * row only while the dataset has none; getters read a column with getString. Seven fields have
 * both a getter and a setter on the same column: branch_no, client_id, contract_status,
 * contract_type, fund_account, fund_code and fund_company. The remaining getters read columns that
 * no setter here writes, such as fund_name, open_date and ofcash_balance. With a null dataset
 * every setter does nothing and every getter returns an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * <p>Description: 现金管理类产品协议签署查询</p>
 * 功能号：7470
 */
public class CashProductRegQuery extends TradePacket {

	/**
	 * Both constructors use this function number, so either way the packet ends up with function
	 * id 7470.
	 */
	public static final int FUNCTION_ID = 7470;

	/**
	 * 以传入的字节数组内容初始化数据包
	 */
	public CashProductRegQuery(byte[] abBuf) {
		super(abBuf);
		// Applied after the superclass has taken the buffer, so the last function id this
		// constructor sets is FUNCTION_ID. A packet built this way is the usual source for the
		// reply-only getters below.
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * 创建一个指定功能号的发送请求数据包
	 */
	public CashProductRegQuery() {
		// Starts an outgoing query. Setters write only if the superclass left dataset non-null.
		super(FUNCTION_ID);
	}

	/**
	 * 主题：单号
	 * 设置到发送包中
	 */
	@Override
	public void setSessionNo(String sSessionNo) {
		// When dataset is null the value is dropped silently; every setter in this class shares
		// this guard.
		if (dataset != null) {
			// The column name is the storage key, and the matching getter reads it with the same
			// string. SessionNo and the other mixed-case names must keep their exact case.
			dataset.addColumn("SessionNo");
			// Appends a row only on an empty dataset. On a fresh packet the first setter sees 0
			// rows and appends one; later setters see 1 and skip, so the setters never add a
			// second row.
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("SessionNo", sSessionNo);
		}
	}

	/**
	 * 主题：操作用户代码
	 * 设置到发送包中
	 */
	@Override
	public void setUserCode(String sUserCode) {
		if (dataset != null) {
			dataset.addColumn("UserCode");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("UserCode", sUserCode);
		}
	}

	/**
	 * 主题：自定义参数1
	 * 设置到发送包中
	 */
	@Override
	public void setUserParam1(String sUserParam1) {
		if (dataset != null) {
			dataset.addColumn("UserParam1");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("UserParam1", sUserParam1);
		}
	}

	/**
	 * 主题：自定义参数2
	 * 设置到发送包中
	 */
	@Override
	public void setUserParam2(String sUserParam2) {
		if (dataset != null) {
			dataset.addColumn("UserParam2");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("UserParam2", sUserParam2);
		}
	}

	/**
	 * 主题：自定义参数3
	 * 设置到发送包中
	 */
	@Override
	public void setUserParam3(String sUserParam3) {
		if (dataset != null) {
			dataset.addColumn("UserParam3");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("UserParam3", sUserParam3);
		}
	}

	/**
	 * 主题：客户端版本
	 * 设置到发送包中
	 */
	@Override
	public void setClientVer(String sClientVer) {
		if (dataset != null) {
			dataset.addColumn("client_ver");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("client_ver", sClientVer);
		}
	}

	/**
	 * 主题：CPUID
	 * 设置到发送包中
	 */
	@Override
	public void setCpuid(String sCpuid) {
		if (dataset != null) {
			dataset.addColumn("cpuid");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("cpuid", sCpuid);
		}
	}

	/**
	 * 主题：硬盘序列号
	 * 设置到发送包中
	 */
	@Override
	public void setDiskSerialId(String sDiskSerialId) {
		if (dataset != null) {
			dataset.addColumn("disk_serial_id");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("disk_serial_id", sDiskSerialId);
		}
	}

	/**
	 * 主题：委托校验码
	 * 设置到发送包中
	 */
	@Override
	public void setEntrustSafety(String sEntrustSafety) {
		if (dataset != null) {
			dataset.addColumn("entrust_safety");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("entrust_safety", sEntrustSafety);
		}
	}

	/**
	 * 主题：交易类型
	 * 设置到发送包中
	 */
	@Override
	public void setExchangeType(String sExchangeType) {
		if (dataset != null) {
			dataset.addColumn("exchange_type");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			// exchange_type is stored as given; no allowed set of values is checked in this class.
			dataset.updateString("exchange_type", sExchangeType);
		}
	}

	/**
	 * 主题：imei码
	 * 设置到发送包中
	 */
	public void setImeiCode(String sImeiCode) {
		if (dataset != null) {
			dataset.addColumn("imei_code");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("imei_code", sImeiCode);
		}
	}

	/**
	 * 主题：客户端IP
	 * 设置到发送包中
	 */
	@Override
	public void setInternalIp(String sInternalIp) {
		if (dataset != null) {
			dataset.addColumn("internal_ip");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("internal_ip", sInternalIp);
		}
	}

	/**
	 * 主题：MAC地址
	 * 设置到发送包中
	 */
	@Override
	public void setMacAddr(String sMacAddr) {
		if (dataset != null) {
			dataset.addColumn("mac_addr");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("mac_addr", sMacAddr);
		}
	}

	/**
	 * 主题：机器码
	 * 设置到发送包中
	 */
	@Override
	public void setMachineCode(String sMachineCode) {
		if (dataset != null) {
			dataset.addColumn("machine_code");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("machine_code", sMachineCode);
		}
	}

	/**
	 * 主题：移动设备唯一标志
	 * 设置到发送包中
	 */
	@Override
	public void setMobileUuid(String sMobileUuid) {
		if (dataset != null) {
			dataset.addColumn("mobile_uuid");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("mobile_uuid", sMobileUuid);
		}
	}

	/**
	 * 主题：委托方式
	 * 设置到发送包中
	 */
	@Override
	public void setOpEntrustWay(String sOpEntrustWay) {
		if (dataset != null) {
			dataset.addColumn("op_entrust_way");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("op_entrust_way", sOpEntrustWay);
		}
	}

	/**
	 * 主题：委托站点
	 * 设置到发送包中
	 */
	@Override
	public void setOpStation(String sOpStation) {
		if (dataset != null) {
			dataset.addColumn("op_station");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("op_station", sOpStation);
		}
	}

	/**
	 * 主题：密码
	 * 设置到发送包中
	 */
	@Override
	public void setPassword(String sPassword) {
		if (dataset != null) {
			dataset.addColumn("password");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("password", sPassword);
		}
	}

	/**
	 * 主题：安全信息
	 * 设置到发送包中
	 */
	@Override
	public void setSafetyInfo(String sSafetyInfo) {
		if (dataset != null) {
			dataset.addColumn("safety_info");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("safety_info", sSafetyInfo);
		}
	}

	/**
	 * 主题：版本号
	 * 设置到发送包中
	 */
	@Override
	public void setVersion(String sVersion) {
		if (dataset != null) {
			dataset.addColumn("version");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("version", sVersion);
		}
	}

	/**
	 * 主题：分支机构
	 * 从包中读取
	 * 返回：String
	 */
	public String getBranchNo() {
		if (dataset != null) {
			// Reads the same branch_no column that setBranchNo writes. On a packet holding no such
			// column, the result is whatever getString gives for it.
			return dataset.getString("branch_no");
		}
		// A null dataset yields an empty string, so callers never receive null from this path.
		return "";
	}

	/**
	 * 主题：分支机构
	 * 设置到发送包中
	 */
	@Override
	public void setBranchNo(String sBranchNo) {
		if (dataset != null) {
			dataset.addColumn("branch_no");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("branch_no", sBranchNo);
		}
	}

	/**
	 * 主题：客户编号
	 * 从包中读取
	 * 返回：String
	 */
	@Override
	public String getClientId() {
		// Overrides the TradePacket accessor, so reads go to this packet's client_id column, the
		// same one setClientId writes.
		if (dataset != null) {
			return dataset.getString("client_id");
		}
		return "";
	}

	/**
	 * 主题：客户编号
	 * 设置到发送包中
	 */
	@Override
	public void setClientId(String sClientId) {
		if (dataset != null) {
			dataset.addColumn("client_id");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("client_id", sClientId);
		}
	}

	/**
	 * 主题：协议签署状态
	 * 从包中读取
	 * 返回：String
	 */
	public String getContractStatus() {
		if (dataset != null) {
			// contract_status has both a getter and a setter here, so the query can carry it as a
			// filter and read it back under one column name.
			return dataset.getString("contract_status");
		}
		return "";
	}

	/**
	 * 主题：协议签署状态
	 * 设置到发送包中
	 */
	public void setContractStatus(String sContractStatus) {
		if (dataset != null) {
			dataset.addColumn("contract_status");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("contract_status", sContractStatus);
		}
	}

	/**
	 * 主题：协议类型
	 * 从包中读取
	 * 返回：String
	 */
	public String getContractType() {
		if (dataset != null) {
			return dataset.getString("contract_type");
		}
		return "";
	}

	/**
	 * 主题：协议类型
	 * 设置到发送包中
	 */
	public void setContractType(String sContractType) {
		if (dataset != null) {
			dataset.addColumn("contract_type");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("contract_type", sContractType);
		}
	}

	/**
	 * 主题：基金帐号
	 * 从包中读取
	 * 返回：String
	 */
	@Override
	public String getFundAccount() {
		if (dataset != null) {
			// Overrides the inherited accessor and reads fund_account, the column setFundAccount
			// fills.
			return dataset.getString("fund_account");
		}
		return "";
	}

	/**
	 * 主题：基金帐号
	 * 设置到发送包中
	 */
	@Override
	public void setFundAccount(String sFundAccount) {
		if (dataset != null) {
			dataset.addColumn("fund_account");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("fund_account", sFundAccount);
		}
	}

	/**
	 * 主题：基金代码
	 * 从包中读取
	 * 返回：String
	 */
	public String getFundCode() {
		if (dataset != null) {
			return dataset.getString("fund_code");
		}
		return "";
	}

	/**
	 * 主题：基金代码
	 * 设置到发送包中
	 */
	public void setFundCode(String sFundCode) {
		if (dataset != null) {
			dataset.addColumn("fund_code");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("fund_code", sFundCode);
		}
	}

	/**
	 * 主题：管理公司
	 * 从包中读取
	 * 返回：String
	 */
	public String getFundCompany() {
		if (dataset != null) {
			return dataset.getString("fund_company");
		}
		return "";
	}

	/**
	 * 主题：管理公司
	 * 设置到发送包中
	 */
	public void setFundCompany(String sFundCompany) {
		if (dataset != null) {
			dataset.addColumn("fund_company");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("fund_company", sFundCompany);
		}
	}

	/**
	 * 主题：基金公司名称
	 * 从包中读取
	 * 返回：String
	 */
	public String getCompanyName() {
		if (dataset != null) {
			return dataset.getString("company_name");
		}
		return "";
	}

	/**
	 * 主题：协议编号
	 * 从包中读取
	 * 返回：String
	 */
	public String getContractId() {
		if (dataset != null) {
			return dataset.getString("contract_id");
		}
		return "";
	}

	/**
	 * 主题：委托方式
	 * 从包中读取
	 * 返回：String
	 */
	public String getEntrustWay() {
		if (dataset != null) {
			// Reads entrust_way, a different column from the op_entrust_way that setOpEntrustWay
			// writes, so these two methods do not mirror each other.
			return dataset.getString("entrust_way");
		}
		return "";
	}

	/**
	 * 主题：过期日期
	 * 从包中读取
	 * 返回：String
	 */
	public String getExpiryDate() {
		if (dataset != null) {
			// No setter in this class writes expiry_date, unlike the 7475 packet, which has
			// setExpiryDate. Here the date is only read, as a string with no parsing.
			return dataset.getString("expiry_date");
		}
		return "";
	}

	/**
	 * 主题：基金名称
	 * 从包中读取
	 * 返回：String
	 */
	public String getFundName() {
		if (dataset != null) {
			return dataset.getString("fund_name");
		}
		return "";
	}

	/**
	 * 主题：基金类型
	 * 从包中读取
	 * 返回：String
	 */
	public String getFundType() {
		if (dataset != null) {
			return dataset.getString("fund_type");
		}
		return "";
	}

	/**
	 * 主题：修改日期
	 * 从包中读取
	 * 返回：String
	 */
	public String getModifyDate() {
		if (dataset != null) {
			return dataset.getString("modify_date");
		}
		return "";
	}

	/**
	 * 主题：托管在途余额
	 * 从包中读取
	 * 返回：String
	 */
	public String getOfcashBalance() {
		if (dataset != null) {
			// The balance comes back as text; callers must parse it before doing any arithmetic.
			return dataset.getString("ofcash_balance");
		}
		return "";
	}

	/**
	 * 主题：托管在途状态
	 * 从包中读取
	 * 返回：String
	 */
	public String getOfcashStatus() {
		if (dataset != null) {
			return dataset.getString("ofcash_status");
		}
		return "";
	}

	/**
	 * 主题：签署日期
	 * 从包中读取
	 * 返回：String
	 */
	public String getOpenDate() {
		if (dataset != null) {
			return dataset.getString("open_date");
		}
		return "";
	}

	/**
	 * 主题：签署时间
	 * 从包中读取
	 * 返回：String
	 */
	public String getOpenTime() {
		if (dataset != null) {
			return dataset.getString("open_time");
		}
		return "";
	}

	/**
	 * 主题：暂停过期日期
	 * 从包中读取
	 * 返回：String
	 */
	public String getPauseExpiryDate() {
		if (dataset != null) {
			// pause_expiry_date is read-only in this class; the value is returned without format
			// checking.
			return dataset.getString("pause_expiry_date");
		}
		return "";
	}

	/**
	 * 主题：股东代码
	 * 从包中读取
	 * 返回：String
	 */
	public String getStockAccount() {
		if (dataset != null) {
			return dataset.getString("stock_account");
		}
		return "";
	}

	/**
	 * 主题：交易帐号
	 * 从包中读取
	 * 返回：String
	 */
	public String getTransAccount() {
		if (dataset != null) {
			// Like every other getter here, it returns getString's result directly, with no
			// trimming or conversion.
			return dataset.getString("trans_account");
		}
		return "";
	}

}
