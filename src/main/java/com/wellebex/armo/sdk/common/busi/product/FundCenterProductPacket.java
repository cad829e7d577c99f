package com.wellebex.armo.sdk.common.busi.product;

/**
 * 基金简单数据请求数据包<br>
 * <br>
 * 功能号为<b>720001</b><br>
 * <p>
 * <b>请求参数：</b><br>
 * <ul>
 * <li>prod_kind (string) 产品种类
 * <li>advisor_id (string) 投顾代码
 * <li>prod_risk_level (long) 风险等级
 * <li>prod_type (string) 产品类型
 * <li>start (long) 起始
 * <li>limit (long) 请求条数
 * </ul>
 * <p>
 * <b>结果集：</b>
 * <ul>
 * <li>prod_code (string) 基金代码
 * <li>prod_abbrname (string) 基金简称
 * <li>prod_nav (string) 最新单位净值
 * <li>prod_nav_total (string) 累计单位净值
 * <li>price_increase_month1 (string) 一个月涨幅
 * <li>price_increase_month3 (string) 三个月涨幅
 * <li>price_increase_month6 (string) 六个月涨幅
 * <li>price_increase_year (string) 一年涨幅
 * <li>prod_status (string) 销售状态
 * <li>prod_grade_level (string) 基金评级
 * <li>prod_kind (string) 产品种类
 * <li>prod_risk_level (long) 风险评级
 * <li>total_count (long) 总条数
 * </ul>
 * <br>
 */
public class FundCenterProductPacket extends ProductPacket {
    /**基金简单数据请求数据包  功能号:720001 */
    public static final int fundCenterFunctionId=720001;

	/**
	 * 基金简单数据请求数据包构造函数
	 *
	 * @param data 传入的字节数据
	 */
	public FundCenterProductPacket(byte[] data) {
		// The bytes are parsed first, and 720001 is set afterwards so it is the last function id
		// assigned.
		super(data);
        setFunctionId(fundCenterFunctionId);
	}
	
	/**
	  * 基金简单数据请求数据包构造函数
	  */
	public FundCenterProductPacket() {
		// An empty request packet receives its function id through the base constructor.
		super(fundCenterFunctionId);
	}	
				
	/**
	 * 设置请求参数 投顾代码
	 *
	 */
	public void setAdvisorId(String value){
		// If there is no dataset, the advisor id is dropped silently, as it is in every setter of
		// this class.
		if (dataset != null) {
			dataset.addColumn("advisor_id");
			// All six setters share this guard, so only the first call on an empty dataset appends
			// a row.
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("advisor_id", value);
		}
	}
	
	/**
	 * 设置请求参数 请求条数
	 *
	 */
	public void setLimit(long value){
		if (dataset != null) {
			dataset.addColumn("limit");
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateLong("limit", value);
		}
	}
	
	/**
	 * 设置请求参数 产品种类
	 *
	 */
	public void setProdKind(String value){
		if (dataset != null) {
			dataset.addColumn("prod_kind");
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("prod_kind", value);
		}
	}
	
	/**
	 * 设置请求参数 风险等级
	 *
	 */
	public void setProdRiskLevel(long value){
		if (dataset != null) {
			dataset.addColumn("prod_risk_level");
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			// The risk level filter is sent as a long, matching the getLong read in
			// getProdRiskLevel.
			dataset.updateLong("prod_risk_level", value);
		}
	}
	
	/**
	 * 设置请求参数 产品类型
	 *
	 */
	public void setProdType(String value){
		if (dataset != null) {
			dataset.addColumn("prod_type");
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("prod_type", value);
		}
	}
	
	/**
	 * 设置请求参数 起始
	 *
	 */
	public void setStart(long value){
		if (dataset != null) {
			dataset.addColumn("start");
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			// start and limit select a page of the list, and getTotalCount returns the full count
			// to page against.
			dataset.updateLong("start", value);
		}
	}
	
    /**
     * 一个月涨幅
     * @return 当前结果集指定列的一个月涨幅内容
     */
    public java.lang.String getPriceIncreaseMonth1(){
        if (dataset != null) {
            // Period gains come back as strings, so comparing or sorting them requires the caller
            // to parse them first.
            return dataset.getString("price_increase_month1");
        }
        return "";
    }
	
    /**
     * 三个月涨幅
     * @return 当前结果集指定列的三个月涨幅内容
     */
    public java.lang.String getPriceIncreaseMonth3(){
        if (dataset != null) {
            return dataset.getString("price_increase_month3");
        }
        return "";
    }
	
    /**
     * 六个月涨幅
     * @return 当前结果集指定列的六个月涨幅内容
     */
    public java.lang.String getPriceIncreaseMonth6(){
        if (dataset != null) {
            return dataset.getString("price_increase_month6");
        }
        return "";
    }
	
    /**
     * 一年涨幅
     * @return 当前结果集指定列的一年涨幅内容
     */
    public java.lang.String getPriceIncreaseYear(){
        if (dataset != null) {
            return dataset.getString("price_increase_year");
        }
        return "";
    }
	
    /**
     * 基金简称
     * @return 当前结果集指定列的基金简称内容
     */
    public java.lang.String getProdAbbrname(){
        if (dataset != null) {
            return dataset.getString("prod_abbrname");
        }
        return "";
    }
	
    /**
     * 基金代码
     * @return 当前结果集指定列的基金代码内容
     */
    public java.lang.String getProdCode(){
        if (dataset != null) {
            return dataset.getString("prod_code");
        }
        return "";
    }
	
    /**
     * 基金评级
     * @return 当前结果集指定列的基金评级内容
     */
    public java.lang.String getProdGradeLevel(){
        if (dataset != null) {
            return dataset.getString("prod_grade_level");
        }
        return "";
    }
	
    /**
     * 产品种类
     * @return 当前结果集指定列的产品种类内容
     */
    public java.lang.String getProdKind(){
        if (dataset != null) {
            return dataset.getString("prod_kind");
        }
        return "";
    }
	
    /**
     * 最新单位净值
     * @return 当前结果集指定列的最新单位净值内容
     */
    public java.lang.String getProdNav(){
        if (dataset != null) {
            return dataset.getString("prod_nav");
        }
        return "";
    }
	
    /**
     * 累计单位净值
     * @return 当前结果集指定列的累计单位净值内容
     */
    public java.lang.String getProdNavTotal(){
        if (dataset != null) {
            return dataset.getString("prod_nav_total");
        }
        return "";
    }
	
    /**
     * 风险等级
     * @return 当前结果集指定列的风险等级内容
     */
    public long getProdRiskLevel(){
        if (dataset != null) {
            return dataset.getLong("prod_risk_level");
        }
        // A value of 0 here may only mean there is no dataset.
        return 0;
    }
	
    /**
     * 销售状态
     * @return 当前结果集指定列的销售状态内容
     */
    public java.lang.String getProdStatus(){
        if (dataset != null) {
            return dataset.getString("prod_status");
        }
        return "";
    }
	
    /**
     * 总条数
     * @return 当前结果集指定列的总条数内容
     */
    public long getTotalCount(){
        if (dataset != null) {
            // This is read as a long and is 0 when there is no dataset, so paging bounded by it
            // would fetch nothing.
            return dataset.getLong("total_count");
        }
        return 0;
    }
	
}
