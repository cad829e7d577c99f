/*
 * Requests statement data for function 1521 over a date range and currency, along with the client,
 * account, password and device fields the other trade packets also carry. Setters store each value
 * as a string column on the single row of the inherited dataset. getCheckTabData returns the
 * statement from the check_tab_data column of the reply. The dates are plain strings, and this
 * class enforces no format and no order between begin and end. Every accessor does nothing, or
 * yields an empty string, when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.other;

/**
 * 取对账数据
 */
public class OtherClientBillPacket extends 
OtherTradeMarketPacket {
	/**
	 * Both constructors stamp this function number on the packet; the byte-array constructor does
	 * so after the base class has taken the buffer.
	 */
	public static final int FUNCTION_ID = 1521;


	/**
	 * Wraps a byte buffer through the base class so the getter can read fields from it, then
	 * resets the function id.
	 */
	public OtherClientBillPacket(byte[] buff)
	{
		super(buff);
		setFunctionId(FUNCTION_ID);
	}

	public OtherClientBillPacket()
	{
		super(FUNCTION_ID);
	}
	/**
	 * 开始日期
	 */
	public void setBeginDate(String value){
		// All setters share this null guard; without a dataset the begin date is dropped without
		// notice.
		if(dataset != null){
			dataset.addColumn("begin_date");
			// Creates the row on first use, so begin_date and the other fields end up together
			// regardless of call order.
			if( dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("begin_date",value);
		}
	}
	/**
	 * 营业部代码
	 */
	public void setBranchNo(String value){
		if(dataset != null){
			dataset.addColumn("branch_no");
			if( dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("branch_no",value);
		}
	}
	/**
	 * 客户号
	 */
	public void setClientId(String value){
		if(dataset != null){
			dataset.addColumn("client_id");
			if( dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("client_id",value);
		}
	}
	/**
	 * 客户端版本号
	 */
	public void setClientVer(String value){
		if(dataset != null){
			dataset.addColumn("client_ver");
			if( dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("client_ver",value);
		}
	}
	/**
	 * CPU　　　编号
	 */
	public void setCpuid(String value){
		if(dataset != null){
			dataset.addColumn("cpuid");
			if( dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("cpuid",value);
		}
	}
	/**
	 * 硬盘序列号
	 */
	public void setDiskSerialId(String value){
		if(dataset != null){
			dataset.addColumn("disk_serial_id");
			if( dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("disk_serial_id",value);
		}
	}
	/**
	 * 结束日期
	 */
	public void setEndDate(String value){
		// Accepted as given, even if it is earlier than the begin date; no check against
		// begin_date happens here.
		if(dataset != null){
			dataset.addColumn("end_date");
			if( dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("end_date",value);
		}
	}
	/**
	 * 安全等级
	 */
	public void setEntrustSafety(String value){
		if(dataset != null){
			dataset.addColumn("entrust_safety");
			if( dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("entrust_safety",value);
		}
	}
	/**
	 * 委托方式
	 */
	public void setEntrustWay(String value){
		if(dataset != null){
			dataset.addColumn("entrust_way");
			if( dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("entrust_way",value);
		}
	}
	/**
	 * 资金帐号
	 */
	public void setFundAccount(String value){
		if(dataset != null){
			dataset.addColumn("fund_account");
			if( dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("fund_account",value);
		}
	}
	/**
	 * MAC地址
	 */
	public void setMacAddr(String value){
		if(dataset != null){
			dataset.addColumn("mac_addr");
			if( dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("mac_addr",value);
		}
	}
	/**
	 * 手机号码
	 */
	public void setMobileCode(String value){
		if(dataset != null){
			dataset.addColumn("mobile_code");
			if( dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("mobile_code",value);
		}
	}
	/**
	 * 币种
	 */
	public void setMoneyType(String value){
		// Currency selector sent with the range; like the other fields it is only stored as text.
		if(dataset != null){
			dataset.addColumn("money_type");
			if( dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("money_type",value);
		}
	}
	/**
	 * 委托站点
	 */
	public void setOpStation(String value){
		if(dataset != null){
			dataset.addColumn("op_station");
			if( dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("op_station",value);
		}
	}
	/**
	 * 密码
	 */
	public void setPassword(String value){
		if(dataset != null){
			dataset.addColumn("password");
			if( dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("password",value);
		}
	}
	/**
	 * 安全信息
	 */
	public void setSafetyInfo(String value){
		if(dataset != null){
			dataset.addColumn("safety_info");
			if( dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("safety_info",value);
		}
	}
	/**
	 * 会话编号
	 */
	public void setSessionNo(String value){
		if(dataset != null){
			dataset.addColumn("session_no");
			if( dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("session_no",value);
		}
	}
	/**
	 * 请求方附加信息
	 */
	public void setUserData(String value){
		if(dataset != null){
			dataset.addColumn("user_data");
			if( dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("user_data",value);
		}
	}
	/**
	 * 客户端版本
	 */
	public void setVersion(String value){
		if(dataset != null){
			dataset.addColumn("version");
			if( dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("version",value);
		}
	}
	/**
	 * 对账单数据
	 */
	public  String  getCheckTabData(){
		// Returns the whole statement as one string; with no dataset the result is empty rather
		// than null.
		if(dataset != null)
			return  (dataset.getString("check_tab_data"));
		else
			return 	"";
	}

}
