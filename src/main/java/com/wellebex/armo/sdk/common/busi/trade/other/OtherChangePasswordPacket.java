/*
 * Builds a password-change request for function 28018 and reads the error result of the reply. The
 * caller supplies the current, old and new passwords, a confirmation copy and a password type,
 * plus client, branch, device and session details. Each of these goes into one named string column
 * on the single row of the inherited dataset. After the reply is wrapped, error_no and error_info
 * report the outcome. No field is checked or compared here, and any setter is ignored when the
 * dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.other;

/**
 * 密码修改
 */
public class OtherChangePasswordPacket extends 
OtherTradeMarketPacket {
	/**
	 * Number of the password-change call; the no-argument constructor passes it to the base class
	 * and the byte-array constructor sets it explicitly.
	 */
	public static final int FUNCTION_ID = 28018;


	/**
	 * The base constructor runs first on the received bytes; the function id is set afterwards, so
	 * this packet reports 28018.
	 */
	public OtherChangePasswordPacket(byte[] buff)
	{
		super(buff);
		setFunctionId(FUNCTION_ID);
	}

	public OtherChangePasswordPacket()
	{
		super(FUNCTION_ID);
	}
	/**
	 * 营业部代码
	 */
	public void setBranchNo(String value){
		// A null dataset means the value is lost without notice; the same pattern repeats in every
		// setter of this class.
		if(dataset != null){
			dataset.addColumn("branch_no");
			// Appending only when the count is zero keeps all fields on one row, whichever setter
			// is called first.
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
	 * 新密码
	 */
	public void setNewPassword(String value){
		if(dataset != null){
			dataset.addColumn("new_password");
			if( dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("new_password",value);
		}
	}
	/**
	 * 新密码确认
	 */
	public void setNewPasswordCheck(String value){
		if(dataset != null){
			// Stored as its own column beside new_password; this class does not compare the two.
			dataset.addColumn("new_password_check");
			if( dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("new_password_check",value);
		}
	}
	/**
	 * 旧密码
	 */
	public void setOldPassword(String value){
		if(dataset != null){
			dataset.addColumn("old_password");
			if( dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("old_password",value);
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
	 * 当前密码
	 */
	public void setPassword(String value){
		// Holds the current password, a different column from the old_password set above.
		if(dataset != null){
			dataset.addColumn("password");
			if( dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("password",value);
		}
	}
	/**
	 * 密码类型
	 */
	public void setPasswordType(String value){
		if(dataset != null){
			dataset.addColumn("password_type");
			if( dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("password_type",value);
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
	 * Overrides the base class to read error_info from the reply dataset, or an empty string when
	 * there is none.
	 */
	@Override
	public  String  getErrorInfo(){
		if(dataset != null)
			return  (dataset.getString("error_info"));
		else
			return 	"";
	}
	/**
	 * The error code is read as a string; callers that want a number must parse it and handle the
	 * empty-string case.
	 */
	public  String  getErrorNo(){
		if(dataset != null)
			return  (dataset.getString("error_no"));
		else
			return 	"";
	}

}
