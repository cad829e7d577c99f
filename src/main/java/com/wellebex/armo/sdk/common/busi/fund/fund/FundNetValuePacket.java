package com.wellebex.armo.sdk.common.busi.fund.fund;

import com.wellebex.armo.sdk.common.busi.fund.base.FundDataPacket;

/**
 * 获取基金净值信息的业务的包类
 */
public class FundNetValuePacket extends FundDataPacket {

    /**
     * 构造函数
     * @param srcBuffer 初始数据内容
     */
	public FundNetValuePacket(byte[] srcBuffer) {
		// Op is written after super has set the "funddata" type.
		super(srcBuffer);
		setClientId("getfundnetvalue");
	}

	/**
     * 构造函数
     */
	public FundNetValuePacket() {
		setClientId("getfundnetvalue");
	}
	
	 /** 
     * 设置基金投资风格
     * @param v 投资风格，不大于0时按1处理
     */
	public void setInvestStyle(int v) {
        if (dataset != null) {
             // Values of 0 or below are sent as 1, so no style value under 1 can be sent. For
             // example, setInvestStyle(0) sends 1.
             if (v<=0) v = 1;
             dataset.insertInteger("investstyle",v);
		} //if
	}
	
	 /** 
     * 设置查询的历史月数
     * @param v 月数，不大于0时按1处理
     */
	public void setMonth(int v) {
        if (dataset != null) {
             // Values of 0 or below are sent as 1. For example, setMonth(-3) sends 1.
             if (v<=0) v = 1;
             dataset.insertInteger("month",v);
		} //if
	}
	
	/** 
     * 设置页码
     * @param v 页码 
     */
	public void setPage(int v) {
        if (dataset != null) {
             // Pages start at 1. Values of 0 or below are sent as 1.
             if (v<=0) v = 1;
             dataset.insertInteger("page",v);
		} //if
	}
	
    /**
     * 获取基金代码
     * @return 基金代码
     */
    public String getFundCode() {
        if (dataset != null) {
		    return dataset.getString("fundcode");
	        } //fi
        return "";
	}
    
    /**
     * 获取基金简称
     * @return 基金简称
     */
    public String getFundNameAbbr() {
        if (dataset != null) {
		    return dataset.getString("fundnameabbr");
	        } //fi
        return "";
	}
    
    /**
     * 获取报告日期
     * @return 报告日期
     */
    public String getReportDate() {
        if (dataset != null) {
		    return dataset.getString("reportdate");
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
     * 获取净值涨跌幅
     * @return 净值涨跌幅
     */
    public double getRisePercent() {
        if (dataset != null) {
		    // Read as a double exactly as sent. A missing dataset and a real 0 both return 0.
		    return dataset.getDouble("risepercent");
	        } //fi
        return 0;
	}
    
    
}
