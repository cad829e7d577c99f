/*
 * Builds and reads the packet for the cash-reserved date query. The no-argument constructor
 * prepares an outgoing request tagged with FUNCTION_ID. The byte-array constructor wraps received
 * bytes and tags them with the same id. Each setter writes one named string column into the
 * inherited dataset: it first adds the column and, if the dataset has no rows yet, appends one.
 * getValidDate reads the valid_date column. Every setter makes its own row check, so setters can
 * be called in any order, and all of them do nothing when dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 预留金额日期查询
 */
public class CashReservedDateQuery extends TradePacket {

	/**
	 * Request type id shared by both constructors, so a wrapped reply carries the same id as a
	 * request built here.
	 */
	public static final int FUNCTION_ID = 28413;

	/**
	 * 将收到的响应数据字节，构造成CashReservedDateQuery对象的构造函数
	 * 
	 */
	public CashReservedDateQuery(byte[] buff) {
		super(buff);
		// The byte constructor gets no id from its caller, so the id is stamped here after the
		// parent has taken the bytes.
		this.setFunctionId(FUNCTION_ID);
	}

	/**
	 * 初始化CashReservedDateQuery，用于发送请求
	 * 
	 */
	public CashReservedDateQuery() {
		// The parent gets the id directly, and the fields are filled by the setters below.
		super(FUNCTION_ID);
	}

    /** 
    * 设置会话编码
    */
    @Override
    public void setSessionNo(String sessionNo) {
        // A null dataset makes this call a silent no-op, so a dropped value is not reported; the
        // same guard opens every setter in this class.
        if (dataset != null) 
        {
            // The column is added first, then the row check runs, then the value is written; every
            // setter repeats these three steps for its own column name.
            dataset.addColumn("SessionNo");
            // A row is appended only when none exists. Example: on a fresh request, setSessionNo
            // sees 0 rows and appends one; a later setUserCode sees 1 row and writes without
            // appending, so a sequence of setter calls does not grow extra rows.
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
            // Like SessionNo and the UserParam columns, this name is CamelCase, unlike the lower
            // snake_case names used from branch_no on; each setter keeps its exact spelling.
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
		// Snake_case column names start here; changing this string would put the value under a
		// different column.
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
		// The encrypted string is stored as given; this class neither encrypts nor checks it.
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
		// The fund password is stored as a plain dataset string, the same way as every other
		// field; no masking or transformation happens in this class.
		if (dataset != null) {
			dataset.addColumn("password");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// 设置域内容
			dataset.updateString("password", password);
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
	 * 设置版本号
	 */
	@Override
	public void setVersion(String version) {
		if (dataset != null) {
			dataset.addColumn("version");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// 设置域内容
			dataset.updateString("version", version);
		}
	}

	/**
	 * 获取生效日期
	 */
	public String getValidDate() {
		// Reads valid_date by column name alone, with no row index, so which row answers is
		// decided by the dataset.
		if (dataset != null)
			return dataset.getString("valid_date");

		// Returns an empty string rather than null when there is no dataset, so callers need no
		// null check for that case.
		return "";
	}

}
