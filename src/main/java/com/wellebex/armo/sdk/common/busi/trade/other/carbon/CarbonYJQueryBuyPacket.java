/*
 * Builds the business capability query under function id 301. Setters put balance, price,
 * property, account and code columns into the inherited dataset, and getEnableAmount reads
 * enable_amount from the reply. Every setter skips all work when dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.other.carbon;

import com.wellebex.armo.sdk.common.busi.trade.other.OtherTradeMarketPacket;

/**
 *  业务能力查询
 */
public class CarbonYJQueryBuyPacket extends OtherTradeMarketPacket {

    public final static int FUNCTION_ID = 301;


    /**
     * setFunctionId runs after super(b), so the id ends at FUNCTION_ID whatever the bytes set.
     */
    public CarbonYJQueryBuyPacket(byte[] b) {
        super(b);
        setFunctionId(FUNCTION_ID);
    }

    public CarbonYJQueryBuyPacket() {
        super(FUNCTION_ID);
    }

	/**
	 * Adds the column before writing and appends a row only when none exists. The first setter
	 * called therefore creates the row, and later setters find the count above zero.
	 */
	public void setBkEnableBalance(String bk_enable_balance) {
		if(dataset != null) {
			dataset.addColumn("bk_enable_balance");
		    if(dataset.getRowCount() == 0)
		    	dataset.appendRow();
			dataset.updateString("bk_enable_balance", bk_enable_balance);
		}
	}

	public void setEntrustPrice(String entrust_price) {
		if(dataset != null) {
			dataset.addColumn("entrust_price");
		    if(dataset.getRowCount() == 0)
		    	dataset.appendRow();
			dataset.updateString("entrust_price", entrust_price);
		}
	}

	public void setEntrustProp(String entrust_prop) {
		if(dataset != null) {
			dataset.addColumn("entrust_prop");
		    if(dataset.getRowCount() == 0)
		    	dataset.appendRow();
			dataset.updateString("entrust_prop", entrust_prop);
		}
	}

	public void setStockAccount(String stock_account) {
		if(dataset != null) {
			dataset.addColumn("stock_account");
		    if(dataset.getRowCount() == 0)
		    	dataset.appendRow();
			dataset.updateString("stock_account", stock_account);
		}
	}

	public void setStockCode(String stock_code) {
		if(dataset != null) {
			dataset.addColumn("stock_code");
		    if(dataset.getRowCount() == 0)
		    	dataset.appendRow();
			dataset.updateString("stock_code", stock_code);
		}
	}

	/**
	 * A null dataset, a null value and an empty value all come back as "". For example, an
	 * enable_amount of "500" is read twice and "500" is returned.
	 */
	public String getEnableAmount() {
		String str = "";
		if(dataset == null) {
			return str;
		}
		str = (String)dataset.getString("enable_amount");
		if(str != null && str.length() > 0) {
			return dataset.getString("enable_amount");
		}else{
    	    return "";
		}
	}

}
