/*
 * Assembles an outgoing request tagged with function number 7475 and reads one field, serial_no,
 * through getSerialNo. Each setter stores its string argument in the inherited dataset under a
 * fixed column name. It adds the column and appends a row only while the dataset has none, so the
 * setters add at most one row between them and may be called in any order. Compared with the 7473
 * packet, this one adds columns for contract type, expiry and pause-expiry dates, ofcash balance
 * and status, remark, stock account, trans account and exchange type, and drops entrust_amount and
 * exceedflag. With a null dataset, every setter skips its write and the getter returns an empty
 * string.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * <p>Description: 现金管理类产品协议签署</p>
 * 功能号：7475
 */
public class CashProductRegPacket extends TradePacket {

	/**
	 * Both constructors use this function number, so either way the packet ends up with function
	 * id 7475.
	 */
	public static final int FUNCTION_ID = 7475;

	/**
	 * 以传入的字节数组内容初始化数据包
	 */
	public CashProductRegPacket(byte[] abBuf) {
		super(abBuf);
		// Sets the id after the superclass has taken the buffer, so the last function id this
		// constructor applies is FUNCTION_ID.
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * 创建一个指定功能号的发送请求数据包
	 */
	public CashProductRegPacket() {
		// Starts an outgoing request. The setters below write only if the superclass left dataset
		// non-null.
		super(FUNCTION_ID);
	}

	/**
	 * 主题：单号
	 * 设置到发送包中
	 */
	@Override
	public void setSessionNo(String sSessionNo) {
		// A null dataset turns every setter here into a no-op, so missing values raise no error at
		// this point.
		if (dataset != null) {
			// Column names are the keys values are stored under. SessionNo, UserCode and the
			// UserParam columns are mixed case, unlike the snake-case columns, and each must be
			// spelled exactly as written here.
			dataset.addColumn("SessionNo");
			// Appends a row only when the dataset is empty. On a fresh packet, setSessionNo sees 0
			// rows and appends one; every later setter sees 1 and skips, so the request keeps a
			// single row.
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
	 * 主题：协议类型
	 * 设置到发送包中
	 */
	public void setContractType(String sContractType) {
		if (dataset != null) {
			dataset.addColumn("contract_type");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			// contract_type is written as given; this class checks it against no set of allowed
			// values.
			dataset.updateString("contract_type", sContractType);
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
			dataset.updateString("exchange_type", sExchangeType);
		}
	}

	/**
	 * 主题：过期日期
	 * 设置到发送包中
	 */
	public void setExpiryDate(String sExpiryDate) {
		if (dataset != null) {
			dataset.addColumn("expiry_date");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			// Dates such as expiry_date and pause_expiry_date are plain strings, and their format
			// is neither checked nor converted here.
			dataset.updateString("expiry_date", sExpiryDate);
		}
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
	 * 主题：管理公司代码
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
	 * 主题：托管在途余额
	 * 设置到发送包中
	 */
	public void setOfcashBalance(String sOfcashBalance) {
		if (dataset != null) {
			dataset.addColumn("ofcash_balance");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			// The balance goes in as text, so decimal formatting is up to the caller; nothing is
			// parsed or rounded.
			dataset.updateString("ofcash_balance", sOfcashBalance);
		}
	}

	/**
	 * 主题：托管在途状态
	 * 设置到发送包中
	 */
	public void setOfcashStatus(String sOfcashStatus) {
		if (dataset != null) {
			dataset.addColumn("ofcash_status");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("ofcash_status", sOfcashStatus);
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
			// Takes the same path as every other field: the string is stored as given, with no
			// transformation in this class.
			dataset.updateString("password", sPassword);
		}
	}

	/**
	 * 主题：暂停过期日期
	 * 设置到发送包中
	 */
	public void setPauseExpiryDate(String sPauseExpiryDate) {
		if (dataset != null) {
			dataset.addColumn("pause_expiry_date");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("pause_expiry_date", sPauseExpiryDate);
		}
	}

	/**
	 * 主题：备注
	 * 设置到发送包中
	 */
	public void setRemark(String sRemark) {
		if (dataset != null) {
			dataset.addColumn("remark");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("remark", sRemark);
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
	 * 主题：股东代码
	 * 设置到发送包中
	 */
	public void setStockAccount(String sStockAccount) {
		if (dataset != null) {
			dataset.addColumn("stock_account");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("stock_account", sStockAccount);
		}
	}

	/**
	 * 主题：交易账号
	 * 设置到发送包中
	 */
	public void setTransAccount(String sTransAccount) {
		if (dataset != null) {
			dataset.addColumn("trans_account");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			// trans_account, stock_account and fund_account are separate columns; setting one does
			// not fill the others.
			dataset.updateString("trans_account", sTransAccount);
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
	 * 主题：流水号
	 * 从包中读取
	 * 返回：String
	 */
	public String getSerialNo() {
		if (dataset != null) {
			// None of this class's setters write serial_no. It holds a value only if the dataset
			// already carried that column, for example one built through the byte-array
			// constructor.
			return dataset.getString("serial_no");
		}
		// With no dataset this returns an empty string, never null.
		return "";
	}

}
