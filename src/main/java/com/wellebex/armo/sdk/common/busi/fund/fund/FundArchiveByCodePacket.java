package com.wellebex.armo.sdk.common.busi.fund.fund;

import com.wellebex.armo.sdk.common.busi.fund.base.FundDataPacket;

/**
 * 获取基金档案信息
 */
public class FundArchiveByCodePacket extends FundDataPacket {

    /**
     * 构造函数
     * @param srcBuffer 初始数据内容
     */
	public FundArchiveByCodePacket(byte[] srcBuffer) {
		super(srcBuffer);
		// Op is written under the "funddata" type set by super, not the "fundarchive" type.
		setClientId("getfundarchivebycode");
	}

	/**
     * 构造函数
     */
	public FundArchiveByCodePacket() {
		setClientId("getfundarchivebycode");
	}
	
	/**
     * 设置基金代码
     * @param v 基金代码
     */
    public void setCode(String v){
    	if (dataset != null) {
			// The request code goes under "code". The response code is read back from a different
			// key, "fundcode".
			dataset.insertString("code",v);
    	} //fi
    }
	
    /**
     * 设置页码
     * @param v 页码
     */
    public void setPage(int v) {
        if (dataset != null) {
             // Pages start at 1. Values of 0 or below are sent as 1, for example setPage(-2) sends
             // 1.
             if (v<=0) v = 1;
             dataset.insertInteger("page",v);
		} //if
	}
    
    /**
     * 获取总页数
     * @return 总页数
     */
	public int getPages() {
        if (dataset != null) {
            // Returns 0 without a dataset, so a loop from page 1 to getPages() then runs zero
            // times.
            return dataset.getInt("pages");
        } //if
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
     * 获取拼音码
     * @return 拼音码
     */
    public String getPinyinCode() {
        if (dataset != null) {
		    // Returned as the raw string from the response. It is "" without a dataset.
		    return dataset.getString("pinyincode");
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
		    return dataset.getDouble("dailypercent");
	        } //fi
        // Read as a double exactly as sent. A missing dataset and a real 0 both return 0.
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
