/*
 * Builds the request for function 13004, carrying a batch flag, an entrust number and an exchange
 * type, and reads the entrust number and init date from the reply. All values go through the
 * inherited dataset. A null dataset turns each setter into a no-op and makes each getter return an
 * empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.otc;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 *@Functionid:13004
 */

public class OTCNormalEntrustCalcle extends TradePacket {

	public static final int functionId107 = 13004;
	public  OTCNormalEntrustCalcle(byte[] buffer)
    {
	    	super(buffer);
            // Set after super(buffer), so a packet built from bytes reports 13004.
            super.setFunctionId(functionId107);
    }


	public  OTCNormalEntrustCalcle()
    {
    	super(functionId107);

    }

	/**
	 * 设置 批量标志
	*/
	public void setBatchFlag(String value){
		if (dataset != null){
			dataset.addColumn("batch_flag");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("batch_flag",value);
		}
	}

	/**
	 * 设置 委托编号
	*/
	public void setEntrustNo(String value){
		if (dataset != null){
			dataset.addColumn("entrust_no");
			// setEntrustNo and getEntrustNo use the same entrust_no column. The row append here
			// happens only when no row exists yet.
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("entrust_no",value);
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
	 * 获取 委托编号
	*/
	public String getEntrustNo(){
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
