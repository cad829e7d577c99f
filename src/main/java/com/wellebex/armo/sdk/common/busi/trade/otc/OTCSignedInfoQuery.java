/*
 * Builds the request for function 13011, with the same filter setters as the 13010 query: dates,
 * exchange type, position string, request count, account and code. Its reply getters instead read
 * business price, init date, occur amount, position string, exchange type and stock code. Every
 * setter writes a string column into one row of the inherited dataset. Every getter reads a column
 * by name and returns an empty string when dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.otc;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 *@Functionid:13011
 */

public class OTCSignedInfoQuery extends TradePacket {

	public static final int functionId110 = 13011;
	public  OTCSignedInfoQuery(byte[] buffer)
    {
	    	super(buffer);
            // Set after super(buffer), so a packet decoded from bytes reports 13011.
            super.setFunctionId(functionId110);
    }


	public  OTCSignedInfoQuery()
    {
    	super(functionId110);

    }

	/**
	 * 设置 结束日期
	*/
	public void setEndDate(String value){
		if (dataset != null){
			dataset.addColumn("end_date");
			// The zero-row check means the first setter called creates the row and all others
			// reuse it, whatever their order.
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// end_date is written as the given string without format checks, as is start_date in
			// setStartDate.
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
			dataset.updateString("stock_code",value);
		}
	}

	/**
	 * 获取 成交价格
	*/
	public String getBusinessPrice(){
		// business_price comes back as a string; no numeric parsing happens here.
		if(dataset != null)
			return dataset.getString("business_price");
		return "";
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
	 * 获取 初始日期
	*/
	public String getInitDate(){
		// init_date is returned unparsed.
		if(dataset != null)
			return dataset.getString("init_date");
		return "";
	}

	/**
	 * 获取 发生数量
	*/
	public String getOccurAmount(){
		if(dataset != null)
			return dataset.getString("occur_amount");
		return "";
	}

	/**
	 * 获取 定位串
	*/
	public String getPositionStr(){
		// This reads the column that setPositionStr writes.
		if(dataset != null)
			return dataset.getString("position_str");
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
