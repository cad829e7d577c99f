/*
 * Holds the request fields for function id 7416 and exposes getters that read columns back from
 * the inherited dataset. Each setter does nothing on a null dataset. Otherwise it adds its column,
 * appends a row only when there are none, and writes the string, so all values share the single
 * row made by the first setter. Five keys have both a setter and a getter: branch_no, fund_code,
 * fund_company, position_str and stock_account. A value set on one of them can be read back from
 * the same object. Every getter returns an empty string when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.fund;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class FundDividendQuery extends TradePacket {

	public static final int FUNCTION_ID = 7416;

	public FundDividendQuery(byte[] data) {
	super(data);
	// The id is assigned after super(data), so FUNCTION_ID is the last id written while
	// constructing from bytes.
	this.setFunctionId(FUNCTION_ID);
	}

	public FundDividendQuery() {
	super(FUNCTION_ID);
	}

	@Override
	public void setSessionNo(String value){
		// A null dataset turns the call into a silent no-op.
		if(dataset != null){
			dataset.addColumn("SessionNo");
			// Appending only on an empty dataset keeps one row. The first setter creates it, and
			// later setters see a count of 1 and just update it.
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("SessionNo", value);
		}
	}

	@Override
	public void setUserCode(String value){
		if(dataset != null){
			dataset.addColumn("UserCode");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("UserCode", value);
		}
	}

	@Override
	public void setUserParam1(String value){
		if(dataset != null){
			dataset.addColumn("UserParam1");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("UserParam1", value);
		}
	}

	@Override
	public void setUserParam2(String value){
		if(dataset != null){
			dataset.addColumn("UserParam2");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("UserParam2", value);
		}
	}

	@Override
	public void setUserParam3(String value){
		if(dataset != null){
			dataset.addColumn("UserParam3");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("UserParam3", value);
		}
	}

	@Override
	public void setClientId(String value){
		if(dataset != null){
			dataset.addColumn("client_id");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("client_id", value);
		}
	}

	@Override
	public void setClientVer(String value){
		if(dataset != null){
			dataset.addColumn("client_ver");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("client_ver", value);
		}
	}

	@Override
	public void setEntrustSafety(String value){
		if(dataset != null){
			dataset.addColumn("entrust_safety");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("entrust_safety", value);
		}
	}

	@Override
	public void setFundAccount(String value){
		if(dataset != null){
			dataset.addColumn("fund_account");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("fund_account", value);
		}
	}

	public void setImeiCode(String value){
		if(dataset != null){
			dataset.addColumn("imei_code");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("imei_code", value);
		}
	}

	@Override
	public void setInternalIp(String value){
		if(dataset != null){
			dataset.addColumn("internal_ip");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("internal_ip", value);
		}
	}

	@Override
	public void setMacAddr(String value){
		if(dataset != null){
			dataset.addColumn("mac_addr");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("mac_addr", value);
		}
	}

	@Override
	public void setMobileUuid(String value){
		if(dataset != null){
			dataset.addColumn("mobile_uuid");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("mobile_uuid", value);
		}
	}

	@Override
	public void setOpEntrustWay(String value){
		if(dataset != null){
			dataset.addColumn("op_entrust_way");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("op_entrust_way", value);
		}
	}

	@Override
	public void setOpStation(String value){
		if(dataset != null){
			dataset.addColumn("op_station");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("op_station", value);
		}
	}

	@Override
	public void setPassword(String value){
		if(dataset != null){
			dataset.addColumn("password");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("password", value);
		}
	}

	/**
	 * request_num is stored as a string; no count limit or number parsing is applied here.
	 */
	public void setRequestNum(String value){
		if(dataset != null){
			dataset.addColumn("request_num");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("request_num", value);
		}
	}

	@Override
	public void setVersion(String value){
		if(dataset != null){
			dataset.addColumn("version");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("version", value);
		}
	}

	/**
	 * This reads the same branch_no key that setBranchNo writes.
	 */
	public String getBranchNo() {
		if (this.dataset != null) {
			return dataset.getString("branch_no");
		}
		return "";
	}

	/**
	 * This follows the shared pattern: add the column, append a row only if none exists, then
	 * write.
	 */
	@Override
	public void setBranchNo(String branch_no) {
		if (dataset != null) {
			dataset.addColumn("branch_no");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("branch_no", branch_no);
		}
	}

	public String getFundCode() {
		if (this.dataset != null) {
			return dataset.getString("fund_code");
		}
		return "";
	}

	public void setFundCode(String fund_code) {
		if (dataset != null) {
			dataset.addColumn("fund_code");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("fund_code", fund_code);
		}
	}

	public String getFundCompany() {
		if (this.dataset != null) {
			return dataset.getString("fund_company");
		}
		return "";
	}

	public void setFundCompany(String fund_company) {
		if (dataset != null) {
			dataset.addColumn("fund_company");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("fund_company", fund_company);
		}
	}

	/**
	 * This reads position_str, the key setPositionStr writes, so a value set on this object can be
	 * read back unchanged.
	 */
	public String getPositionStr() {
		if (this.dataset != null) {
			return dataset.getString("position_str");
		}
		return "";
	}

	/**
	 * The value is passed through as given; nothing here checks its format or emptiness.
	 */
	public void setPositionStr(String position_str) {
		if (dataset != null) {
			dataset.addColumn("position_str");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("position_str", position_str);
		}
	}

	public String getStockAccount() {
		if (this.dataset != null) {
			return dataset.getString("stock_account");
		}
		return "";
	}

	public void setStockAccount(String stock_account) {
		if (dataset != null) {
			dataset.addColumn("stock_account");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("stock_account", stock_account);
		}
	}

	/**
	 * No setter in this class writes auto_buy, auto_type, business_flag, exchange_name or
	 * trans_account. These getters return whatever the dataset already holds under those keys, or
	 * "" when it is null.
	 */
	public String getAutoBuy() {
		if (this.dataset != null) {
			return dataset.getString("auto_buy");
		}
		return "";
	}

    public String getAutoType() {
        if (this.dataset != null) {
            return dataset.getString("auto_type");
        }
        return "";
    }

	public String getBusinessFlag() {
		if (this.dataset != null) {
			return dataset.getString("business_flag");
		}
		return "";
	}

	public String getExchangeName() {
		if (this.dataset != null) {
			return dataset.getString("exchange_name");
		}
		return "";
	}

	public String getTransAccount() {
		if (this.dataset != null) {
			return dataset.getString("trans_account");
		}
		return "";
	}

}
