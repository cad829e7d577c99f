/*
 * Fills and reads a trade packet fixed to function id functionId31, storing each value as a string
 * column in the dataset inherited from TradePacket. Both constructors leave the instance with that
 * id, whether it starts from a received byte buffer or empty. Its setters add entrust_amount,
 * etfcode_type, stock_account, join_stock_account and stock_code to the client and session fields,
 * with no entrust_balance setter as ShEtfPurchasePacket has. Each setter adds its column, appends
 * a row only on an empty dataset and writes the value; each getter returns an empty string when
 * there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.etf;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class ShEtfRedemptionPacket extends TradePacket
{

	/**
	 * The one function id this class uses, applied by both constructors.
	 */
	public static final int functionId31 = 7710;




	/**
	 * 构造方法。
	 * @param buffer 传入的数据包
	 */
	public ShEtfRedemptionPacket(byte[] buffer) {
		super(buffer);
		// Applied only after super(buffer), so the parent cannot leave a different id in place.
		setFunctionId(functionId31);
	}

	/**
	 * 构造方法。
	 */
	public ShEtfRedemptionPacket() {
		// The empty packet passes its id to the parent directly.
		super(functionId31);
	}


	@Override
	public void setSessionNo(String value) {

		// A null dataset turns this and every other setter into a silent no-op.
		if (dataset != null) {
			dataset.addColumn("SessionNo");
			// Checking for zero rows keeps later setters from appending more: on an empty dataset,
			// setSessionNo appends a row and setUserCode then finds a count of 1 and appends
			// nothing.
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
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



	/**
	 * Only an amount setter exists here; the value is stored as the given string without numeric
	 * checks.
	 */
	public void setEntrustAmount(String value) {

		if (dataset != null) {
			dataset.addColumn("entrust_amount");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("entrust_amount", value);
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
	 * Writes the imei_code key; the 6 in the name is not part of it.
	 */
	public void setImeiCode6(String value) {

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



	/**
	 * Kept in its own join_stock_account column, distinct from the stock_account written by
	 * setStockAccount.
	 */
	public void setJoinStockAccount(String value) {

		if (dataset != null) {
			dataset.addColumn("join_stock_account");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("join_stock_account", value);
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
	 * The password string is written as passed, with no masking or encoding here.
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



	public void setStockAccount(String value) {

		if (dataset != null) {
			dataset.addColumn("stock_account");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("stock_account", value);
		}
	}



	/**
	 * Stores stock_code verbatim with no format check.
	 */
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
	 * No entrust_no setter exists in this class, so this reads whatever the dataset holds, or
	 * returns an empty string without a dataset.
	 */
	public String getEntrustNo()  {

		if (dataset != null) {
			return dataset.getString("entrust_no");
		}
		return "";
	}



	/**
	 * An absent dataset and an empty error_info look the same to the caller, since both give an
	 * empty string.
	 */
	@Override
	public String getErrorInfo()  {

		if (dataset != null) {
			return dataset.getString("error_info");
		}
		return "";
	}



	/**
	 * error_no is handed back as text for the caller to compare or parse.
	 */
	public String getErrorNo19()  {

		if (dataset != null) {
			return dataset.getString("error_no");
		}
		return "";
	}




}
