/*
 * Requests real-time estimates for several funds using operation
 * "getfundrealtimeestimateintraday". setMobile writes the "mobile" field, and the getters read
 * per-fund code, timer id, estimate and net value fields from dataset. Every member checks dataset
 * for null, either dropping the write or returning "" or 0.
 */
package com.wellebex.armo.sdk.common.busi.fund.fund;

import com.wellebex.armo.sdk.common.busi.fund.base.FundDataPacket;

/**
 * 获取多只基金实时估值信息业务的包类
 */
public class FundRealtimeEstimateIntradayPacket extends FundDataPacket {

    /**
     * 构造函数
     * @param srcBuffer 初始数据内容
     */
	public FundRealtimeEstimateIntradayPacket(byte[] srcBuffer) {
		super(srcBuffer);
		setClientId("getfundrealtimeestimateintraday");
	}

    /**
     * 构造函数
     */
	public FundRealtimeEstimateIntradayPacket() {
		setClientId("getfundrealtimeestimateintraday");
	}

	
	/**
     * 设置手机号码
     * @param v 手机号码
     */
    public void setMobile(String v){
    	if (dataset != null) {
			// Unlike FundEstimateIntradayPacket, no fund code is set; the request carries a mobile
			// number instead.
			dataset.insertString("mobile",v);
		}
    }
    
    /**
     * 获取基金代码
     * @return 基金代码
     */
    public String getFundCode() {
        if (dataset != null) {
		    // The fund code is read from the result under "fundcode", since the request sets no
		    // code.
		    return dataset.getString("fundcode");
	        } //fi
        return "";
	}
    
    /**
     * 获取计时Id
     * @return 计时Id
     */ 
	 public int getTimerId() {
	        if (dataset != null) {
			    // The timer id is read as an int, with 0 when dataset is null.
			    return dataset.getInt("timerid");
		        } //fi
	        return 0;
		}
	 
	   /**
     * 获取估值涨跌幅
     * @return 估值涨跌幅
     */
	 public double getEstimatePrecent() {
	        if (dataset != null) {
			    return dataset.getDouble("estimateprecent");
		        } //fi
	        return 0;
		}

	    
	    /**
	     * 获取估算值
	     * @return 估算值
	     */
	    public double getEstimateNetValue() {
	        if (dataset != null) {
			    // Estimated and reported net values are both doubles; netvalue sits beside
			    // estimatenetvalue for the same fund.
			    return dataset.getDouble("estimatenetvalue");
		        } //fi
	        return 0;
		}
	    
	    /**
	     * 获取估算时间
	     * @return 估算时间
	     */
	    public String getEstimateTime() {
	        if (dataset != null) {
			    // The estimate time and report date are returned as stored strings, with "" when
			    // dataset is null.
			    return dataset.getString("estimatetime");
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
			    // Descriptive fields fall back to "", like the other string getters.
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
}
