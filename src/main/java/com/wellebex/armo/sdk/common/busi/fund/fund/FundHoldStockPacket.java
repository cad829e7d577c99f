package com.wellebex.armo.sdk.common.busi.fund.fund;

import com.wellebex.armo.sdk.common.busi.fund.base.FundDataPacket;

/**
 * 获取基金持仓股票业务的包类
 */
public class FundHoldStockPacket extends FundDataPacket {

    /**
     * 构造函数
     * @param srcBuffer 初始数据内容
     */
	public FundHoldStockPacket(byte[] srcBuffer) {
		super(srcBuffer);
		// Op is written after super has set the "funddata" type.
		setClientId("getfundholdstock");
	}

	/**
     * 构造函数
     */
	public FundHoldStockPacket() {
		setClientId("getfundholdstock");
	}
	
	/**
     * 设置基金代码
     * @param v 基金代码
     */
    public void setCode(String v){
    	if (dataset != null) {
			// The request code goes under "code". The holdings returned are keyed by "stockcode"
			// instead.
			dataset.insertString("code",v);
    	} //fi
    }
	

    
    /**
     * 获取股票代码
     * @return 股票代码
     */
    public String getStockCode() {
        if (dataset != null) {
		    return dataset.getString("stockcode");
	        } //fi
        return "";
	}
    
    /**
     * 获取持股数
     * @return 持股数
     */
    public double getSharesHolding() {
        if (dataset != null) {
		    // The share count is read as a double, not an int. It returns 0 without a dataset.
		    return dataset.getDouble("sharesholding");
	        } //fi
        return 0;
	}
    
    /**
     * 获取市值
     * @return 市值
     */
    public double getMarketValue() {
        if (dataset != null) {
		    return dataset.getDouble("marketvalue");
	        } //fi
        return 0;
	}
    
    /**
     * 获取股票简称
     * @return 股票简称
     */
    public String getStockNameAbbr() {
        if (dataset != null) {
		    return dataset.getString("stocknameabbr");
	        } //fi
        return "";
	}

}
