/*
 * Builds the request and reads the reply for the cancel-order call, function 1005, on top of the
 * shared OtherTradeMarketPacket base. Each setter writes one named string field into the inherited
 * dataset, creating its first row when needed, and each getter reads one named field back from
 * that dataset. A caller creates the packet with the no-argument constructor and sets fields on
 * it; for a packet wrapped from bytes, it reads entrust_no, error_no and error_info. Every
 * accessor does nothing, or returns an empty string, when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.other;

/**
 * 撤销委托
 */
public class OtherCancelEntrustPacket extends 
OtherTradeMarketPacket {
	/**
	 * Function number handed to the base class; both constructors tag the packet with it, so
	 * changing it changes which call this packet stands for.
	 */
	public static final int FUNCTION_ID = 1005;


	/**
	 * Wraps received bytes, then sets the function id to 1005 after the base constructor has run,
	 * so the packet reports 1005 whatever the base constructor set.
	 */
	public OtherCancelEntrustPacket(byte[] buff)
	{
		super(buff);
		setFunctionId(FUNCTION_ID);
	}

	public OtherCancelEntrustPacket()
	{
		super(FUNCTION_ID);
	}
	/**
	 * 营业部代码
	 */
	public void setBranchNo(String value){
		// Without a dataset the value is dropped with no error; every setter below has this same
		// guard.
		if(dataset != null){
			dataset.addColumn("branch_no");
			// On an empty dataset the first setter called appends the one row that later fields
			// share; once a row exists, setters called in any order skip the append.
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
	 * 委托编号
	 */
	public void setEntrustNo(String value){
		if(dataset != null){
			// Names the order to cancel; getEntrustNo reads the same entrust_no column.
			dataset.addColumn("entrust_no");
			if( dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("entrust_no",value);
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
		// A null dataset gives an empty string rather than null, so callers can compare the result
		// without a null check.
		if(dataset != null)
			return  (dataset.getString("entrust_no"));
		else
			return 	"";
	}
	/**
	 * Replaces the base version to read error_info from this packet's dataset, with the same
	 * empty-string fallback.
	 */
	@Override
	public  String  getErrorInfo(){
		if(dataset != null)
			return  (dataset.getString("error_info"));
		else
			return 	"";
	}
	/**
	 * Not marked as an override; returns the error code as a string from error_no, or an empty
	 * string without a dataset.
	 */
	public  String  getErrorNo(){
		if(dataset != null)
			return  (dataset.getString("error_no"));
		else
			return 	"";
	}

}
