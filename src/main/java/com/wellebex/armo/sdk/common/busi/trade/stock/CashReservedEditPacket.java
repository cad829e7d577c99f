/*
 * Builds the packet that maintains a reserved cash amount. The no-argument constructor tags a new
 * request with FUNCTION_ID, and the byte-array constructor wraps received bytes and tags them with
 * the same id. The setters write session, user, account, device and channel fields, plus
 * stock_code, reserve_balance, valid_date and remark, as string columns of the inherited dataset.
 * Each setter adds its column, appends a row only if the dataset has none, and then writes the
 * value. They therefore work in any order and do nothing when dataset is null. The class defines
 * no getters of its own.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 预留金额维护
 */
public class CashReservedEditPacket extends TradePacket {

	/**
	 * Id of this maintenance request; it differs from the ids of the two query packets beside it.
	 */
	public static final int FUNCTION_ID = 28412;

	/**
	 * 将收到的响应数据字节，构造成CashReservedEditPacket对象的构造函数
	 * 
	 */
	public CashReservedEditPacket(byte[] buff) {
		super(buff);
		// The byte constructor is given no id, so it is stamped explicitly after the parent has
		// taken the bytes.
		this.setFunctionId(FUNCTION_ID);
	}

	/**
	 * 初始化CashReservedEditPacket，用于发送请求
	 * 
	 */
	public CashReservedEditPacket() {
		// New request: the parent gets the id directly, and the dataset is filled by the setters.
		super(FUNCTION_ID);
	}

    /** 
    * 设置会话编码
    */
    @Override
    public void setSessionNo(String sessionNo) {
        // A null dataset means the value is dropped without error; the same holds for every setter
        // here.
        if (dataset != null) 
        {
            dataset.addColumn("SessionNo");
            // A row is created only when the count is 0. The first setter called appends a row,
            // and every later one finds rowCount 1 and writes without appending.
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            // 设置域内容
            dataset.updateString("SessionNo", sessionNo);
        }
    }

    /**
     * 设置用户代码
     */
    @Override
    public void setUserCode(String userCode) 
    {
        if (dataset != null) 
        {
            // This CamelCase column name is shared with SessionNo and the UserParam fields, while
            // from branch_no on the names are lower snake_case; each spelling is kept exactly.
            dataset.addColumn("UserCode");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            // 设置域内容
            dataset.updateString("UserCode", userCode);
        }
    }

	/**
	 * 设置用户参数1
	 */
	@Override
	public void setUserParam1(String userParam1) {
		if (dataset != null) {
			dataset.addColumn("UserParam1");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// 设置域内容
			dataset.updateString("UserParam1", userParam1);
		}
	}

	/**
	 * 设置用户参数2
	 */
	@Override
	public void setUserParam2(String userParam2) {
		if (dataset != null) {
			dataset.addColumn("UserParam2");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// 设置域内容
			dataset.updateString("UserParam2", userParam2);
		}
	}

	/**
	 * 设置用户参数3
	 */
	@Override
	public void setUserParam3(String userParam3) {
		if (dataset != null) {
			dataset.addColumn("UserParam3");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// 设置域内容
			dataset.updateString("UserParam3", userParam3);
		}
	}

	/**
	 * 设置分支机构代码
	 */
	@Override
	public void setBranchNo(String branchNo) {
		if (dataset != null) {
			dataset.addColumn("branch_no");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// 设置域内容
			dataset.updateString("branch_no", branchNo);
		}
	}

	/**
	 * 设置客户号
	 */
	@Override
	public void setClientId(String clientId) {
		if (dataset != null) {
			dataset.addColumn("client_id");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// 设置域内容
			dataset.updateString("client_id", clientId);
		}
	}

	/**
	 * 设置客户端版本号
	 */
	@Override
	public void setClientVer(String clientVer) {
		if (dataset != null) {
			dataset.addColumn("client_ver");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// 设置域内容
			dataset.updateString("client_ver", clientVer);
		}
	}

	/**
	 * 设置CPU序列号
	 */
	@Override
	public void setCpuid(String cpuid) {
		if (dataset != null) {
			dataset.addColumn("cpuid");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// 设置域内容
			dataset.updateString("cpuid", cpuid);
		}
	}

	/**
	 * 设置硬盘序列号
	 */
	@Override
	public void setDiskSerialId(String diskSerialId) {
		if (dataset != null) {
			dataset.addColumn("disk_serial_id");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// 设置域内容
			dataset.updateString("disk_serial_id", diskSerialId);
		}
	}

