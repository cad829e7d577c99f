/*
 * Assembles an outgoing request tagged with function number 7473 and reads one field, entrust_no,
 * back through getEntrustNo. Each setter stores its string argument in the inherited dataset under
 * a fixed column name. It first adds that column and, only while the dataset has no rows, appends
 * one, so these setters add at most one row between them and can be called in any order. Amounts,
 * codes and device details all travel as strings, with no conversion or validation. When dataset
 * is null, every setter does nothing and the getter returns an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * <p>Description: 现金管理类产品赎回</p>
 * 功能号：7473
 */
public class CashProductRedeemPacket extends TradePacket {

	/**
	 * Both constructors use this function number: the no-argument one passes it to the superclass,
	 * and the buffer one applies it through setFunctionId. Either way the packet ends up with
	 * 7473.
	 */
	public static final int FUNCTION_ID = 7473;

	/**
	 * 以传入的字节数组内容初始化数据包
	 */
	public CashProductRedeemPacket(byte[] abBuf) {
		super(abBuf);
		// Runs after super(abBuf) has taken the buffer, so the last function id this constructor
		// sets is FUNCTION_ID.
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * 创建一个指定功能号的发送请求数据包
	 */
	public CashProductRedeemPacket() {
		// Starts an outgoing request. The setters below write only if the superclass left dataset
		// non-null; otherwise they return with no effect.
		super(FUNCTION_ID);
	}

	/**
	 * 主题：单号
	 * 设置到发送包中
	 */
	@Override
	public void setSessionNo(String sSessionNo) {
		// Without a dataset the value is dropped and no error is raised, so the caller gets no
		// sign the field was not stored. The same guard opens every setter and the getter in this
		// class.
		if (dataset != null) {
			// The column is added on every call before the write, and its name is the key the
			// value is stored under. SessionNo, UserCode and UserParam1 to UserParam3 are mixed
			// case, while the other columns are lower snake case, so any rename must match
			// exactly.
			dataset.addColumn("SessionNo");
			// Ensures a row exists before updateString. For example, call setSessionNo and then
			// setUserCode on a fresh packet: the first call sees 0 rows and appends one, the
			// second sees 1 and skips, so the count stays at one.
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
	 * 主题：委托数量
	 * 设置到发送包中
	 */
	public void setEntrustAmount(String sEntrustAmount) {
		if (dataset != null) {
			dataset.addColumn("entrust_amount");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			// The amount is stored exactly as the caller formats it; nothing here parses, rounds
			// or range-checks it.
			dataset.updateString("entrust_amount", sEntrustAmount);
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
	 * 主题：超出标志
	 * 设置到发送包中
	 */
	public void setExceedFlag(String sExceedFlag) {
		if (dataset != null) {
			// The column is spelled exceedflag, with no underscore, unlike the method name;
			// lookups must use this exact spelling.
			dataset.addColumn("exceedflag");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("exceedflag", sExceedFlag);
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
	 * 主题：委托编号
	 * 从包中读取
	 * 返回：String
	 */
	public String getEntrustNo() {
		if (dataset != null) {
			// None of this class's setters write entrust_no. It holds a value only if the dataset
			// already carried that column, for example one built through the byte-array
			// constructor.
			return dataset.getString("entrust_no");
		}
		// With no dataset the caller gets an empty string rather than null.
		return "";
	}

}
