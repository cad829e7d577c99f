/*
 * Deprecated request under function id 7406, the same id that FundDividendSetPacket uses, with
 * setters for account, fund and dividend fields and one getter. Unlike the other packets here,
 * each setter hands the value directly to dataset.insertString instead of adding a column and
 * appending a row itself. getEntrustNo returns null rather than an empty string when the dataset
 * is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.fund;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

@Deprecated
public class FundDivFlagSettingPacket extends TradePacket {
    public static final int FUNCTION_ID = 7406;

    public FundDivFlagSettingPacket() {
        super(FUNCTION_ID);
    }

    public FundDivFlagSettingPacket(byte[] data) {
        super(data);
        this.setFunctionId(FUNCTION_ID);
    }
    
    public String getEntrustNo() {
        if (this.dataset != null) {
            return dataset.getString("entrust_no");
        }
        // Callers must null-check this result, because the other getters in this package return ""
        // here instead.
        return null;
    }
    
    public void setTransAccount(String value) {
    	if (dataset != null) {
    		dataset.insertString("trans_account", value);
    	}
    }

    public void setStockAccount(String stockAccount) {
    	if (dataset != null) {
    		dataset.insertString("stock_account", stockAccount);
    	}
    }

    public void setFundCompany(String value) {
    	if (dataset != null) {
    		dataset.insertString("fund_company", value);
    	}
    }

    public void setFundCode(String value) {
    	if (dataset != null) {
    		dataset.insertString("fund_code", value);
    	}
    }

    @Override
    public void setFundAccount(String value) {
    	if (dataset != null) {
    		dataset.insertString("fund_account", value);
    	}
    }

    public void setDivFlag(String value) {
    	if (dataset != null) {
    		dataset.insertString("div_flag", value);
    	}
    }

    public void setChargeType(String value) {
    	if (dataset != null) {
    		dataset.insertString("charge_type", value);
    	}
    }
}
