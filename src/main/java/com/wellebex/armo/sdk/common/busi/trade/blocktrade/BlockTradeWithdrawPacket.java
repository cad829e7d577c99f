/*
 * Builds a block-trade entrust withdrawal request bound to functionId21 (7715) and reads back the
 * entrust number, using the dataset inherited from TradePacket. Both setters add their column,
 * append a first row when none exists, then write the value.
 */
package com.wellebex.armo.sdk.common.busi.trade.blocktrade;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 大宗交易委托撤单
 */
public class BlockTradeWithdrawPacket extends TradePacket {

    /**
     * 大宗交易委托撤单功能号
     */
    
    public static final int functionId21 =7715;

    /**
     * The id is set after super(buff) because the superclass call has to come first.
     */
    public BlockTradeWithdrawPacket(byte[] buff) {
        super(buff);
        setFunctionId(functionId21);
    }

    public BlockTradeWithdrawPacket() {
        super(functionId21);
    }

    /**
     * 委托编号: 用户设置要撤单的委托编号
     */
    public void setEntrustNo(String entrust_no){
		// With a null dataset the entrust number is dropped and no exception is raised.
		if (this.dataset != null) {
				this.dataset.addColumn("entrust_no");
				if(this.dataset.getRowCount()==0){
					this.dataset.appendRow();
				}
				// Writes entrust_no, the same column getEntrustNo reads.
				this.dataset.updateString("entrust_no",entrust_no);
		 }
	}
    
    /**
     * 交易市场：用户设置要撤单的委托所在的交易市场
     */
    @Override
    public void setExchangeType(String exchange_type){
		// Overrides the TradePacket setter and uses the same ensure-row steps.
		if (this.dataset != null) {
				this.dataset.addColumn("exchange_type");
				if(this.dataset.getRowCount()==0){
					this.dataset.appendRow();
				}
				this.dataset.updateString("exchange_type",exchange_type);
		 }
	}

    /** 委托编号 */
    public String getEntrustNo(){
		// Returns "" instead of reading when there is no dataset.
		if (this.dataset != null) {
				return this.dataset.getString("entrust_no");
		 } else {
				return "" ;
		 }
	}

}
