/*
 * Builds a request under function id 7406, an id shared with the deprecated
 * FundDivFlagSettingPacket, and reads error_no, error_info and serial_no back. Each setter adds
 * its column, appends a row only if none exists, and writes the string, so all fields end up in
 * one shared row. A null dataset turns every setter into a no-op and every getter into an
 * empty-string return. Unlike FundDivFlagSettingPacket, row and column setup happens in this class
 * rather than through insertString.
 */
package com.wellebex.armo.sdk.common.busi.trade.fund;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class FundDividendSetPacket extends TradePacket {

	/**
	 * The deprecated FundDivFlagSettingPacket declares this same value, so the id alone does not
	 * tell the two classes apart.
	 */
	public static final int FUNCTION_ID = 7406;

	public FundDividendSetPacket(byte[] data) {
		super(data);
		// The id is set after the parent constructor, so it is the final id written when building
		// from bytes.
		this.setFunctionId(FUNCTION_ID);
	}

	public FundDividendSetPacket() {
		super(FUNCTION_ID);
	}

	@Override
	public void setBranchNo(String value){
		if(dataset != null){
			dataset.addColumn("branch_no");
			// Appending only on an empty dataset means the first setter creates the row and later
			// setters reuse it. For example, setFundCode then setDivFlag appends once.
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("branch_no", value);
		}
	}

	public void setChargeType(String value){
		if(dataset != null){
			dataset.addColumn("charge_type");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("charge_type", value);
		}
	}

	public void setDivFlag(String value){
		if(dataset != null){
			dataset.addColumn("div_flag");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("div_flag", value);
		}
	}

	public void setDividendMethod(String value){
		if(dataset != null){
			// The key is spelled dividendmethod with no underscore, unlike div_flag and the other
			// snake_case keys. It is a separate column from div_flag, and both can be set
			// together.
			dataset.addColumn("dividendmethod");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("dividendmethod", value);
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

	public void setFundCode(String value){
		if(dataset != null){
			dataset.addColumn("fund_code");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("fund_code", value);
		}
	}

	public void setFundCompany(String value){
		if(dataset != null){
			dataset.addColumn("fund_company");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("fund_company", value);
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

	public void setStockAccount(String value){
		if(dataset != null){
			dataset.addColumn("stock_account");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("stock_account", value);
		}
	}

	public void setTransAccount(String value){
		if(dataset != null){
			dataset.addColumn("trans_account");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("trans_account", value);
		}
	}

	@Override
	public String getErrorInfo() {
		if (this.dataset != null) {
			// As with error_no and serial_no, the "" fallback applies only to a null dataset; a
			// missing column is left to getString.
			return dataset.getString("error_info");
		}
		return "";
	}
	
	public String getErrorNo() {
		if (this.dataset != null) {
			return dataset.getString("error_no");
		}
		return "";
	}
	
	/**
	 * serial_no has no setter here and is only read from the dataset.
	 */
	public String getSerialNo() {
		if (this.dataset != null) {
			return dataset.getString("serial_no");
		}
		return "";
	}

}
