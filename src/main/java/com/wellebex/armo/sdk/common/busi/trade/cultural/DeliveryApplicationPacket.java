/*
 * Builds and reads the packet for trade function 306, a delivery application: callers set
 * contract, delivery, express and account fields as strings, then read error_info and error_no.
 * Every setter works the same way on the inherited dataset. It adds the named column, appends a
 * row only if the dataset has none, then writes the string, so all fields set on one packet land
 * in one record. When dataset is null, setters do nothing and both getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.cultural;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class DeliveryApplicationPacket extends TradePacket {

	/**
	 * 接口功能号 306
	 */
	public static final int FUNCTION_ID = 306;

	/**
	 * Built from received bytes by the base class; the function number is then set to 306, after
	 * the base constructor has run.
	 */
	public DeliveryApplicationPacket(byte[] bytes) {
		super(bytes);
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * Empty request packet; the base class receives 306 directly.
	 */
	public DeliveryApplicationPacket() {
		super(FUNCTION_ID);
	}

	/**
	 * 设置合约
	 * 
	 * @param Contract 合约
	 */
	public void setContract(String Contract) {
		if (dataset != null) {
			dataset.addColumn("contract");
			// Only the first setter on an empty dataset creates the row; later setters see a row
			// count of at least one and write into it. For example, setContract then setReceiver
			// gives one row holding both columns.
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("contract", Contract);
		}
	}

	/**
	 * 设置收货地址
	 * 
	 * @param DeliverAddress 收货地址
	 */
	public void setDeliverAddress(String DeliverAddress) {
		if (dataset != null) {
			dataset.addColumn("deliver_address");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("deliver_address", DeliverAddress);
		}
	}

	/**
	 * 设置收货数量
	 * 
	 * @param DeliverAmount 收货数量
	 */
	public void setDeliverAmount(String DeliverAmount) {
		if (dataset != null) {
			dataset.addColumn("deliver_amount");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("deliver_amount", DeliverAmount);
		}
	}

	/**
	 * 设置收货方式
	 * 
	 * @param DeliverType 收货方式
	 */
	public void setDeliverType(String DeliverType) {
		if (dataset != null) {
			dataset.addColumn("deliver_type");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("deliver_type", DeliverType);
		}
	}
	
	/**
	 * Writes deliver_unit with the same add-column, ensure-row and update steps as the other
	 * setters.
	 */
	public void setDeliverUnit(String DeliverUnit) {
		if (dataset != null) {
			dataset.addColumn("deliver_unit");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("deliver_unit", DeliverUnit);
		}
	}

	/**
	 * 设置提货日期
	 * 
	 * @param DiliverDate 提货日期
	 */
	public void setDiliverDate(String DiliverDate) {
		if (dataset != null) {
			// The key is spelled diliver_date, the same key the delivery query packet reads back.
			dataset.addColumn("diliver_date");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("diliver_date", DiliverDate);
		}
	}

	/**
	 * 设置邮递地址
	 * 
	 * @param ExpressAddress 邮递地址
	 */
	public void setExpressAddress(String ExpressAddress) {
		if (dataset != null) {
			dataset.addColumn("express_address");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("express_address", ExpressAddress);
		}
	}

	/**
	 * 设置邮递费用
	 * 
	 * @param ExpressFee 邮递费用
	 */
	public void setExpressFee(String ExpressFee) {
		if (dataset != null) {
			dataset.addColumn("express_fee");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("express_fee", ExpressFee);
		}
	}

	/**
	 * 设置收货人
	 * 
	 * @param Receiver 收货人
	 */
	public void setReceiver(String Receiver) {
		if (dataset != null) {
			dataset.addColumn("receiver");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("receiver", Receiver);
		}
	}

	/**
	 * 设置股东帐号
	 * 
	 * @param StockAccount 股东帐号
	 */
	public void setStockAccount(String StockAccount) {
		if (dataset != null) {
			dataset.addColumn("stock_account");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("stock_account", StockAccount);
		}
	}

	/**
	 * 设置证券代码
	 * 
	 * @param StockCode 证券代码
	 */
	public void setStockCode(String StockCode) {
		if (dataset != null) {
			dataset.addColumn("stock_code");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("stock_code", StockCode);
		}
	}

	/**
	 * 设置实物帐号
	 * 
	 * @param StockNo 实物帐号
	 */
	public void setStockNo(String StockNo) {
		if (dataset != null) {
			dataset.addColumn("stock_no");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("stock_no", StockNo);
		}
	}

	/**
	 * 错误信息
	 */
	@Override
	public String getErrorInfo(){
		// Returns the string held under error_info, or an empty string instead of null when no
		// dataset is attached.
		if (dataset != null) {
			return dataset.getString("error_info");
		} else {
			return "";
		}
	}
	/**
	 * 错误号
	 */
	public String getErrorNo12(){
		// Same lookup as getErrorInfo but for the error_no column; the value stays a string and is
		// not parsed here.
		if (dataset != null) {
			return dataset.getString("error_no");
		} else {
			return "";
		}
	}
}
