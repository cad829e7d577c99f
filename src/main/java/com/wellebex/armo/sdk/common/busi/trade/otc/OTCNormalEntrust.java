/*
 * Builds the request for function 13003 and reads its reply, using the inherited dataset as the
 * only store. Each setter writes one named column as a string. The two getters read the entrust
 * number and init date back. Both constructors fix the function id at 13003: the no-argument form
 * is for a new request, and the byte-array form is for a packet built from a buffer. Every
 * accessor first checks that dataset is non-null. With a null dataset, setters do nothing and
 * getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.otc;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 *OTC普通委托接口
 *@Functionid:13003
 */

public class OTCNormalEntrust extends TradePacket {

	public static final int functionId106 = 13003;
	public  OTCNormalEntrust(byte[] buffer)
    {
	    	super(buffer);
            // This runs after super(buffer), so a packet rebuilt from bytes still carries 13003.
            super.setFunctionId(functionId106);
    }


	public  OTCNormalEntrust()
    {
    	super(functionId106);

    }

	/**
	 * 设置 批量编号
	*/
	public void setBatchNo(String value){
		if (dataset != null){
			dataset.addColumn("batch_no");
			// A row is appended only while the dataset is empty, so a run of setter calls adds at
			// most one row, and each later setter updates that row.
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("batch_no",value);
		}
	}

	/**
	 * 设置 委托数量
	*/
	public void setEntrustAmount(String value){
		if (dataset != null){
			dataset.addColumn("entrust_amount");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// Amount and price are passed and stored as strings; nothing here parses or
			// range-checks them.
			dataset.updateString("entrust_amount",value);
		}
	}

	/**
	 * 设置 委托价格
	*/
	public void setEntrustPrice(String value){
		if (dataset != null){
			dataset.addColumn("entrust_price");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("entrust_price",value);
		}
	}

	/**
	 * 设置 委托属性
	*/
	public void setEntrustProp(String value){
		if (dataset != null){
			dataset.addColumn("entrust_prop");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("entrust_prop",value);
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
	 * 获取 委托编号
	*/
	public String getEntrustNo(){
		// This getter only reads the entrust_no column; it does not set it.
		if(dataset != null)
			return dataset.getString("entrust_no");
		return "";
	}

	/**
	 * 获取 初始日期
	*/
	public String getInitDate(){
		if(dataset != null)
			return dataset.getString("init_date");
		return "";
	}
};
