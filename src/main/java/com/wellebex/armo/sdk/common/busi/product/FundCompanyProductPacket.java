package com.wellebex.armo.sdk.common.busi.product;

/**
 * 基金公司信息请求数据包<br>
 * <br>
 * 功能号为<b>720008</b><br>
 * <p>
 * <b>请求参数：</b><br>
 * <ul>
 * <li>prod_kind (string) 产品种类
 * </ul>
 * <p>
 * <b>结果集：</b>
 * <ul>
 * <li>advisor_id (string) 投顾id
 * <li>address (string) 基金公司地址
 * <li>advisor_abbrname (string) 投顾简称
 * <li>advisor_name (string) 投顾名称
 * <li>advisor_spell (string) 投顾拼音
 * <li>advisor_type (string) 投顾类型（基金公司,第三方,银行）
 * <li>email_dns (string) 基金公司网址DNS
 * <li>fax (string) 基金公司传真
 * <li>fkey (string) exchange_type + distributor_id + kind
 * <li>general_manager (string) 基金公司总经理
 * <li>legal_repr (string) 基金公司法人
 * <li>office_addr (string) 基金公司主要办公地点
 * <li>organization_form (string) 基金公司组织形式
 * <li>reg_addrs (string) 基金公司注册地址
 * <li>reg_capital (string) 基金公司注册资本（元）
 * <li>relation_name (string) 联系人名称
 * <li>telephone (string) 基金公司电话
 * <li>update_date (string) 更新日期
 * <li>update_time (string) 更新时间
 * <li>web_site (string) 基金公司网址
 * <li>zipcode (string) 基金公司邮政编码
 * </ul>
 * <br>
 */
public class FundCompanyProductPacket extends ProductPacket {
    /**基金公司信息请求数据包  功能号:720008 */
    public static final int fundCompanyFunctionId=720008;

	/**
	 * 基金公司信息请求数据包构造函数
	 *
	 * @param data 传入的字节数据
	 */
	public FundCompanyProductPacket(byte[] data) {
		// The bytes are parsed first, and 720008 is set afterwards so it is the last function id
		// assigned.
		super(data);
        setFunctionId(fundCompanyFunctionId);
	}
	
	/**
	  * 基金公司信息请求数据包构造函数
	  */
	public FundCompanyProductPacket() {
		// An empty request packet receives its function id through the base constructor.
		super(fundCompanyFunctionId);
	}	
				
	/**
	 * 设置请求参数 产品种类
	 *
	 */
	public void setProdKind(String value){
		// prod_kind is the only request parameter. If there is no dataset, it is dropped without
		// error.
		if (dataset != null) {
			dataset.addColumn("prod_kind");
			// A row is appended only when the dataset has none, so repeated calls do not add rows.
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("prod_kind", value);
		}
	}
	
    /**
     * 基金公司地址
     * @return 当前结果集指定列的基金公司地址内容
     */
    public java.lang.String getAddress(){
        if (dataset != null) {
            return dataset.getString("address");
        }
        // If there is no dataset, every getter in this class returns an empty string, which cannot
        // be told apart from an empty column value.
        return "";
    }
	
    /**
     * 投顾简称
     * @return 当前结果集指定列的投顾简称内容
     */
    public java.lang.String getAdvisorAbbrname(){
        if (dataset != null) {
            return dataset.getString("advisor_abbrname");
        }
        return "";
    }
	
    /**
     * 投顾id
     * @return 当前结果集指定列的投顾id内容
     */
    public java.lang.String getAdvisorId(){
        if (dataset != null) {
            return dataset.getString("advisor_id");
        }
        return "";
    }
	
    /**
     * 投顾名称
     * @return 当前结果集指定列的投顾名称内容
     */
    public java.lang.String getAdvisorName(){
        if (dataset != null) {
            return dataset.getString("advisor_name");
        }
        return "";
    }
	
    /**
     * 投顾拼音
     * @return 当前结果集指定列的投顾拼音内容
     */
    public java.lang.String getAdvisorSpell(){
        if (dataset != null) {
            return dataset.getString("advisor_spell");
        }
        return "";
    }
	
