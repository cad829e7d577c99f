/*
 * Builds a deliverable-address query bound to functionId28 (314), taking a shareholder account and
 * a version, and reads deliver_address from the reply. Both setters add their column, append a
 * first row when none exists, then write their value.
 */
package com.wellebex.armo.sdk.common.busi.trade.cultural;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 可配送地址查询
 */
public class DeliveryAddressQuery extends TradePacket {

    /**
     * 可配送地址查询功能号
     */
    
    public static final int functionId28 =314;

    /**
     * The function id is set after super(buff), which Java requires to come first.
     */
    public DeliveryAddressQuery(byte[] buff) {
        super(buff);
        setFunctionId(functionId28);
    }

    public DeliveryAddressQuery() {
        super(functionId28);
    }

    /** 股东账户:用户设置投资者的股东账户
     */
    public void setStockAccount(String stock_account){
		if (this.dataset != null) {
				this.dataset.addColumn("stock_account");
				if(this.dataset.getRowCount()==0){
					this.dataset.appendRow();
				}
				this.dataset.updateString("stock_account",stock_account);
		 }
	}
    
    /**
     * 版本号: 用户设置查询的版本号
     */
    @Override
    public void setVersion(String version){
		// Overrides the TradePacket setter so the version is stored in this dataset's version
		// column; with a null dataset it is dropped.
		if (this.dataset != null) {
				this.dataset.addColumn("version");
				if(this.dataset.getRowCount()==0){
					this.dataset.appendRow();
				}
				this.dataset.updateString("version",version);
		 }
	}

    /** 可配送地址 */
    public String getDeliverAddress(){
		// Returns "" rather than reading when there is no dataset.
		if (this.dataset != null) {
				return this.dataset.getString("deliver_address");
		 } else {
				return "" ;
		 }
	}

}
