/*
 * Pages through real-time estimates for all funds with operation "getallrealtimeestimatelist". The
 * caller picks a page with setPage. getPages and the other getters read the total page count and
 * each fund's estimate and net value fields from dataset. Every member checks dataset for null
 * first; getters then fall back to "" or 0.
 */
package com.wellebex.armo.sdk.common.busi.fund.fund;

import com.wellebex.armo.sdk.common.busi.fund.base.FundDataPacket;

/**
 * 获取当前实时估值业务的包类
 */
public class FundAlLEestimateListPacket extends FundDataPacket {

    /**
     * 构造函数
     * @param srcBuffer 初始数据内容
     */
	public FundAlLEestimateListPacket(byte[] srcBuffer) {
		super(srcBuffer);
		setClientId("getallrealtimeestimatelist");
	}

	/**
     * 构造函数
     */
	public FundAlLEestimateListPacket() {
		setClientId("getallrealtimeestimatelist");
	}

	/** 
     * 设置页码
     * @param v 页码 
     */
	public void setPage(int v) {
        if (dataset != null) {
             // Non-positive pages are clamped: setPage(0) and setPage(-5) both store 1, while
             // setPage(3) stores 3.
             if (v<=0) v = 1;
             // Stored as an integer field, unlike the string fields that the code and operation
             // setters insert.
             dataset.insertInteger("page",v);
		} //if
	}
	
	 /**
     * 获取总页数
     * @return 总页数
     */
	public int getPages() {
        if (dataset != null) {
            return dataset.getInt("pages");
        } //if
		// Returns 0 when dataset is null, the same as a response reporting zero pages.
		return 0;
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
     * 获取计时Id
     * @return 计时Id
     */ 
	 public int getTimerId() {
	        if (dataset != null) {
			    // The timer id is read as an int; 0 also comes back when dataset was null.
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
			    // The estimate time is returned as the raw string held in dataset, without
			    // parsing.
			    return dataset.getString("estimatetime");
		        } //fi
	        return "";
		}
	    
	    /**
	     * 获取估算涨跌值
	     * @return 估算涨跌值
	     */
	    public double getEstimateUpValue() {
	        if (dataset != null) {
			    return dataset.getDouble("estimateupvalue");
		        } //fi
	        return 0;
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
	        // The reported net value sits beside the estimate, so callers can compare
	        // estimatenetvalue with netvalue for the same fund.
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