    /**
     * 投顾类型（基金公司,第三方,银行）
     * @return 当前结果集指定列的投顾类型（基金公司,第三方,银行）内容
     */
    public java.lang.String getAdvisorType(){
        if (dataset != null) {
            return dataset.getString("advisor_type");
        }
        return "";
    }
	
    /**
     * 基金公司网址DNS
     * @return 当前结果集指定列的基金公司网址DNS内容
     */
    public java.lang.String getEmailDns(){
        if (dataset != null) {
            return dataset.getString("email_dns");
        }
        return "";
    }
	
    /**
     * 基金公司传真
     * @return 当前结果集指定列的基金公司传真内容
     */
    public java.lang.String getFax(){
        if (dataset != null) {
            return dataset.getString("fax");
        }
        return "";
    }
	
    /**
     * exchange_type + distributor_id + kind
     * @return 当前结果集指定列的exchange_type + distributor_id + kind内容
     */
    public java.lang.String getFkey(){
        if (dataset != null) {
            // The combined key is returned as one string, and splitting it into its parts is left
            // to the caller.
            return dataset.getString("fkey");
        }
        return "";
    }
	
    /**
     * 基金公司总经理
     * @return 当前结果集指定列的基金公司总经理内容
     */
    public java.lang.String getGeneralManager(){
        if (dataset != null) {
            return dataset.getString("general_manager");
        }
        return "";
    }
	
    /**
     * 基金公司法人
     * @return 当前结果集指定列的基金公司法人内容
     */
    public java.lang.String getLegalRepr(){
        if (dataset != null) {
            return dataset.getString("legal_repr");
        }
        return "";
    }
	
    /**
     * 基金公司主要办公地点
     * @return 当前结果集指定列的基金公司主要办公地点内容
     */
    public java.lang.String getOfficeAddr(){
        if (dataset != null) {
            return dataset.getString("office_addr");
        }
        return "";
    }
	
    /**
     * 基金公司组织形式
     * @return 当前结果集指定列的基金公司组织形式内容
     */
    public java.lang.String getOrganizationForm(){
        if (dataset != null) {
            return dataset.getString("organization_form");
        }
        return "";
    }
	
    /**
     * 基金公司注册地址
     * @return 当前结果集指定列的基金公司注册地址内容
     */
    public java.lang.String getRegAddrs(){
        if (dataset != null) {
            return dataset.getString("reg_addrs");
        }
        return "";
    }
	
    /**
     * 基金公司注册资本（元）
     * @return 当前结果集指定列的基金公司注册资本（元）内容
     */
    public java.lang.String getRegCapital(){
        if (dataset != null) {
            // Registered capital is returned as text rather than as a number, so any arithmetic
            // requires the caller to parse it.
            return dataset.getString("reg_capital");
        }
        return "";
    }
	
    /**
     * 联系人名称
     * @return 当前结果集指定列的联系人名称内容
     */
    public java.lang.String getRelationName(){
        if (dataset != null) {
            return dataset.getString("relation_name");
        }
        return "";
    }
	
    /**
     * 基金公司电话
     * @return 当前结果集指定列的基金公司电话内容
     */
    public java.lang.String getTelephone(){
        if (dataset != null) {
            return dataset.getString("telephone");
        }
        return "";
    }
	
    /**
     * 更新日期
     * @return 当前结果集指定列的更新日期内容
     */
    public java.lang.String getUpdateDate(){
        if (dataset != null) {
            // Date and time are stored in separate columns, so a full timestamp needs both
            // getUpdateDate and getUpdateTime.
            return dataset.getString("update_date");
        }
        return "";
    }
	
    /**
     * 更新时间
     * @return 当前结果集指定列的更新时间内容
     */
    public java.lang.String getUpdateTime(){
        if (dataset != null) {
            return dataset.getString("update_time");
        }
        return "";
    }
	
    /**
     * 基金公司网址
     * @return 当前结果集指定列的基金公司网址内容
     */
    public java.lang.String getWebSite(){
        if (dataset != null) {
            return dataset.getString("web_site");
        }
        return "";
    }
	
    /**
     * 基金公司邮政编码
     * @return 当前结果集指定列的基金公司邮政编码内容
     */
    public java.lang.String getZipcode(){
        if (dataset != null) {
            return dataset.getString("zipcode");
        }
        return "";
    }
	
}
