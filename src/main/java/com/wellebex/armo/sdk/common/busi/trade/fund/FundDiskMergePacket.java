/*
 * Builds a request under function id 7603 on top of TradePacket and reads three result fields back
 * from the same inherited dataset. Every setter follows one pattern. When the dataset exists, it
 * adds the named column, appends a row only if the dataset has none yet, and writes the string
 * under that column. With a null dataset the setter does nothing. Getters read a column by name
 * and fall back to an empty string when the dataset is null. Callers construct the packet, call
 * setters in any order, and then read results from the same object.
 */
package com.wellebex.armo.sdk.common.busi.trade.fund;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class FundDiskMergePacket extends TradePacket {

	/**
	 * This is the only member in which this class differs from FundDiskPartitionPacket, which uses
	 * 7604 with an identical set of setters and getters.
	 */
	public static final int FUNCTION_ID = 7603;

	public FundDiskMergePacket(byte[] data) {
		super(data);
		// The id is set after super(data) returns, so whatever the parent constructor did with the
		// bytes, FUNCTION_ID is the last id written during construction.
		this.setFunctionId(FUNCTION_ID);
	}

	public FundDiskMergePacket() {
		// Unlike the byte[] constructor, the id reaches the parent through its constructor instead
		// of through setFunctionId.
		super(FUNCTION_ID);
	}

	@Override
	public void setSessionNo(String value){
		// A null dataset makes the call a silent no-op: no exception is thrown and nothing records
		// that the value was dropped.
		if(dataset != null){
			// The literal string is the column key, so this mixed-case spelling must stay as it
			// is; changing it changes the column written.
			dataset.addColumn("SessionNo");
			// A row is appended only while the dataset is empty. On a fresh packet, the first
			// setter called creates the row, and later setters see a count of 1 and append
			// nothing. For example, setSessionNo followed by setAmount appends once, not twice.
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

	public void setAmount(String value){
		if(dataset != null){
			// amount is stored as a string like every other field; no parsing, sign or range check
			// happens here.
			dataset.addColumn("amount");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("amount", value);
		}
	}

	@Override
	public void setBranchNo(String value){
		if(dataset != null){
			dataset.addColumn("branch_no");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("branch_no", value);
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
	public void setExchangeType(String value){
		if(dataset != null){
			dataset.addColumn("exchange_type");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("exchange_type", value);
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

	public void setStockAccount(String value){
		if(dataset != null){
			dataset.addColumn("stock_account");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("stock_account", value);
		}
	}

	public void setStockCode(String value){
		if(dataset != null){
			dataset.addColumn("stock_code");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("stock_code", value);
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

	public String getEntrustNo() {
		if (this.dataset != null) {
			// The empty-string fallback covers only a null dataset; for a missing entrust_no
			// column the result is whatever getString gives.
			return dataset.getString("entrust_no");
		}
		return "";
	}
	
	public String getErrorNo() {
		if (this.dataset != null) {
			// error_no is returned as text, so callers compare codes as strings.
			return dataset.getString("error_no");
		}
		return "";
	}

	@Override
	public String getErrorInfo() {
		if (this.dataset != null) {
			return dataset.getString("error_info");
		}
		return "";
	}

}
