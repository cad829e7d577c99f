/*
 * Builds the 65040 request and reads back access_token, mob_ck_code, interval_sec and serial_no.
 * Identity fields (client_id, fund_account, id_kind, id_no, mobiletelephone) and device fields
 * (imei_code, mac_addr, machinecode, mobile_uuid) all go into the dataset inherited from
 * TradePacket. Each setter adds its column, appends the first row only when the dataset is empty,
 * and writes the string, so every field shares a single row. With a null dataset, setters store
 * nothing and getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 登录短信动态生成(65040)
 */
public class TradeLoginSmsGeneratePacket extends TradePacket {

	/**
	 * 功能号
	 */
	public static final int FUNCTION_ID = 65040;	

	/**
	 * 登录短信动态生成
	 */
	public TradeLoginSmsGeneratePacket(byte[] buf) {
		// The parent reads the buffer first, and setting the id afterwards leaves the packet with
		// 65040.
		super(buf);
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * 登录短信动态生成
	 */
	public TradeLoginSmsGeneratePacket() {
		// On the request side there is no buffer, so the id is handed to the parent.
		super(FUNCTION_ID);
	}

	/**
	 * 鉴权码类别
	 */
	public void setAuthCodeType(String value) {
		if(dataset != null){
			dataset.addColumn("auth_code_type");
			// The first setter on an empty dataset appends the row, and later setters find a count
			// of 1 and write into it, so the order of setter calls does not change the row count.
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}		
			dataset.updateString("auth_code_type", value);		
		}
	}

	/**
	 * 分支机构
	 */
	@Override
	public void setBranchNo(String value) {
		if(dataset != null){
			dataset.addColumn("branch_no");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}		
			dataset.updateString("branch_no", value);		
		}
	}

	/**
	 * 客户号
	 */
	@Override
	public void setClientId(String value) {
		if(dataset != null){
			dataset.addColumn("client_id");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}		
			dataset.updateString("client_id", value);		
		}
	}

	/**
	 * 委托安全方式
	 */
	@Override
	public void setEntrustSafety(String value) {
		// entrust_safety is written as given, and this class places no limits on its value.
		if(dataset != null){
			dataset.addColumn("entrust_safety");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}		
			dataset.updateString("entrust_safety", value);		
		}
	}

	/**
	 * 功能号
	 */
	public void setFunctionIdValue(String value) {
		// function_id here is a string column inside the dataset, distinct from the integer id set
		// through setFunctionId.
		if(dataset != null){
			dataset.addColumn("function_id");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}		
			dataset.updateString("function_id", value);		
		}
	}

	/**
	 * 资金账号
	 */
	@Override
	public void setFundAccount(String value) {
		if(dataset != null){
			dataset.addColumn("fund_account");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}		
			dataset.updateString("fund_account", value);		
		}
	}

	/**
	 * 证件类别
	 */
	public void setIdKind(String value) {
		if(dataset != null){
			dataset.addColumn("id_kind");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}		
			dataset.updateString("id_kind", value);		
		}
	}

	/**
	 * 证件号码
	 */
	public void setIdNo(String value) {
		if(dataset != null){
			dataset.addColumn("id_no");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}		
			dataset.updateString("id_no", value);		
		}
	}

	/**
	 * 设备IMEI码
	 */
	public void setImeiCodeValue(String value) {
		if(dataset != null){
			dataset.addColumn("imei_code");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}		
			dataset.updateString("imei_code", value);		
		}
	}

	/**
	 * Mac地址
	 */
	@Override
	public void setMacAddr(String value) {
		if(dataset != null){
			dataset.addColumn("mac_addr");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}		
			dataset.updateString("mac_addr", value);		
		}
	}

	/**
	 * 机器码
	 */
	public void setMachineCodeValue(String value) {
		if(dataset != null){
			// The column is machinecode with no underscore, and mobiletelephone below is spelled
			// the same way, so readers must use these exact names.
			dataset.addColumn("machinecode");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}		
			dataset.updateString("machinecode", value);		
		}
	}

	/**
	 * 手机号码
	 */
	public void setMobileTelephone(String value) {
		if(dataset != null){
			dataset.addColumn("mobiletelephone");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}		
			dataset.updateString("mobiletelephone", value);		
		}
	}

	/**
	 * 登录设备唯一标识
	 */
	@Override
	public void setMobileUuid(String value) {
		if(dataset != null){
			dataset.addColumn("mobile_uuid");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}		
			dataset.updateString("mobile_uuid", value);		
		}
	}

	/**
	 * 操作分支机构
	 */
	public void setOpBranchNo(String value) {
		if(dataset != null){
			dataset.addColumn("op_branch_no");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}		
			dataset.updateString("op_branch_no", value);		
		}
	}

	/**
	 * 委托方式
	 */
	@Override
	public void setOpEntrustWay(String value) {
		if(dataset != null){
			dataset.addColumn("op_entrust_way");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}		
			dataset.updateString("op_entrust_way", value);		
		}
	}

	/**
	 * 站点地址
	 */
	@Override
	public void setOpStation(String value) {
		if(dataset != null){
			dataset.addColumn("op_station");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}		
			dataset.updateString("op_station", value);		
		}
	}

	/**
	 * 委托密码
	 */
	@Override
	public void setPassword(String value) {
		if(dataset != null){
			dataset.addColumn("password");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}		
			dataset.updateString("password", value);		
		}
	}

	/**
	 * 访问令牌
	 */
	public String getAccessToken(){
		// access_token is read-only here, and no setter in this class writes it.
		if(dataset != null) {
			return dataset.getString("access_token");
		}
		return "";
}

	/**
	 * 错误信息
	 */
	@Override
	public String getErrorInfo(){
		// An empty result does not distinguish a missing dataset from a blank error_info.
		if(dataset != null) {
			return dataset.getString("error_info");
		}
		return "";
	}

	/**
	 * 错误号
	 */
	public String getErrorNoValue(){
		if(dataset != null) {
			return dataset.getString("error_no");
		}
		return "";
	}

	/**
	 * 间隔时间(秒)
	 */
	public String getIntervalSec(){
		// The interval is returned as text: "60" parses to 60 seconds with Integer.parseInt, but
		// the empty string returned when there is no dataset makes parseInt throw
		// NumberFormatException, so check for empty first.
		if(dataset != null) {
			return dataset.getString("interval_sec");
		}
		return "";
	}

	/**
	 * 短信校验码
	 */
	public String getMobCkCode(){
		// The check code is passed through as a string, so any leading zeros are kept.
		if(dataset != null) {
			return dataset.getString("mob_ck_code");
		}
		return "";
	}

	/**
	 * 流水号
	 */
	public String getSerialNo(){
		// serial_no is only read in this class.
		if(dataset != null) {
			return dataset.getString("serial_no");
		}
		return "";
}}
