/*
 * Builds a fund transfer request under function 9411 on the dataset inherited from TradePacket.
 * Three setters write money_type, occur_balance and trans_direction, each adding its column,
 * appending a first row only if none exists and storing the string, and getSerialNo reads
 * serial_no back.
 */
package com.wellebex.armo.sdk.common.busi.trade.pbox;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 委托效验通用之资金划拨。
 */
public class TradePboxFundTransfer extends TradePacket {

	/**
	 * 功能号
	 */
	public static final int functionId116 = 9411;

	
	/**
	 * 构造一个<code>TradePacket</code>指定数据的内容
	 * 
	 * @param buffer
	 *            数据
	 */
	public TradePboxFundTransfer(byte[] buffer) {
		super(buffer);
		// Assigned after super(buffer), which Java requires to come first.
		this.setFunctionId(functionId116);
	}

	/**
	 * 构造一个<code>TradePacket</code>
	 */
	public TradePboxFundTransfer() {
		super(functionId116);
	}
	/**
     * 设置对应字段的值
     
     * @param moneyType:币种
     
     */
    
    public  void setMoneyType(String moneyType)
    {
        if(this.dataset != null)
        {
            this.dataset.addColumn("money_type");
            // The first setter to find zero rows creates the row; the other two then only add
            // their column and value.
            if(this.dataset.getRowCount() == 0)
            {
                this.dataset.appendRow();
            }
            this.dataset.updateString("money_type", moneyType);
        }
    }

    /**
     * 设置对应字段的值
     
     * @param occurBalance:发生金额
     
     */
    
    public  void setOccurBalance(String occurBalance)
    {
        if(this.dataset != null)
        {
            this.dataset.addColumn("occur_balance");
            if(this.dataset.getRowCount() == 0)
            {
                this.dataset.appendRow();
            }
            // The amount goes in as text; nothing here checks sign or format.
            this.dataset.updateString("occur_balance", occurBalance);
        }
    }

    /**
     * 设置对应字段的值
     
     * @param transDirection:转帐方向
     
     */
    
    public  void setTransDirection(String transDirection)
    {
        if(this.dataset != null)
        {
            this.dataset.addColumn("trans_direction");
            if(this.dataset.getRowCount() == 0)
            {
                this.dataset.appendRow();
            }
            this.dataset.updateString("trans_direction", transDirection);
        }
    }

	 /**
	 * 获取对应字段的值
	 
	   * @return 流水号
	 
	 */
	
	public String getSerialNo() {
	if(this.dataset != null){
	    // Returns getString's result unfiltered; only a missing dataset maps to "".
	    return this.dataset.getString("serial_no");
	}
	return "";
	}
}
