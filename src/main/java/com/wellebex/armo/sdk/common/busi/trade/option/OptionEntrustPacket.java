/*
 * Builds an option order request and reads its reply through the inherited dataSet table, under
 * function number 9111. Each setter adds a named column, appends a row if the table has none, and
 * stores its string there. Each getter reads one column back, such as the order number, order
 * time, business date, report number or batch number. When dataSet is null every setter is a no-op
 * and every getter returns a fixed default without touching the table.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

/**
* 
 * 交易返回结果包，通常为一个表结构，有多条记录
 * 业务名称 ：期权委托 
 */
 public class OptionEntrustPacket extends OptionTradePacket {

	/**
	 * Function number for this packet type. The no-argument constructor hands it to the parent;
	 * the byte-array constructor applies it after the parent has taken the raw data.
	 */
	public static final int  FUNCTION_ID 	= 9111;
	
/**
 * 创建一个新的实例 交易返回结果包，通常为一个表结构，有多条记录.
 *
* @param	data	传入的数据包进行初始化
 */
	public  OptionEntrustPacket(byte[] data) {
		super(data);
		// The parent constructor that takes raw bytes receives no function number, so it is
		// stamped here, after the parent call that Java requires to come first.
		this.setFunctionId(FUNCTION_ID);
	}

/**
 * 创建一个新的实例 交易返回结果包，通常为一个表结构，有多条记录.
 */
	public  OptionEntrustPacket() {
		super(FUNCTION_ID);
	}



/**
 * 设置字段：「批号」 
 * @param batchNo String 
 */
	public void setBatchNo(String batchNo){
		// With a null dataSet the value is dropped without error.
		if(dataSet != null){
			dataSet.addColumn("batch_no");
			// Only the first setter run on an empty table appends a row. Later setters see a row
			// count above zero and write into the existing one, so the setters may be called in
			// any order.
			if (dataSet.getRowCount() == 0){
				dataSet.appendRow();
			}
			dataSet.updateString("batch_no",batchNo);
		}
	}


/**
 * 设置字段：「COVERED_FLAG」
 * @param coveredFlag String 
 */
	public void setCoveredFlag(String coveredFlag){
		if(dataSet != null){
			dataSet.addColumn("covered_flag");
			if (dataSet.getRowCount() == 0){
				dataSet.appendRow();
			}
			dataSet.updateString("covered_flag",coveredFlag);
		}
	}


/**
 * 设置字段：「委托数量」
 * @param entrustAmount String 
 */
	public void setEntrustAmount(String entrustAmount){
		if(dataSet != null){
			dataSet.addColumn("entrust_amount");
			if (dataSet.getRowCount() == 0){
				dataSet.appendRow();
			}
			dataSet.updateString("entrust_amount",entrustAmount);
		}
	}


/**
 * 设置字段：「委托方向」
 * @param entrustBs String 
 */
	public void setEntrustBs(String entrustBs){
		if(dataSet != null){
			dataSet.addColumn("entrust_bs");
			if (dataSet.getRowCount() == 0){
				dataSet.appendRow();
			}
			dataSet.updateString("entrust_bs",entrustBs);
		}
	}


/**
 * 设置字段：「开平标志」
 * @param entrustOc String 
 */
	public void setEntrustOc(String entrustOc){
		if(dataSet != null){
			dataSet.addColumn("entrust_oc");
			if (dataSet.getRowCount() == 0){
				dataSet.appendRow();
			}
			dataSet.updateString("entrust_oc",entrustOc);
		}
	}


/**
 * 设置字段：「委托价格」
 * @param entrustPrice String 
 */
	public void setEntrustPrice(String entrustPrice){
		if(dataSet != null){
			dataSet.addColumn("entrust_price");
			if (dataSet.getRowCount() == 0){
				dataSet.appendRow();
			}
			dataSet.updateString("entrust_price",entrustPrice);
		}
	}


/**
 * 设置字段：「委托属性」
 * @param entrustProp String 
 */
	public void setEntrustProp(String entrustProp){
		if(dataSet != null){
			dataSet.addColumn("entrust_prop");
			if (dataSet.getRowCount() == 0){
				dataSet.appendRow();
			}
			dataSet.updateString("entrust_prop",entrustProp);
		}
	}


/**
 * 设置字段：「交易市场」
 * @param exchangeType String 
 */
	@Override
	public void setExchangeType(String exchangeType){
		// Overrides the parent's setter so the market code goes into this packet's exchange_type
		// column, using the same add, append-if-empty and update steps as the other setters.
		if(dataSet != null){
			dataSet.addColumn("exchange_type");
			if (dataSet.getRowCount() == 0){
				dataSet.appendRow();
			}
			dataSet.updateString("exchange_type",exchangeType);
		}
	}


/**
 * 设置字段：「期权专用帐号」 
 * @param optionAccount String 
 */
	public void setOptionAccount(String optionAccount){
		if(dataSet != null){
			dataSet.addColumn("option_account");
			if (dataSet.getRowCount() == 0){
				dataSet.appendRow();
			}
			dataSet.updateString("option_account",optionAccount);
		}
	}


/**
 * 设置字段：「期权合约编码」
 * @param optionCode String 
 */
	public void setOptionCode(String optionCode){
		if(dataSet != null){
			dataSet.addColumn("option_code");
			if (dataSet.getRowCount() == 0){
				dataSet.appendRow();
			}
			dataSet.updateString("option_code",optionCode);
		}
	}



/**
 * 获取字段：「批号」 
 * @return String
 */
	public String getBatchNo(){
		if(dataSet != null){
			return dataSet.getString("batch_no");
		}
		// Falls back to "0" rather than the empty string the other getters use, so a caller that
		// parses the batch number gets zero when there is no table.
		return "0";
	}

/**
 * 获取字段：「委托序号」 
 * @return String
 */
	public String getEntrustNo(){
		if(dataSet != null){
			return dataSet.getString("entrust_no");
		}
		return "";
	}

/**
 * 获取字段：「委托时间」 
 * @return String
 */
	public String getEntrustTime(){
		if(dataSet != null){
			return dataSet.getString("entrust_time");
		}
		return "";
	}

/**
 * 获取字段：「发生业务日期」
 * @return String
 */
	public String getInitDate(){
		if(dataSet != null){
			return dataSet.getString("init_date");
		}
		return "";
	}

/**
 * 获取字段：「申报编号」 
 * @return String
 */
	public String getReportNo(){
		if(dataSet != null){
			return dataSet.getString("report_no");
		}
		return "";
	}


}
