package com.wellebex.armo.sdk.common.busi.fund.filter;

import com.wellebex.armo.sdk.common.busi.fund.base.FundFilterPacket;

/**
 * 通过预先设定的筛选器模板id
 * 来找出相关的滤网结果的业务的包类
 */
public class FundFilterByIdPacket extends FundFilterPacket {

    /**
     * 构造函数
     * @param srcBuffer 初始数据内容
     */
	public FundFilterByIdPacket(byte[] srcBuffer) {
		super(srcBuffer);
		// Op is written after super has set the "fundfilter" type.
		setClientId("getfilterresultbyid");
	}

	/**
     * 构造函数
     */
	public FundFilterByIdPacket() {
		setClientId("getfilterresultbyid");
	}
	
    /**
     * 设置滤网模板id
     * @param v 滤网模板id
     */
    public void setSchemaId(String v){
    	if (dataset != null) {
			// The template id is sent as a string under "schemaid", with no check on its content.
			dataset.insertString("schemaid",v);
		}
    }





	
/**
 * 获取基金代码
 * @return 基金代码
 */
  public String getFundCode() {
        // Each getter reads the result dataset. Without one, text fields return "" and numeric
        // fields return 0, never null.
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
     * 获取投资风格名称
     * @return 投资风格名称
     */
    public String getInvestmentStyleName() {
        if (dataset != null) {
		    return dataset.getString("investmentstylename");
	        } //fi
        return "";
	}
    
    /**
     * 获取基金经理简称
     * @return 基金经理简称
     */
    public String getInvestAdvisorName() {
        if (dataset != null) {
		    return dataset.getString("investadvisorname");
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
        // A missing dataset and a real net value of 0 both return 0.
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
    
    /**
     * 获取日涨跌幅
     * @return 日涨跌幅
     */
    public double getDailyPercent() {
        if (dataset != null) {
		    // Read as a double exactly as sent. No scaling to or from percent happens here.
		    return dataset.getDouble("dailypercent");
	        } //fi
        return 0;
	}
    
    /**
     * 获取日涨跌值
     * @return 日涨跌值
     */
    public double getDailyValue() {
        if (dataset != null) {
		    return dataset.getDouble("dailyvalue");
	        } //fi
        return 0;
	}
}
