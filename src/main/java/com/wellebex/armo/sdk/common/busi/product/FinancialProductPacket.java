package com.wellebex.armo.sdk.common.busi.product;

/**
 * 查询理财产品数据分类数据包<br>
 * 包含银行、证券、保险及期货理财产品<br>
 * 功能号为<b>721001</b><br>
 * <p>
 * <b>请求参数：</b><br>
 * <ul>
 * <li>prod_kind (string) 产品种类
 * <li>start (long) 起始记录
 * <li>limit (long) 请求条数
 * </ul>
 * <p>
 * <b>结果集：</b>
 * <ul>
 * <li>prod_id (string) 产品ID
 * <li>prod_abbrname (string) 产品简称
 * <li>prod_code (string) 产品代码
 * <li>prod_kind (string) 产品种类
 * <li>prod_nav (string) 最新单位净值（三类型产品都要）
 * <li>prod_nav_total (string) 累计单位净值（三类型产品都要）
 * <li>prod_risk_level (long) 风险评级（三类型产品都要）
 * <li>prod_type2 (string) 产品类别（二级分类）
 * <li>prod_status (string) 销售状态
 * </ul>
 * <br>
 */
public class FinancialProductPacket extends ProductPacket {
    /**投资类金融产品简单数据包  功能号:721001 */
    public static final int financialFunctionId=721001;

	/**
	 * 理财产品数据包构造函数<br>
	 * 包含银行、证券、保险及期货理财产品
	 *
	 * @param data 传入的字节数据
	 */
	public FinancialProductPacket(byte[] data) {
		// The bytes are parsed first, and 721001 is set afterwards so it is the last function id
		// assigned.
		super(data);
        setFunctionId(financialFunctionId);
	}
	
	/**
	  * 理财产品数据包构造函数<br>
	  * 包含银行、证券、保险及期货理财产品
	  */
	public FinancialProductPacket() {
		// An empty request packet receives its function id through the base constructor.
		super(financialFunctionId);
	}	
				
	/**
	 * 设置请求参数 请求条数
	 *
	 */
	public void setLimit(long value){
		// This is a paging parameter. If there is no dataset, the limit is dropped silently.
		if (dataset != null) {
			dataset.addColumn("limit");
			// Only the first setter called on an empty dataset appends a row; setLimit,
			// setProdKind and setStart otherwise reuse it.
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
	 * 设置请求参数 起始记录
	 *
	 */
	public void setStart(long value){
		if (dataset != null) {
			dataset.addColumn("start");
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			// Start and limit are written with updateLong, while prod_kind is written as a string.
			dataset.updateLong("start", value);
		}
	}
	
    /**
     * 产品简称
     * @return 当前结果集指定列的产品简称内容
     */
    public java.lang.String getProdAbbrname(){
        if (dataset != null) {
            return dataset.getString("prod_abbrname");
        }
        return "";
    }
	
    /**
     * 产品代码
     * @return 当前结果集指定列的产品代码内容
     */
    public java.lang.String getProdCode(){
        if (dataset != null) {
            return dataset.getString("prod_code");
        }
        return "";
    }
	
    /**
     * 产品ID
     * @return 当前结果集指定列的产品ID内容
     */
    public java.lang.String getProdId(){
        if (dataset != null) {
            return dataset.getString("prod_id");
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
     * 最新单位净值（三类型产品都要）
     * @return 当前结果集指定列的最新单位净值（三类型产品都要）内容
     */
    public java.lang.String getProdNav(){
        if (dataset != null) {
            return dataset.getString("prod_nav");
        }
        return "";
    }
	
    /**
     * 累计单位净值（三类型产品都要）
     * @return 当前结果集指定列的累计单位净值（三类型产品都要）内容
     */
    public java.lang.String getProdNavTotal(){
        if (dataset != null) {
            return dataset.getString("prod_nav_total");
        }
        return "";
    }
	
    /**
     * 风险评级（三类型产品都要）
     * @return 当前结果集指定列的风险评级（三类型产品都要）内容
     */
    public long getProdRiskLevel(){
        if (dataset != null) {
            return dataset.getLong("prod_risk_level");
        }
        // This returns 0 when there is no dataset, which looks the same as a real risk level of 0.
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
     * 产品类别（二级分类）
     * @return 当前结果集指定列的产品类别（二级分类）内容
     */
    public java.lang.String getProdType2(){
        if (dataset != null) {
            // The column read is prod_type2, the second-level category, and not prod_type.
            return dataset.getString("prod_type2");
        }
        return "";
    }
	
}