	/**
	 * 设置加密密文串
	 */
	@Override
	public void setEntrustSafety(String entrustSafety) {
		// The ciphertext is stored as given; no encryption or check happens in this class.
		if (dataset != null) {
			dataset.addColumn("entrust_safety");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// 设置域内容
			dataset.updateString("entrust_safety", entrustSafety);
		}
	}

	/**
	 * 设置资金账号
	 */
	@Override
	public void setFundAccount(String fundAccount) {
		if (dataset != null) {
			dataset.addColumn("fund_account");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// 设置域内容
			dataset.updateString("fund_account", fundAccount);
		}
	}

	/**
	 * 设置IMEI号
	 */
	public void setImeiCode(String imeiCode) {
		if (dataset != null) {
			dataset.addColumn("imei_code");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// 设置域内容
			dataset.updateString("imei_code", imeiCode);
		}
	}

	/**
	 * 设置本地IP地址
	 */
	@Override
	public void setInternalIp(String internalIp) {
		if (dataset != null) {
			dataset.addColumn("internal_ip");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// 设置域内容
			dataset.updateString("internal_ip", internalIp);
		}
	}

	/**
	 * 设置MAC地址
	 */
	@Override
	public void setMacAddr(String macAddr) {
		if (dataset != null) {
			dataset.addColumn("mac_addr");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// 设置域内容
			dataset.updateString("mac_addr", macAddr);
		}
	}

	/**
	 * 设置机器信息
	 */
	@Override
	public void setMachineCode(String machineCode) {
		if (dataset != null) {
			dataset.addColumn("machine_code");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// 设置域内容
			dataset.updateString("machine_code", machineCode);
		}
	}

	/**
	 * 设置MOBILE-UUID标识码
	 */
	@Override
	public void setMobileUuid(String mobileUuid) {
		if (dataset != null) {
			dataset.addColumn("mobile_uuid");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// 设置域内容
			dataset.updateString("mobile_uuid", mobileUuid);
		}
	}

	/**
	 * 设置委托方式
	 */
	@Override
	public void setOpEntrustWay(String opEntrustWay) {
		if (dataset != null) {
			dataset.addColumn("op_entrust_way");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// 设置域内容
			dataset.updateString("op_entrust_way", opEntrustWay);
		}
	}

	/**
	 * 设置站点地址
	 */
	@Override
	public void setOpStation(String opStation) {
		if (dataset != null) {
			dataset.addColumn("op_station");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// 设置域内容
			dataset.updateString("op_station", opStation);
		}
	}

	/**
	 * 设置资金密码
	 */
	@Override
	public void setPassword(String password) {
		// The fund password is written as a plain dataset string, the same way as every other
		// field.
		if (dataset != null) {
			dataset.addColumn("password");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// 设置域内容
			dataset.updateString("password", password);
		}
	}

	/**
	 * 设置备注
	 */
	public void setRemark(String remark) {
		// The remark is passed to updateString as given, including null; what a null value does is
		// up to the dataset.
		if (dataset != null) {
			dataset.addColumn("remark");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// 设置域内容
			dataset.updateString("remark", remark);
		}
	}

	/**
	 * 设置预留金额
	 */
	public void setReserveBalance(String reserveBalance) {
		// The amount arrives as a String, not a number, so this class neither parses it nor checks
		// its format or sign before storing it.
		if (dataset != null) {
			dataset.addColumn("reserve_balance");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// 设置域内容
			dataset.updateString("reserve_balance", reserveBalance);
		}
	}

	/**
	 * 设置安全校验码
	 */
	@Override
	public void setSafetyInfo(String safetyInfo) {
		if (dataset != null) {
			dataset.addColumn("safety_info");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// 设置域内容
			dataset.updateString("safety_info", safetyInfo);
		}
	}

	/**
	 * 设置证券代码
	 */
	public void setStockCode(String stockCode) {
		if (dataset != null) {
			dataset.addColumn("stock_code");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// 设置域内容
			dataset.updateString("stock_code", stockCode);
		}
	}

	/**
	 * 设置生效日期
	 */
	public void setValidDate(String validDate) {
		// The valid date is stored as an unparsed string with no format check here;
		// CashReservedDateQuery reads the same valid_date column name from its own dataset.
		if (dataset != null) {
			dataset.addColumn("valid_date");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// 设置域内容
			dataset.updateString("valid_date", validDate);
		}
	}

	/**
	 * 设置版本号
	 */
	@Override
	public void setVersion(String version) {
		// Like the other setters, this one can be called before or after any of them, since each
		// ensures a row exists first.
		if (dataset != null) {
			dataset.addColumn("version");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// 设置域内容
			dataset.updateString("version", version);
		}
	}

}
