/*
 * Requests the intraday estimate for one fund. setCode supplies the code under "code", the
 * operation is "getfundestimateintraday", and getters read the timer id, estimate percent,
 * estimated net value and estimate time from dataset.
 */
package com.wellebex.armo.sdk.common.busi.fund.fund;

import com.wellebex.armo.sdk.common.busi.fund.base.FundDataPacket;

/**
 * 获取当前估值信息业务的包类
 */
public class FundEstimateIntradayPacket extends FundDataPacket {

    /**
     * 构造函数
     * @param srcBuffer 初始数据内容
     */
	public FundEstimateIntradayPacket(byte[] srcBuffer) {
		super(srcBuffer);
		setClientId("getfundestimateintraday");
	}

    /**
     * 构造函数
     */
	public FundEstimateIntradayPacket() {
		setClientId("getfundestimateintraday");
	}

	/**
     * 设置基金代码
     * @param v 基金代码
     */
    public void setCode(String v){
    	if (dataset != null) {
			// Skipped when dataset is null, so no code is recorded.
			dataset.insertString("code",v);
    	} //fi
    }
	
    /**
     * 获取计时Id
     * @return 计时Id
     */ 
	 public int getTimerId() {
	        if (dataset != null) {
			    // Returns 0 for a null dataset, which looks the same as a stored timer id of 0.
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
			    return dataset.getString("estimatetime");
		        } //fi
	        // The time stays a raw string, with "" for a null dataset.
	        return "";
		}

}
