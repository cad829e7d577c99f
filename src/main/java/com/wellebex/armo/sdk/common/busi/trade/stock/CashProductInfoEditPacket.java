/*
 * Builds the cash-product signing request, function id 7471, and reads back the serial number it
 * returns. Setters cover identity and device fields plus the agreement terms: contract type,
 * exchange type, expiry and pause-expiry dates, amount, status, remark and the sales-agent
 * account. Each setter adds its column to the superclass dataset, appends a row only if none
 * exists, and stores the string, so values collect into one row whatever the calling order. The
 * only getter reads serial_no. With a null dataset, setters do nothing and the getter returns an
 * empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 现金产品签约交易
 */
public class CashProductInfoEditPacket extends TradePacket{

	/**
	 * Function id of this request. The no-argument constructor hands it to the superclass, and the
	 * buffer constructor sets it after the superclass call.
	 */
	public static final int FUNCTION_ID	=	7471;

	/**
	 * 解析字节流生成新的现金产品签约交易Packet
	 */
	public CashProductInfoEditPacket(byte[] buff){
		super(buff);
		// Set after super(buff), so an instance built from bytes still carries 7471.
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * 构造现金产品签约交易
	 */
	public CashProductInfoEditPacket(){
		super(FUNCTION_ID);
	}

	/**
	 * 业务流水号	sNo
	 */
	@Override
	public void setSessionNo(String value){
		// Same guard as every setter: no dataset means the value is discarded without an error.
		if(dataset != null){
					dataset.addColumn("SessionNo");
					if(dataset.getRowCount()==0) dataset.appendRow();
					// The first setter on an empty dataset appends the row that all later setters
					// share. Calling one setter twice writes to that same row instead of appending
					// a second one.
					dataset.updateString("SessionNo", value);

		}
	}

	/**
	 * 客户编号	sUserCode
	 */
	@Override
	public void setUserCode(String value){
		if(dataset != null){
					dataset.addColumn("UserCode");
					if(dataset.getRowCount()==0) dataset.appendRow();
					dataset.updateString("UserCode", value);

		}
	}

	/**
	 * 用户自定义字段1	sUserParam1
	 */
	@Override
	public void setUserParam1(String value){
		if(dataset != null){
					dataset.addColumn("UserParam1");
					if(dataset.getRowCount()==0) dataset.appendRow();
					dataset.updateString("UserParam1", value);

		}
	}

	/**
	 * 用户自定义字段2	sUserParam2
	 */
	@Override
	public void setUserParam2(String value){
		if(dataset != null){
					dataset.addColumn("UserParam2");
					if(dataset.getRowCount()==0) dataset.appendRow();
					dataset.updateString("UserParam2", value);

		}
	}

	/**
	 * 用户自定义字段3	sUserParam3
	 */
	@Override
	public void setUserParam3(String value){
		if(dataset != null){
					dataset.addColumn("UserParam3");
					if(dataset.getRowCount()==0) dataset.appendRow();
					dataset.updateString("UserParam3", value);

		}
	}

	/**
	 * 营业部代码	sBranchNo
	 */
	@Override
	public void setBranchNo(String value){
		if(dataset != null){
					dataset.addColumn("branch_no");
					if(dataset.getRowCount()==0) dataset.appendRow();
					dataset.updateString("branch_no", value);

		}
	}

	/**
	 * 客户号	sClientId
	 */
	@Override
	public void setClientId(String value){
		if(dataset != null){
					dataset.addColumn("client_id");
					if(dataset.getRowCount()==0) dataset.appendRow();
					dataset.updateString("client_id", value);

		}
	}

	/**
	 * 客户端版本	sClientVer
	 */
	@Override
	public void setClientVer(String value){
		if(dataset != null){
					dataset.addColumn("client_ver");
					if(dataset.getRowCount()==0) dataset.appendRow();
					dataset.updateString("client_ver", value);

		}
	}

	/**
	 * 协议类型	sContractType
	 */
	public void setContractType(String value){
		// The contract type is stored as given. This class assigns no meaning to its values and
		// checks none.
		if(dataset != null){
					dataset.addColumn("contract_type");
					if(dataset.getRowCount()==0) dataset.appendRow();
					dataset.updateString("contract_type", value);

		}
	}

	/**
	 * CPUID	sCpuid
	 */
	@Override
	public void setCpuid(String value){
		if(dataset != null){
					dataset.addColumn("cpuid");
					if(dataset.getRowCount()==0) dataset.appendRow();
					dataset.updateString("cpuid", value);

		}
	}

	/**
	 * 硬盘序列号	sDiskSerialId
	 */
	@Override
	public void setDiskSerialId(String value){
		if(dataset != null){
					dataset.addColumn("disk_serial_id");
					if(dataset.getRowCount()==0) dataset.appendRow();
					dataset.updateString("disk_serial_id", value);

		}
	}

	/**
	 * 委托安全码	sEntrustSafety
	 */
	@Override
	public void setEntrustSafety(String value){
		if(dataset != null){
					dataset.addColumn("entrust_safety");
					if(dataset.getRowCount()==0) dataset.appendRow();
					dataset.updateString("entrust_safety", value);

		}
	}

	/**
	 * 交易所类型	sExchangeType
	 */
	@Override
	public void setExchangeType(String value){
		// Overrides the TradePacket setter so the value lands in this packet's exchange_type
		// column.
		if(dataset != null){
					dataset.addColumn("exchange_type");
					if(dataset.getRowCount()==0) dataset.appendRow();
					dataset.updateString("exchange_type", value);

		}
	}

	/**
	 * 有效期限（日期）	sExpiryDate
	 */
	public void setExpiryDate(String value){
		// Stored as a string under expiry_date. No date format is enforced, and there is no check
		// against pause_expiry_date.
		if(dataset != null){
					dataset.addColumn("expiry_date");
					if(dataset.getRowCount()==0) dataset.appendRow();
					dataset.updateString("expiry_date", value);

		}
	}

	/**
	 * 资产帐号	sFundAccount
	 */
	@Override
	public void setFundAccount(String value){
		if(dataset != null){
					dataset.addColumn("fund_account");
					if(dataset.getRowCount()==0) dataset.appendRow();
					dataset.updateString("fund_account", value);

		}
	}

	/**
	 * 产品代码	sFundCode
	 */
	public void setFundCode(String value){
		if(dataset != null){
					dataset.addColumn("fund_code");
					if(dataset.getRowCount()==0) dataset.appendRow();
					dataset.updateString("fund_code", value);

		}
	}

	/**
	 * 基金公司	sFundCompany
	 */
	public void setFundCompany(String value){
		if(dataset != null){
					dataset.addColumn("fund_company");
					if(dataset.getRowCount()==0) dataset.appendRow();
					dataset.updateString("fund_company", value);

		}
	}

	/**
	 * IMEI码	sImeiCode
	 */
	public void setImeiCode(String value){
		if(dataset != null){
					dataset.addColumn("imei_code");
					if(dataset.getRowCount()==0) dataset.appendRow();
					dataset.updateString("imei_code", value);

		}
	}

	/**
	 * 内网IP地址	sInternalIp
	 */
	@Override
	public void setInternalIp(String value){
		if(dataset != null){
					dataset.addColumn("internal_ip");
					if(dataset.getRowCount()==0) dataset.appendRow();
					dataset.updateString("internal_ip", value);

		}
	}

	/**
	 * Mac地址	sMacAddr
	 */
	@Override
	public void setMacAddr(String value){
		if(dataset != null){
					dataset.addColumn("mac_addr");
					if(dataset.getRowCount()==0) dataset.appendRow();
					dataset.updateString("mac_addr", value);

		}
	}

	/**
	 * 机器码	sMachineCode
	 */
	@Override
	public void setMachineCode(String value){
		if(dataset != null){
					dataset.addColumn("machine_code");
					if(dataset.getRowCount()==0) dataset.appendRow();
					dataset.updateString("machine_code", value);

		}
	}

	/**
	 * 手机设备号	sMobileUuid
	 */
	@Override
	public void setMobileUuid(String value){
		if(dataset != null){
					dataset.addColumn("mobile_uuid");
					if(dataset.getRowCount()==0) dataset.appendRow();
					dataset.updateString("mobile_uuid", value);

		}
	}

	/**
	 * 金额	sOfcashBalance
	 */
	public void setOfcashBalance(String value){
		// The amount is carried as a String, so a value such as 1000.00 is written exactly as
		// formatted by the caller. Nothing here converts or rounds it.
		if(dataset != null){
					dataset.addColumn("ofcash_balance");
					if(dataset.getRowCount()==0) dataset.appendRow();
					dataset.updateString("ofcash_balance", value);

		}
	}

	/**
	 * 开通状态	sOfcashStatus
	 */
	public void setOfcashStatus(String value){
		// The status is written verbatim. Its allowed values are not defined in this class.
		if(dataset != null){
					dataset.addColumn("ofcash_status");
					if(dataset.getRowCount()==0) dataset.appendRow();
					dataset.updateString("ofcash_status", value);

		}
	}

	/**
	 * 委托方式	sOpEntrustWay
	 */
	@Override
	public void setOpEntrustWay(String value){
		if(dataset != null){
					dataset.addColumn("op_entrust_way");
					if(dataset.getRowCount()==0) dataset.appendRow();
					dataset.updateString("op_entrust_way", value);

		}
	}

	/**
	 * 站点地址	sOpStation
	 */
	@Override
	public void setOpStation(String value){
		if(dataset != null){
					dataset.addColumn("op_station");
					if(dataset.getRowCount()==0) dataset.appendRow();
					dataset.updateString("op_station", value);

		}
	}

	/**
	 * 交易密码	sPassword
	 */
	@Override
	public void setPassword(String value){
		if(dataset != null){
					dataset.addColumn("password");
					if(dataset.getRowCount()==0) dataset.appendRow();
					dataset.updateString("password", value);

		}
	}

	/**
	 * 临时失效日期	sPauseExpiryDate
	 */
	public void setPauseExpiryDate(String value){
		// Kept in its own column, pause_expiry_date, separate from expiry_date, so setting one
		// never changes the other.
		if(dataset != null){
					dataset.addColumn("pause_expiry_date");
					if(dataset.getRowCount()==0) dataset.appendRow();
					dataset.updateString("pause_expiry_date", value);

		}
	}

	/**
	 * 扩展内容	sRemark
	 */
	public void setRemark(String value){
		// Here remark is an input that the caller writes; the history query reads a column with
		// the same name from its answer.
		if(dataset != null){
					dataset.addColumn("remark");
					if(dataset.getRowCount()==0) dataset.appendRow();
					dataset.updateString("remark", value);

		}
	}

	/**
	 * 安全信息	sSafetyInfo
	 */
	@Override
	public void setSafetyInfo(String value){
		if(dataset != null){
					dataset.addColumn("safety_info");
					if(dataset.getRowCount()==0) dataset.appendRow();
					dataset.updateString("safety_info", value);

		}
	}

	/**
	 * 股东帐号	sStockAccount
	 */
	public void setStockAccount(String value){
		if(dataset != null){
					dataset.addColumn("stock_account");
					if(dataset.getRowCount()==0) dataset.appendRow();
					dataset.updateString("stock_account", value);

		}
	}

	/**
	 * 销售商帐号	sTransAccount
	 */
	public void setTransAccount(String value){
		if(dataset != null){
					// Written under trans_account, a key distinct from the fund and stock account
					// columns set elsewhere in this class.
					dataset.addColumn("trans_account");
					if(dataset.getRowCount()==0) dataset.appendRow();
					dataset.updateString("trans_account", value);

		}
	}

	/**
	 * 接口版本号	sVersion
	 */
	@Override
	public void setVersion(String value){
		if(dataset != null){
					dataset.addColumn("version");
					if(dataset.getRowCount()==0) dataset.appendRow();
					dataset.updateString("version", value);

		}
	}


	/**
	 * 返回参数的值
	 * @return 内部流水	sSerialNo	返回参数集
	 */
	public String getSerialNo(){
		// serial_no is read but never written by this class; what comes back depends on the
		// contents of the dataset.
		if(dataset != null){
			return dataset.getString("serial_no");
		} else {
			// The no-dataset path yields an empty string, never null, the same as every getter
			// here.
			return "";
		}
	}

}
