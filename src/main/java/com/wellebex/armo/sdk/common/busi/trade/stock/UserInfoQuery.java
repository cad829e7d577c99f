/*
 * Queries a client profile. Setters write branch, fund account, MAC address, entrust way, station
 * and password into the inherited dataset. Getters then read a wide reply as plain strings:
 * identity document, contact, bank, client group, risk and query-flag fields. Each setter makes
 * sure its column exists, creates a row only when the dataset has none, then writes the value, so
 * several setters fill one row. Each getter reads one named column and returns an empty string
 * when the dataset is null. An empty result can therefore mean either a missing dataset or an
 * empty value from getString.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class UserInfoQuery extends TradePacket {

	/**
	 * Passed to the parent by the no-argument constructor, and set on packets parsed from bytes.
	 */
	public static final int	FUNCTION_ID	= 415;


    /**
     * @重新setBranchNo
     * @属性描述: 营业部代码
     */
    @Override
    public void setBranchNo(String value){
		// A null dataset drops the branch silently; no exception is raised.
		if (dataset != null) {
			dataset.addColumn("branch_no");
			// Appends a row only for the first field written; for example, setBranchNo then
			// setFundAccount leaves the row count at one, because the second call already sees one
			// row.
			if (dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("branch_no", value);
		}
    }

    /**
     * @设置
     * @属性描述: 资金账号
     */
    @Override
    public void setFundAccount(String value) {
		if (dataset != null) {
			dataset.addColumn("fund_account");
			if (dataset.getRowCount() == 0)	dataset.appendRow();
			dataset.updateString("fund_account", value);
		}
    }

    /**
     * @重新setMacAddr
     * @属性描述: mac地址
     */
    @Override
    public void setMacAddr(String value){
		if (dataset != null) {
			dataset.addColumn("mac_addr");
			if (dataset.getRowCount() == 0)	dataset.appendRow();
			dataset.updateString("mac_addr", value);
		}
    }

    /**
     * @重新setOpEntrustWay
     * @属性描述: 委托方式
     */
    @Override
    public void setOpEntrustWay(String value){
		if (dataset != null) {
			dataset.addColumn("op_entrust_way");
			if (dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("op_entrust_way", value);
		}
    }

    /**
     * @重新setOpStation
     * @属性描述: 站点地址
     */
    @Override
    public void setOpStation(String value){
		if (dataset != null) {
			dataset.addColumn("op_station");
			// The row check spans two lines here but works as in the other setters: a row is
			// appended only when the count is zero.
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("op_station", value);
		}
    }

    /**
     * @重新setPassword
     * @属性描述: 交易密码
     */
    @Override
    public void setPassword(String value){
		if (dataset != null) {
			dataset.addColumn("password");
			if (dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("password", value);
		}
    }

    /**
     * @获取
     * @字段：account_data
     * @字段中文名：代码数据
     */
    public String getAccountData() {
		// This getter and each one after it reads one column, with the same empty-string fallback;
		// none of them change the dataset.
		if(dataset!=null){
			return dataset.getString("account_data");
		}else return("");
    }

    /**
     * @获取
     * @字段：account_data_name
     * @字段中文名：银行名称
     */
    public String getAccountDataName() {
		if(dataset!=null){
			return dataset.getString("account_data_name");
		}else return("");
    }

    /**
     * @获取
     * @字段：address
     * @字段中文名：地址
     */
    public String getAddress() {
		if(dataset!=null){
			return dataset.getString("address");
		}else return("");
    }

    /**
     * @获取
     * @字段：beeppager
     * @字段中文名：呼机
     */
    public String getBeeppager() {
		if(dataset!=null){
			return dataset.getString("beeppager");
		}else return("");
    }

    /**
     * @获取
     * @字段：birthday
     * @字段中文名：出生日期
     */
    public String getBirthday() {
		if(dataset!=null){
			return dataset.getString("birthday");
		}else return("");
    }

    /**
     * @获取
     * @字段：branch_no
     * @字段中文名：营业部代码
     */
    public String getBranchNo() {
		// Reads the same branch_no column that setBranchNo writes.
		if(dataset!=null){
			return dataset.getString("branch_no");
		}else return("");
    }

    /**
     * @获取
     * @字段：client_group
     * @字段中文名：客户群代码
     */
    public String getClientGroup() {
		if(dataset!=null){
			return dataset.getString("client_group");
		}else return("");
    }

    /**
     * @获取
     * @字段：client_name
     * @字段中文名：客户名称
     */
    public String getClientName() {
		if(dataset!=null){
			return dataset.getString("client_name");
		}else return("");
    }

    /**
     * @获取
     * @字段：client_sex
     * @字段中文名：客户性别
     */
    public String getClientSex() {
		if(dataset!=null){
			return dataset.getString("client_sex");
		}else return("");
    }

    /**
     * @获取
     * @字段：e_mail
     * @字段中文名：Email地址
     */
    public String getEmail() {
		if(dataset!=null){
			return dataset.getString("e_mail");
		}else return("");
    }

    /**
     * @获取
     * @字段：error_info
     * @字段中文名：错误信息
     */
    @Override
    public String getErrorInfo() {
		if(dataset!=null){
			return dataset.getString("error_info");
		}else return("");
    }

    /**
     * @获取
     * @字段：error_no
     * @字段中文名：错误号
     */
    public String getErrorNo95() {
		// error_no comes back as text with no numeric conversion, so compare it as a string.
		if(dataset!=null){
			return dataset.getString("error_no");
		}else return("");
    }

    /**
     * @获取
     * @字段：fax
     * @字段中文名：传真
     */
    public String getFax() {
		if(dataset!=null){
			return dataset.getString("fax");
		}else return("");
    }

    /**
     * @获取
     * @字段：fund_card
     * @字段中文名：资金银行借记卡号
     */
    public String getFundCard() {
		if(dataset!=null){
			return dataset.getString("fund_card");
		}else return("");
    }

    /**
     * @获取
     * @字段：group_name
     * @字段中文名：客户群名称
     */
    public String getGroupName() {
		if(dataset!=null){
			return dataset.getString("group_name");
		}else return("");
    }

    /**
     * @获取
     * @字段：home_tel
     * @字段中文名：家庭电话
     */
    public String getHomeTel() {
		if(dataset!=null){
			return dataset.getString("home_tel");
		}else return("");
    }

    /**
     * @获取
     * @字段：id_address
     * @字段中文名：证件地址
     */
    public String getIdAddress() {
		if(dataset!=null){
			return dataset.getString("id_address");
		}else return("");
    }

    /**
     * @获取
     * @字段：id_begindate
     * @字段中文名：证件开始日期
     */
    public String getIdBegindate() {
		// Dates are returned as raw strings; nothing here parses them or checks their format.
		if(dataset!=null){
			return dataset.getString("id_begindate");
		}else return("");
    }

    /**
     * @获取
     * @字段：id_kind
     * @字段中文名：证件类别
     */
    public String getIdKind() {
		if(dataset!=null){
			return dataset.getString("id_kind");
		}else return("");
    }

    /**
     * @获取
     * @字段：id_no
     * @字段中文名：证件号码
     */
    public String getIdNo() {
		if(dataset!=null){
			return dataset.getString("id_no");
		}else return("");
    }

    /**
     * @获取
     * @字段：id_status
     * @字段中文名：证件挂失状态
     */
    public String getIdStatus() {
		if(dataset!=null){
			return dataset.getString("id_status");
		}else return("");
    }

    /**
     * @获取
     * @字段：id_term
     * @字段中文名：证件截止日期
     */
    public String getIdTerm() {
		if(dataset!=null){
			return dataset.getString("id_term");
		}else return("");
    }

    /**
     * @获取
     * @字段：last_name
     */
    public String getLastName() {
		if(dataset!=null){
			return dataset.getString("last_name");
		}else return("");
    }

    /**
     * @获取
     * @字段：mail_name
     * @字段中文名：邮件名称
     */
    public String getMailName() {
		if(dataset!=null){
			return dataset.getString("mail_name");
		}else return("");
    }

    /**
     * @获取
     * @字段：mobiletelephone
     * @字段中文名：移动电话
     */
    public String getMobileTelephone() {
		if(dataset!=null){
			return dataset.getString("mobiletelephone");
		}else return("");
    }

    /**
     * @获取
     * @字段：organ_name
     * @字段中文名：银行名称
     */
    public String getOrganName() {
		if(dataset!=null){
			return dataset.getString("organ_name");
		}else return("");
    }

    /**
     * @获取
     * @字段：organ_prop
     * @字段中文名：投资者机构属性
     */
    public String getOrganProp() {
		if(dataset!=null){
			return dataset.getString("organ_prop");
		}else return("");
    }

    /**
     * @获取
     * @字段：phonecode
     * @字段中文名：区号
     */
    public String getPhonecode() {
		if(dataset!=null){
			return dataset.getString("phonecode");
		}else return("");
    }

    /**
     * @获取
     * @字段：profit_flag
     * @字段中文名：盈亏查询标志
     */
    public String getProfitFlag() {
		if(dataset!=null){
			return dataset.getString("profit_flag");
		}else return("");
    }

    /**
     * @获取
     * @字段：risk_info
     * @字段中文名：风险信息
     */
    public String getRiskInfo() {
		if(dataset!=null){
			return dataset.getString("risk_info");
		}else return("");
    }

    /**
     * @获取
     * @字段：risk_name
     */
    public String getRiskName() {
		if(dataset!=null){
			return dataset.getString("risk_name");
		}else return("");
    }

    /**
     * @获取
     * @字段：term_flag
     * @字段中文名：持仓查询标志
     */
    public String getTermFlag() {
		if(dataset!=null){
			return dataset.getString("term_flag");
		}else return("");
    }

    /**
     * @获取
     * @字段：zipcode
     * @字段中文名：邮政编码
     */
    public String getZipcode() {
		if(dataset!=null){
			return dataset.getString("zipcode");
		}else return("");
    }
	
	/**
	 * The parent builds from the received bytes first; the function id is then set to FUNCTION_ID.
	 */
	public UserInfoQuery(byte [] sourcePacket){
	super(sourcePacket);
	this.setFunctionId(FUNCTION_ID);
	}
	/**
	 * Empty outgoing packet; FUNCTION_ID goes straight to the parent constructor.
	 */
	public UserInfoQuery(){
	super(FUNCTION_ID);
	}

}
