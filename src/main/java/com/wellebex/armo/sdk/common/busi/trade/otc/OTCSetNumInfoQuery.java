/*
 * Builds the request for function 13010, filtered by date range, exchange type, account and stock
 * code, with position string and request count. It reads the reply's exchange type, occur amount,
 * position string, remark, serial number and stock code. Setters put string columns into one row
 * of the inherited dataset. Getters read them back by column name. A null dataset makes every
 * setter a no-op and every getter return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.otc;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 *@Functionid:13010
 */

public class OTCSetNumInfoQuery extends TradePacket {

	public static final int functionId109 = 13010;
	public  OTCSetNumInfoQuery(byte[] buffer)
    {
	    	super(buffer);
            // Set after super(buffer), so a packet built from bytes reports 13010.
            super.setFunctionId(functionId109);
    }


	public  OTCSetNumInfoQuery()
    {
    	super(functionId109);

    }

	/**
	 * 设置 结束日期
	*/
	public void setEndDate(String value){
		if (dataset != null){
			dataset.addColumn("end_date");
			// The row is appended only when the dataset has none, so later setters update the same
			// single row.
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("end_date",value);
		}
	}

	/**
	 * 设置 交易类别
	*/
	@Override
	public void setExchangeType(String value){
		if (dataset != null){
			dataset.addColumn("exchange_type");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("exchange_type",value);
		}
	}

	/**
	 * 设置 定位串
	*/
	public void setPositionStr(String value){
		if (dataset != null){
			dataset.addColumn("position_str");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("position_str",value);
		}
	}

	/**
	 * 设置 请求行数
	*/
	public void setRequestNum(String value){
		if (dataset != null){
			dataset.addColumn("request_num");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("request_num",value);
		}
	}

	/**
	 * 设置 开始日期
	*/
	public void setStartDate(String value){
		if (dataset != null){
			dataset.addColumn("start_date");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// start_date and end_date are stored as given; nothing checks their format or that the
			// start comes before the end.
			dataset.updateString("start_date",value);
		}
	}

	/**
	 * 设置 股东代码
	*/
	public void setStockAccount(String value){
		if (dataset != null){
			dataset.addColumn("stock_account");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("stock_account",value);
		}
	}

	/**
	 * 设置 证券代码
	*/
	public void setStockCode(String value){
		if (dataset != null){
			dataset.addColumn("stock_code");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// stock_code has both this setter and getStockCode, which share the column name.
			dataset.updateString("stock_code",value);
		}
	}

	/**
	 * 获取 交易类别
	*/
	public String getExchangeType(){
		if(dataset != null)
			return dataset.getString("exchange_type");
		return "";
	}

	/**
	 * 获取 发生数量
	*/
	public String getOccurAmount(){
		// occur_amount is returned as a raw string, not a number, so the caller has to convert it.
		if(dataset != null)
			return dataset.getString("occur_amount");
		return "";
	}

	/**
	 * 获取 定位串
	*/
	public String getPositionStr(){
		if(dataset != null)
			return dataset.getString("position_str");
		return "";
	}

	/**
	 * 获取 备注
	*/
	public String getRemark(){
		if(dataset != null)
			return dataset.getString("remark");
		return "";
	}

	/**
	 * 获取 流水号
	*/
	public String getSerialNo(){
		// serial_no is read only; this class has no setter for it.
		if(dataset != null)
			return dataset.getString("serial_no");
		return "";
	}

	/**
	 * 获取 证券代码
	*/
	public String getStockCode(){
		if(dataset != null)
			return dataset.getString("stock_code");
		return "";
	}
};
