/*
 * The request carries the fund direction (action_in) and an amount as strings in a single dataset
 * row. The reply is read as op_remark and serial_no, each returned as an empty string when there
 * is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.sz_bjhg;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class SZBjhgCashOrder extends TradePacket {

	public static final int	FUNCTION_ID	= 28513;
	
    /**
     * @设置
     * @属性描述: 资金流向
     */
    public void setActionIn(String value) {
		// The direction is written as given; this class defines no allowed values for it.
		if (dataset != null) {
			dataset.addColumn("action_in");
			if (dataset.getRowCount() == 0)	dataset.appendRow();
			dataset.updateString("action_in", value);
		}
    }
    
    /**
     * @设置
     * @属性描述: 发生金额
     */
    public void setEntrustBalance(String value) {
		if (dataset != null) {
			dataset.addColumn("entrust_balance");
			if (dataset.getRowCount() == 0)	dataset.appendRow();
			dataset.updateString("entrust_balance", value);
		}
    }

    /**
     * @获取
     * @字段：op_remark
     * @字段中文名：错误信息
     */
    public String getOpRemark() {
		if(dataset!=null){
			return dataset.getString("op_remark");
		}else return("");
    }

    /**
     * @获取
     * @字段：serial_no
     * @字段中文名：流水号
     */
    public String getSerialNo() {
		if(dataset!=null){
			return dataset.getString("serial_no");
		}else return("");
    }
	
	/**
	 * Parses through the parent, then sets the function id to FUNCTION_ID.
	 */
	public SZBjhgCashOrder(byte [] sourcePacket){
	super(sourcePacket);
	this.setFunctionId(FUNCTION_ID);
	}
	public SZBjhgCashOrder(){
	super(FUNCTION_ID);
	}

}
