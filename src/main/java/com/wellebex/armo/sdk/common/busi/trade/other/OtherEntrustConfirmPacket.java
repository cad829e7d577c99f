/*
 * Builds an order request for function 1004 and reads its result. The caller fills in contract,
 * direction, quantity, price, market, hedge type and operation mode, together with client,
 * account, password, device and session fields. Each setter writes one string column into the
 * single row of the inherited dataset. Once a reply has been wrapped from bytes, getEntrustNo
 * returns the order number, and getErrorNo and getErrorInfo report a failure. Every accessor does
 * nothing, or returns an empty string, when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.other;

/**
 * 委托确认
 */
public class OtherEntrustConfirmPacket extends 
OtherTradeMarketPacket {
	/**
	 * Function number for this request; both constructors apply it, and the byte-array constructor
	 * does so only after the base class has taken the buffer.
	 */
	public static final int FUNCTION_ID = 1004;


	/**
	 * Used for a received buffer; setting the function id afterwards makes the packet report 1004
	 * whatever the base constructor set.
	 */
	public OtherEntrustConfirmPacket(byte[] buff)
	{
		super(buff);
		setFunctionId(FUNCTION_ID);
	}

	public OtherEntrustConfirmPacket()
	{
		super(FUNCTION_ID);
	}
	/**
	 * 营业部代码
	 */
	public void setBranchNo(String value){
		// Without a dataset the value is discarded with no error; all setters in this class behave
		// the same way.
		if(dataset != null){
			dataset.addColumn("branch_no");
			// Adds the one shared row only when none exists, so fields set in any order land on
			// the same row.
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
	 * 合约代码
	 */
	public void setContractCode(String value){
		if(dataset != null){
			dataset.addColumn("contract_code");
			if( dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("contract_code",value);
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
	 * 委托数量
	 */
	public void setEntrustAmount(String value){
		if(dataset != null){
			dataset.addColumn("entrust_amount");
			if( dataset.getRowCount() == 0)
				dataset.appendRow();
			// The quantity is passed as text; the class does no parsing or range check, so zero or
			// negative values go out as given.
			dataset.updateString("entrust_amount",value);
		}
	}
	/**
	 * 委托方向
	 */
	public void setEntrustBs(String value){
		if(dataset != null){
			dataset.addColumn("entrust_bs");
			if( dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("entrust_bs",value);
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
	 * 资金账号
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
	 * 委托价格
	 */
	public void setFutuEntrustPrice(String value){
		if(dataset != null){
			dataset.addColumn("futu_entrust_price");
			if( dataset.getRowCount() == 0)
				dataset.appendRow();
			// The price is also a string, so formatting and precision are up to the caller.
			dataset.updateString("futu_entrust_price",value);
		}
	}
	/**
	 * 标准期货市场
	 */
	public void setFutuExchType(String value){
		if(dataset != null){
			dataset.addColumn("futu_exch_type");
			if( dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("futu_exch_type",value);
		}
	}
	/**
	 * 资金帐号
	 */
	public void setFuturesAccount(String value){
		// fund_account and futures_account are separate columns here; setting one does not fill
		// the other.
		if(dataset != null){
			dataset.addColumn("futures_account");
			if( dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("futures_account",value);
		}
	}
	/**
	 * 操作方式
	 */
	public void setFuturesDirection(String value){
		if(dataset != null){
			dataset.addColumn("futures_direction");
			if( dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("futures_direction",value);
		}
	}
	/**
	 * 投机套保类型
	 */
	public void setHedgeType(String value){
		if(dataset != null){
			// Hedge type, like every other field, becomes a string column; its values are not
			// checked here.
			dataset.addColumn("hedge_type");
			if( dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("hedge_type",value);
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
	 * 席位编号
	 */
	public void setSeatNo(String value){
		if(dataset != null){
			dataset.addColumn("seat_no");
			if( dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("seat_no",value);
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
	 * 委托编号
	 */
	public  String  getEntrustNo(){
		// Reads the order number from entrust_no; without a dataset it returns an empty string
		// instead of null.
		if(dataset != null)
			return  (dataset.getString("entrust_no"));
		else
			return 	"";
	}
	/**
	 * Overrides the base to read error_info from this dataset, falling back to an empty string.
	 */
	@Override
	public  String  getErrorInfo(){
		if(dataset != null)
			return  (dataset.getString("error_info"));
		else
			return 	"";
	}
	/**
	 * Not an override; alongside getErrorInfo it gives the error code as a string, or an empty
	 * string when no dataset exists.
	 */
	public  String  getErrorNo(){
		if(dataset != null)
			return  (dataset.getString("error_no"));
		else
			return 	"";
	}

}
