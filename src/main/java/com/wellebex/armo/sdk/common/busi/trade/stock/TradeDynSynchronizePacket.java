/*
 * Builds the 65091 request and reads back its error fields, keeping every value in the dataset
 * inherited from TradePacket. Each setter makes sure its column exists, adds the first row only
 * when the dataset has none, and writes the string there, so all request fields end up in one
 * shared row whatever order the setters run in. Getters read error_no and error_info as strings.
 * When dataset is null, setters change nothing and getters return an empty string instead of null.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 同步动态令牌(65091)
 */
public class TradeDynSynchronizePacket extends TradePacket {

	/**
	 * 功能号
	 */
	public static final int FUNCTION_ID = 65091;	

	/**
	 * 同步动态令牌
	 */
	public TradeDynSynchronizePacket(byte[] buf) {
		// The parent consumes the received bytes first, and setFunctionId runs afterwards, so
		// 65091 is the last id applied to a decoded packet.
		super(buf);
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * 同步动态令牌
	 */
	public TradeDynSynchronizePacket() {
		// An outgoing packet has no buffer, so the function id goes straight to the parent
		// constructor.
		super(FUNCTION_ID);
	}

	/**
	 * 账户内容
	 */
	public void setAccountContent(String value) {
		// With no dataset this setter returns without storing anything and without raising an
		// error, so the dropped value goes unnoticed.
		if(dataset != null){
			dataset.addColumn("account_content");
			// Only an empty dataset gets a row: the first setter called, say setTokenId, appends
			// row one, and each later setter sees a count of 1 and writes into that same row.
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}		
			dataset.updateString("account_content", value);		
		}
	}

	/**
	 * 营业部代码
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
	 * 内容类型
	 */
	public void setContentType(String value) {
		if(dataset != null){
			dataset.addColumn("content_type");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}		
			dataset.updateString("content_type", value);		
		}
	}

	/**
	 * 第一个动态密码
	 */
	public void setDynPwd1(String value) {
		if(dataset != null){
			dataset.addColumn("dyn_pwd1");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}		
			dataset.updateString("dyn_pwd1", value);		
		}
	}

	/**
	 * 第二个动态密码
	 */
	public void setDynPwd2(String value) {
		if(dataset != null){
			dataset.addColumn("dyn_pwd2");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}		
			dataset.updateString("dyn_pwd2", value);		
		}
	}

	/**
	 * 功能号
	 */
	public void setFunctionIdValue(String value) {
		// Stores function_id as a string field inside the dataset, separate from the integer id
		// passed to setFunctionId in the constructors.
		if(dataset != null){
			dataset.addColumn("function_id");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}		
			dataset.updateString("function_id", value);		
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
	 * 输入内容
	 */
	public void setInputContent(String value) {
		if(dataset != null){
			dataset.addColumn("input_content");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}		
			dataset.updateString("input_content", value);		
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
			// The column is spelled machinecode, without the underscore used by imei_code and
			// mac_addr.
			dataset.addColumn("machinecode");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}		
			dataset.updateString("machinecode", value);		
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
	 * 令牌标识
	 */
	public void setTokenId(String value) {
		if(dataset != null){
			dataset.addColumn("token_id");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}		
			dataset.updateString("token_id", value);		
		}
	}

	/**
	 * 错误信息
	 */
	@Override
	public String getErrorInfo(){
		// A missing dataset yields an empty string, so an empty result alone does not show whether
		// a reply was present.
		if(dataset != null) {
			return dataset.getString("error_info");
		}
		return "";
}

	/**
	 * 错误号
	 */
	public String getErrorNoValue(){
		// error_no comes back as text, so a caller checking for a numeric code must parse it or
		// compare strings.
		if(dataset != null) {
			return dataset.getString("error_no");
		}
		return "";
}}
