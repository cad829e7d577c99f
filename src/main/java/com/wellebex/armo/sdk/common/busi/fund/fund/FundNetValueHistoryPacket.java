package com.wellebex.armo.sdk.common.busi.fund.fund;

import com.wellebex.armo.sdk.common.busi.fund.base.FundDataPacket;

/**
 * 获取基金历史净值业务的包类
 */
public class FundNetValueHistoryPacket extends FundDataPacket {

    /**
     * 构造函数
     * @param srcBuffer 初始数据内容
     */
	public FundNetValueHistoryPacket(byte[] srcBuffer) {
		// Op is written after super has set the "funddata" type.
		super(srcBuffer);
		setClientId("getfundnetvaluehistory");
	}

	/**
     * 构造函数
     */
	public FundNetValueHistoryPacket() {
		setClientId("getfundnetvaluehistory");
	}
	
	 /** 
     * 设置查询的历史月数
     * @param v 月数，不大于0时按1处理
     */
	public void setMonth(int v) {
        if (dataset != null) {
             // At least one month is always requested. setMonth(0) sends 1, and setMonth(6) sends
             // 6.
             if (v<=0) v = 1;
             dataset.insertInteger("month",v);
		} //if
	}
	
	/**
     * 设置基金代码
     * @param v 基金代码
     */
    public void setCode(String v){
    	if (dataset != null) {
			// The request code goes under "code". The history rows returned carry no code getter.
			dataset.insertString("code",v);
    	} //fi
    }

    

    /**
     * 获取当前日期
     * @return 当前日期
     */
    public String getCurrDate() {
        if (dataset != null) {
		    // The date is returned as the raw string from the response, with no parsing.
		    return dataset.getString("currdate");
	        } //fi
        return "";
	}
    
    /**
     * 获取净值
     * @return 净值
     */
    public double getNetValue() {
        if (dataset != null) {
		    return dataset.getDouble("netvalue");
	        } //fi
        return 0;
	}

    
    /**
     * 获取累计净值
     * @return 累计净值
     */
    public double getTotalNetValue() {
        if (dataset != null) {
		    return dataset.getDouble("totalnetvalue");
	        } //fi
        return 0;
	}

}
