/*
 * Builds the request and reads the reply fields of a trade packet whose function id is
 * functionId29, storing every value as a string column in the dataset inherited from TradePacket.
 * Both constructors end with that id set, one starting from a received byte buffer and one
 * starting empty. Each setter ensures its column exists, appends a row only when the dataset has
 * none, then writes the value, so setters may run in any order. Each getter reads one column and
 * returns an empty string when there is no dataset, and in that case setters do nothing.
 */
package com.wellebex.armo.sdk.common.busi.trade.etf;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class ShEtfInternalCancellationPacket extends TradePacket
{

	/**
	 * Function id for this packet type, used by both constructors; changing it changes the id
	 * every instance carries.
	 */
	public static final int functionId29 = 7711;




	/**
	 * 构造方法。
	 * @param buffer 传入的数据包
	 */
	public ShEtfInternalCancellationPacket(byte[] buffer) {
		super(buffer);
		// Runs after the parent has handled the buffer, so the instance ends up with functionId29
		// even if the parent set another id.
		setFunctionId(functionId29);
	}

	/**
	 * 构造方法。
	 */
	public ShEtfInternalCancellationPacket() {
		// The empty packet gets its id through the parent constructor instead of a later
		// setFunctionId call.
		super(functionId29);
	}


	@Override
	public void setSessionNo(String value) {

		// With a null dataset the value is dropped silently, with no exception and no return flag.
		if (dataset != null) {
			// The column has to exist before updateString can address it by name, and it is
			// requested on every call, including repeats.
			dataset.addColumn("SessionNo");
			// Appending only at a count of zero stops repeated setters from adding rows: ten
			// setters called on an empty dataset append one row, not ten.
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			// The key is spelled SessionNo in CamelCase, unlike the lower snake_case keys written
			// by the trade-field setters below; any reader must use the same spelling.
			dataset.updateString("SessionNo", value);
		}
	}



	@Override
	public void setUserCode(String value) {

		if (dataset != null) {
			dataset.addColumn("UserCode");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("UserCode", value);
		}
	}



	@Override
	public void setUserParam1(String value) {

		if (dataset != null) {
			dataset.addColumn("UserParam1");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("UserParam1", value);
		}
	}



	@Override
	public void setUserParam2(String value) {

		if (dataset != null) {
			dataset.addColumn("UserParam2");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("UserParam2", value);
		}
	}



	@Override
	public void setUserParam3(String value) {

		if (dataset != null) {
			dataset.addColumn("UserParam3");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("UserParam3", value);
		}
	}



	@Override
	public void setBranchNo(String value) {

		if (dataset != null) {
			dataset.addColumn("branch_no");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("branch_no", value);
		}
	}



	@Override
	public void setClientId(String value) {

		if (dataset != null) {
			dataset.addColumn("client_id");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("client_id", value);
		}
	}



	@Override
	public void setClientVer(String value) {

		if (dataset != null) {
			dataset.addColumn("client_ver");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("client_ver", value);
		}
	}



	@Override
	public void setCpuid(String value) {

		if (dataset != null) {
			dataset.addColumn("cpuid");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("cpuid", value);
		}
	}



	@Override
	public void setDiskSerialId(String value) {

		if (dataset != null) {
			dataset.addColumn("disk_serial_id");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("disk_serial_id", value);
		}
	}



	@Override
	public void setEntrustSafety(String value) {

		if (dataset != null) {
			dataset.addColumn("entrust_safety");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("entrust_safety", value);
		}
	}



	public void setEtfcodeType(String value) {

		if (dataset != null) {
			dataset.addColumn("etfcode_type");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("etfcode_type", value);
		}
	}



	@Override
	public void setExchangeType(String value) {

		if (dataset != null) {
			dataset.addColumn("exchange_type");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("exchange_type", value);
		}
	}



	@Override
	public void setFundAccount(String value) {

		if (dataset != null) {
			dataset.addColumn("fund_account");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("fund_account", value);
		}
	}



	/**
	 * Writes the imei_code column; the digit in the method name is not part of the key.
	 */
	public void setImeiCode4(String value) {

		if (dataset != null) {
			dataset.addColumn("imei_code");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("imei_code", value);
		}
	}



	@Override
	public void setInternalIp(String value) {

		if (dataset != null) {
			dataset.addColumn("internal_ip");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("internal_ip", value);
		}
	}



	@Override
	public void setMacAddr(String value) {

		if (dataset != null) {
			dataset.addColumn("mac_addr");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("mac_addr", value);
		}
	}



	@Override
	public void setMobileUuid(String value) {

		if (dataset != null) {
			dataset.addColumn("mobile_uuid");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("mobile_uuid", value);
		}
	}



	@Override
	public void setOpEntrustWay(String value) {

		if (dataset != null) {
			dataset.addColumn("op_entrust_way");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("op_entrust_way", value);
		}
	}



	@Override
	public void setOpStation(String value) {

		if (dataset != null) {
			dataset.addColumn("op_station");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("op_station", value);
		}
	}



	/**
	 * The value is stored under password exactly as passed; nothing here masks or encodes it.
	 */
	@Override
	public void setPassword(String value) {

		if (dataset != null) {
			dataset.addColumn("password");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("password", value);
		}
	}



	@Override
	public void setSafetyInfo(String value) {

		if (dataset != null) {
			dataset.addColumn("safety_info");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("safety_info", value);
		}
	}



	public void setStockCode(String value) {

		if (dataset != null) {
			dataset.addColumn("stock_code");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("stock_code", value);
		}
	}



	@Override
	public void setVersion(String value) {

		if (dataset != null) {
			dataset.addColumn("version");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("version", value);
		}
	}




	/**
	 * Returns an empty string rather than null when there is no dataset; what comes back for a
	 * missing entrust_no column is left to getString.
	 */
	public String getEntrustNo()  {

		if (dataset != null) {
			return dataset.getString("entrust_no");
		}
		return "";
	}

	/**
	 * Uses the same entrust_no key that getEntrustNo reads; in this class it is the only field
	 * with both a setter and a getter.
	 */
	public void setEntrustNo(String value) {

		if (dataset != null) {
			dataset.addColumn("entrust_no");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("entrust_no", value);
		}
	}



	/**
	 * Because a missing dataset also yields an empty string, the return value alone cannot tell
	 * that case from an empty error_info.
	 */
	@Override
	public String getErrorInfo()  {

		if (dataset != null) {
			return dataset.getString("error_info");
		}
		return "";
	}



	/**
	 * Returns error_no as text, not a number, so callers compare or parse it themselves; it is
	 * empty when there is no dataset.
	 */
	public String getErrorNo17()  {

		if (dataset != null) {
			return dataset.getString("error_no");
		}
		return "";
	}



	/**
	 * Hands back init_date as the raw string with no date parsing.
	 */
	public String getInitDate()  {

		if (dataset != null) {
			return dataset.getString("init_date");
		}
		return "";
	}




}
