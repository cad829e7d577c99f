/*
 * Builds and reads the packet for the reserved cash query. The no-argument constructor tags an
 * outgoing request with FUNCTION_ID, and the byte-array constructor wraps received bytes and tags
 * them with the same id. Setters write string columns into the inherited dataset; each adds its
 * column and appends a row only when none exists. Getters read columns by name and return an empty
 * string when dataset is null. branch_no, client_id, fundreserve_type and money_type each have
 * both a setter and a getter on the same column. The remaining getters read columns that no setter
 * here writes.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 预留金额查询
 */
public class CashReservedQuery extends TradePacket {

	/**
	 * Id for this query; both constructors use it, so a request and its wrapped reply carry the
	 * same value.
	 */
	public static final int FUNCTION_ID = 513;

	/**
	 * 将收到的响应数据字节，构造成CashReservedQuery对象的构造函数
	 * 
	 */
	public CashReservedQuery(byte[] buff) {
		super(buff);
		// The byte constructor gets no id from its caller, so the id is set after the parent has
		// taken the bytes.
		this.setFunctionId(FUNCTION_ID);
	}

	/**
	 * 初始化CashReservedQuery，用于发送请求
	 * 
	 */
	public CashReservedQuery() {
		// New request: the id goes to the parent, and the fields come from the setters below.
		super(FUNCTION_ID);
	}

    /** 
    * 设置会话编码
    */
    @Override
    public void setSessionNo(String sessionNo) {
        // A null dataset turns every setter here into a silent no-op and makes every getter return
        // an empty string.
        if (dataset != null) 
        {
            dataset.addColumn("SessionNo");
            // A row is appended only on the first write. With 0 rows the call appends one, and
            // each later setter sees at least 1 and writes without adding rows.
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
            // This CamelCase column is shared with SessionNo and UserParam1 to 3, while the others
            // use lower snake_case; a getter must use the exact same string to read a value back.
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
	 * 设置预留日期
	 */
	public void setAllotDate(String allotDate) {
		// The reserve date is written as an unparsed string; no getter in this class reads
		// allot_date back.
		if (dataset != null) {
			dataset.addColumn("allot_date");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// 设置域内容
			dataset.updateString("allot_date", allotDate);
		}
	}

	/**
	 * 设置预留流水号
	 */
	public void setAllotSerialNo(String allotSerialNo) {
		// allot_serial_no is a separate column from the serial_no column that getSerialNo reads.
		if (dataset != null) {
			dataset.addColumn("allot_serial_no");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// 设置域内容
			dataset.updateString("allot_serial_no", allotSerialNo);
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
		// The fund password is written as a plain dataset string, like every other field.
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
	 * 获取分支机构代码
	 */
	public String getBranchNo() {
		// Reads the branch_no column that setBranchNo below writes, by name only and without a row
		// index.
		if (dataset != null)
			return dataset.getString("branch_no");

		return "";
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
	 * 获取客户号
	 */
	@Override
	public String getClientId() {
		// Reads client_id, the same column setClientId writes; it overrides the parent's getter,
		// so callers holding a TradePacket reference get this column too.
		if (dataset != null)
			return dataset.getString("client_id");

		return "";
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
	 * 获取预留类型
	 */
	public String getFundreserveType() {
		// Reads fundreserve_type, the column paired with setFundreserveType just below.
		if (dataset != null)
			return dataset.getString("fundreserve_type");

		return "";
	}

    /**
     * 设置预留类型
     */
    public void setFundreserveType(String fundreserveType) 
    {
        if (dataset != null) 
        {
            // The reserve type is written as an unchecked string and is read back by
            // getFundreserveType.
            dataset.addColumn("fundreserve_type");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            // 设置域内容
            dataset.updateString("fundreserve_type", fundreserveType);
        }
    }

	/**
	 * 获取货币代码
	 */
	public String getMoneyType() {
		if (dataset != null)
			return dataset.getString("money_type");

		return "";
	}

    /**
     * 设置货币代码
     */
    public void setMoneyType(String moneyType) 
    {
        if (dataset != null) 
        {
            // money_type is shared with getMoneyType; money_name, which getMoneyName reads, is a
            // separate column with no setter here.
            dataset.addColumn("money_type");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            // 设置域内容
            dataset.updateString("money_type", moneyType);
        }
    }
    
	/**
	 * 获取当前日期
	 */
	public String getCurrDate() {
		// curr_date has no setter in this class, so it only returns a value that other code placed
		// in the dataset.
		if (dataset != null)
			return dataset.getString("curr_date");

		return "";
	}

	/**
	 * 获取处理标志
	 */
	public String getDealFlag() {
		// deal_flag is returned as the raw string; this class does not interpret its values.
		if (dataset != null)
			return dataset.getString("deal_flag");

		return "";
	}

	/**
	 * 获取预留名称
	 */
	public String getFundreserveName() {
		if (dataset != null)
			return dataset.getString("fundreserve_name");

		return "";
	}

	/**
	 * 获取初始日期
	 */
	public String getInitDate() {
		if (dataset != null)
			return dataset.getString("init_date");

		return "";
	}

	/**
	 * 获取货币名称
	 */
	public String getMoneyName() {
		if (dataset != null)
			return dataset.getString("money_name");

		return "";
	}

	/**
	 * 获取定位串
	 */
	public String getPositionStr() {
		// position_str is returned untouched; this class neither stores it nor reuses it in a
		// request.
		if (dataset != null)
			return dataset.getString("position_str");

		return "";
	}

	/**
	 * 获取备注
	 */
	public String getRemark() {
		if (dataset != null)
			return dataset.getString("remark");

		return "";
	}

	/**
	 * 获取预留金额
	 */
	public String getReserveBalance() {
		// The reserved amount comes back as an unparsed String, and callers convert it themselves.
		if (dataset != null)
			return dataset.getString("reserve_balance");

		return "";
	}

	/**
	 * 获取流水号
	 */
	public String getSerialNo() {
		if (dataset != null)
			return dataset.getString("serial_no");

		return "";
	}

	/**
	 * 获取证券代码
	 */
	public String getStockCode() {
		// stock_code is read here but has no setter in this class.
		if (dataset != null)
			return dataset.getString("stock_code");

		return "";
	}

	/**
	 * 获取生效日期
	 */
	public String getValidDate() {
		// Reads valid_date, the column name that CashReservedEditPacket writes and
		// CashReservedDateQuery reads in their own datasets.
		if (dataset != null)
			return dataset.getString("valid_date");

		// Returns an empty string rather than null when there is no dataset, so callers need no
		// null check for that case.
		return "";
	}

}
