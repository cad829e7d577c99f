package com.wellebex.armo.sdk.common.busi.product;

/**
 * 理财产品净值走势请求数据包<br>
 * <br>
 * 功能号为<b>720005</b><br>
 * <p>
 * <b>请求参数：</b><br>
 * <ul>
 * <li>prod_code (long) 产品代码
 * <li>start_date (string) 开始日期
 * <li>end_date (string) 结束日期
 * </ul>
 * <p>
 * <b>结果集：</b>
 * <ul>
 * <li>data_date (string) 产品净值日期
 * <li>gain (string) 日收益
 * <li>fund_yield (string) 七日年化收益
 * <li>prod_nav (string) 产品净值（货币型百份额收益）
 * <li>prod_nav_total (string) 产品累计净值（货币型单位净值）
 * <li>prod_code (long) 产品ID
 * </ul>
 * <br>
 */
public class FundHistoryProductPacket extends ProductPacket {
    /**理财产品净值走势请求数据包  功能号:720005 */
    public static final int fundHistoryFunctionId=720005;

	/**
	 * 理财产品净值走势请求数据包构造函数
	 *
	 * @param data 传入的字节数据
	 */
	public FundHistoryProductPacket(byte[] data) {
		// The bytes are parsed first, and 720005 is set afterwards so it is the last function id
		// assigned.
		super(data);
        setFunctionId(fundHistoryFunctionId);
	}
	
	/**
	  * 理财产品净值走势请求数据包构造函数
	  */
	public FundHistoryProductPacket() {
		// An empty request packet receives its function id through the base constructor.
		super(fundHistoryFunctionId);
	}	
				
	/**
	 * 设置请求参数 结束日期
	 *
	 */
	public void setEndDate(String value){
		if (dataset != null) {
			dataset.addColumn("end_date");
			if (dataset.getRowCount() == 0){
				// A row is appended only while the dataset is empty, so the three setters do not
				// each add a row.
				dataset.appendRow();
			}
			dataset.updateString("end_date", value);
		}
	}
	
	/**
	 * 设置请求参数 产品代码
	 *
	 */
	public void setProdCode(long value){
		if (dataset != null) {
			dataset.addColumn("prod_code");
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			// In this packet prod_code is a long written with updateLong, unlike the string
			// product code used by the other product packets.
			dataset.updateLong("prod_code", value);
		}
	}
	
	/**
	 * 设置请求参数 开始日期
	 *
	 */
	public void setStartDate(String value){
		if (dataset != null) {
			dataset.addColumn("start_date");
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			// The dates are stored as text exactly as given, and their format is not checked here.
			dataset.updateString("start_date", value);
		}
	}
	
    /**
     * 产品净值日期
     * @return 当前结果集指定列的产品净值日期内容
     */
    public java.lang.String getDataDate(){
        if (dataset != null) {
            return dataset.getString("data_date");
        }
        return "";
    }
	
    /**
     * 七日年化收益
     * @return 当前结果集指定列的七日年化收益内容
     */
    public java.lang.String getFundYield(){
        if (dataset != null) {
            return dataset.getString("fund_yield");
        }
        return "";
    }
	
    /**
     * 日收益
     * @return 当前结果集指定列的日收益内容
     */
    public java.lang.String getGain(){
        if (dataset != null) {
            return dataset.getString("gain");
        }
        return "";
    }
	
    /**
     * 产品ID
     * @return 当前结果集指定列的产品ID内容
     */
    public long getProdCode(){
        if (dataset != null) {
            // The code is read back as a long, and it is 0 when there is no dataset.
            return dataset.getLong("prod_code");
        }
        return 0;
    }
	
    /**
     * 产品净值（货币型百份额收益）
     * @return 当前结果集指定列的产品净值（货币型百份额收益）内容
     */
    public java.lang.String getProdNav(){
        if (dataset != null) {
            return dataset.getString("prod_nav");
        }
        return "";
    }
	
    /**
     * 产品累计净值（货币型单位净值）
     * @return 当前结果集指定列的产品累计净值（货币型单位净值）内容
     */
    public java.lang.String getProdNavTotal(){
        if (dataset != null) {
            return dataset.getString("prod_nav_total");
        }
        return "";
    }
	
}
