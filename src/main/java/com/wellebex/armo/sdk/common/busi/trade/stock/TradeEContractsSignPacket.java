/*
 * Builds the 7437 electronic contract signing request from contact, account and fund fields and
 * reads back error_no, error_info and serial_no. All values live in the dataset inherited from
 * TradePacket. Each setter adds its column, creates the first row only if none exists, and writes
 * the string, so the whole request sits in a single row. Values are stored exactly as given, with
 * no format checks on email, telephone or postcode. With a null dataset, setters store nothing and
 * getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 电子合同签署(7437)
 */
public class TradeEContractsSignPacket extends TradePacket {

	/**
	 * 功能号
	 */
	public static final int FUNCTION_ID = 7437;	

	/**
	 * 电子合同签署
	 */
	public TradeEContractsSignPacket(byte[] buf) {
		super(buf);
		// Set after the parent has consumed the buffer, so the decoded packet's id is 7437.
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * 电子合同签署
	 */
	public TradeEContractsSignPacket() {
		// This is an outgoing request with no bytes to parse, so the id is passed to the parent.
		super(FUNCTION_ID);
	}

	/**
	 * 通迅地址
	 */
	public void setAddress(String value) {
		if(dataset != null){
			dataset.addColumn("address");
			// Without this check every setter would add its own row. Here only the first call on
			// an empty dataset appends one, and later fields fill that row.
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}		
			dataset.updateString("address", value);		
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
	 * 收费方式
	 */
	public void setChargeType(String value) {
		if(dataset != null){
			dataset.addColumn("charge_type");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}		
			dataset.updateString("charge_type", value);		
		}
	}

	/**
	 * 电子邮件
	 */
	public void setEmail(String value) {
		if(dataset != null){
			dataset.addColumn("email");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}		
			dataset.updateString("email", value);		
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
	 * 基金代码
	 */
	public void setFundCode(String value) {
		if(dataset != null){
			dataset.addColumn("fund_code");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}		
			dataset.updateString("fund_code", value);		
		}
	}

	/**
	 * 基金公司
	 */
	public void setFundCompany(String value) {
		if(dataset != null){
			dataset.addColumn("fund_company");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}		
			dataset.updateString("fund_company", value);		
		}
	}

	/**
	 * 住宅电话
	 */
	public void setHomeTel(String value) {
		if(dataset != null){
			dataset.addColumn("home_tel");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}		
			dataset.updateString("home_tel", value);		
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
	 * 手机号码
	 */
	public void setMobileTelephone(String value) {
		if(dataset != null){
			// The column name is mobiletelephone, one word with no underscore, and other code
			// reading it must use this spelling.
			dataset.addColumn("mobiletelephone");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}		
			dataset.updateString("mobiletelephone", value);		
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
	 * 邮政编码
	 */
	public void setPostcode(String value) {
		if(dataset != null){
			dataset.addColumn("postcode");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}		
			dataset.updateString("postcode", value);		
		}
	}

	/**
	 * 备注
	 */
	public void setRemark(String value) {
		if(dataset != null){
			dataset.addColumn("remark");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}		
			dataset.updateString("remark", value);		
		}
	}

	/**
	 * 是否签署风险提示
	 */
	public void setSignRiskNotice(String value) {
		// sign_risk_notice is sent as a string and is not restricted to any set of values here.
		if(dataset != null){
			dataset.addColumn("sign_risk_notice");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}		
			dataset.updateString("sign_risk_notice", value);		
		}
	}

	/**
	 * 错误信息
	 */
	@Override
	public String getErrorInfo(){
		// An empty string result does not tell a missing dataset apart from an empty error_info.
		if(dataset != null) {
			return dataset.getString("error_info");
		}
		return "";
	}

	/**
	 * 错误号
	 */
	public String getErrorNoValue(){
		// error_no is returned as text, so callers must parse it before any numeric comparison.
		if(dataset != null) {
			return dataset.getString("error_no");
		}
		return "";
	}

	/**
	 * 流水号
	 */
	public String getSerialNo(){
		// serial_no is only read in this class, and no setter writes it.
		if(dataset != null) {
			return dataset.getString("serial_no");
		}
		return "";
}}
