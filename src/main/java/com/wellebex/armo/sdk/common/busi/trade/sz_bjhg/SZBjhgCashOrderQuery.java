/*
 * Reads the reply to a cash order query. It defines no setters, only getters for fund account,
 * init date, occur balance and rowcount. Each getter returns an empty string when the dataset is
 * null.
 */
package com.wellebex.armo.sdk.common.busi.trade.sz_bjhg;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class SZBjhgCashOrderQuery extends TradePacket {

	public static final int	FUNCTION_ID	= 28514;
	
    /**
     * @获取
     * @字段：fund_account
     * @字段中文名：资金账户
     */
    @Override
    public String getFundAccount() {
		if(dataset!=null){
			return dataset.getString("fund_account");
		}else return("");
    }

    /**
     * @获取
     * @字段：init_date
     * @字段中文名：委托日期
     */
    public String getInitDate() {
		if(dataset!=null){
			return dataset.getString("init_date");
		}else return("");
    }

    /**
     * @获取
     * @字段：occur_balance
     * @字段中文名：发生金额
     */
    public String getOccurBalance() {
		if(dataset!=null){
			return dataset.getString("occur_balance");
		}else return("");
    }

    /**
     * @获取
     * @字段：rowcount
     * @字段中文名：记录总数
     */
    public String getRowcount() {
		// rowcount is a reply column read as text, separate from the dataset's own getRowCount.
		if(dataset!=null){
			return dataset.getString("rowcount");
		}else return("");
    }
	
	/**
	 * Parses through the parent, then sets the function id to FUNCTION_ID.
	 */
	public SZBjhgCashOrderQuery(byte [] sourcePacket){
	super(sourcePacket);
	this.setFunctionId(FUNCTION_ID);
	}
	public SZBjhgCashOrderQuery(){
	super(FUNCTION_ID);
	}

}
