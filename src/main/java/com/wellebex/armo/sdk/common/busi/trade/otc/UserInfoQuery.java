/*
 * Builds the request for function 415, whose only input is a query mode, and reads a client's
 * record from its reply through the inherited dataset. The getters cover identity, contact,
 * organisation, risk and account fields. Each returns its named column as a String, leaving dates,
 * scores and codes unparsed. Each getter falls back to an empty string only when dataset is null.
 * The superclass is OTCTradePacket, and getClientId and getFundAccount override inherited methods.
 */
package com.wellebex.armo.sdk.common.busi.trade.otc;

import com.wellebex.armo.sdk.common.busi.trade.OTCTradePacket;

/**
 *客户信息查询
 *@Functionid:415
 */

public class UserInfoQuery extends OTCTradePacket {

	public static final int functionId114 = 415;
	public  UserInfoQuery(byte[] buffer)
    {
	    	super(buffer);
            // Set after super(buffer), so a packet built from bytes reports 415.
            super.setFunctionId(functionId114);
    }


	public  UserInfoQuery()
    {
    	super(functionId114);

    }

	/**
	 * 设置 查询方式
	*/
	public void setQueryMode(String value){
		if (dataset != null){
			// query_mode is the single request column; when dataset is null the call has no
			// effect.
			dataset.addColumn("query_mode");
			// Appending only at a zero row count keeps the request to one row; calling
			// setQueryMode twice updates the value in that same row.
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("query_mode",value);
		}
	}

	/**
	 * 获取 帐号性质
	*/
	public String getAccountData(){
		// account_data and account_data_name are separate columns, so the code and its name are
		// read independently.
		if(dataset != null)
			return dataset.getString("account_data");
		return "";
	}

	/**
	 * 获取 帐号性质名称
	*/
	public String getAccountDataName(){
		if(dataset != null)
			return dataset.getString("account_data_name");
		return "";
	}

	/**
	 * 获取 通信地址
	*/
	public String getAddress(){
		if(dataset != null)
			return dataset.getString("address");
		return "";
	}

	/**
	 * 获取 AML风险等级
	*/
	public String getAmlRiskLevel(){
		if(dataset != null)
			return dataset.getString("aml_risk_level");
		return "";
	}

	/**
	 * 获取 出生日期
	*/
	public String getBirthday(){
		// birthday is returned as the raw column string. No date parsing or format check happens
		// here, and the same holds for every date getter in this class.
		if(dataset != null)
			return dataset.getString("birthday");
		return "";
	}

	/**
	 * 获取 营业部代码
	*/
	public String getBranchNo(){
		// This reads branch_no, which is a different column from the dev_branch_no read by
		// getDevBranchNo.
		if(dataset != null)
			return dataset.getString("branch_no");
		return "";
	}

	/**
	 * 获取 注销日期
	*/
	public String getCancelDate(){
		if(dataset != null)
			return dataset.getString("cancel_date");
		return "";
	}

	/**
	 * 获取 客户组
	*/
	public String getClientGroup(){
		if(dataset != null)
			return dataset.getString("client_group");
		return "";
	}

	/**
	 * 获取 客户代码
	*/
	@Override
	public String getClientId(){
		// This overrides the inherited getClientId so the value comes from this reply's client_id
		// column; a null dataset yields an empty string.
		if(dataset != null)
			return dataset.getString("client_id");
		return "";
	}

	/**
	 * 获取 客户名称
	*/
	public String getClientName(){
		if(dataset != null)
			return dataset.getString("client_name");
		return "";
	}

	/**
	 * 获取 客户权限
	*/
	public String getClientRights(){
		if(dataset != null)
			return dataset.getString("client_rights");
		return "";
	}

	/**
	 * 获取 客户性别
	*/
	public String getClientSex(){
		if(dataset != null)
			return dataset.getString("client_sex");
		return "";
	}

	/**
	 * 获取 客户状态
	*/
	public String getClientStatus(){
		// client_status comes back as a raw code string; this class does not map it to a name.
		if(dataset != null)
			return dataset.getString("client_status");
		return "";
	}

	/**
	 * 获取 联系人证件类别
	*/
	public String getContactIdKind(){
		if(dataset != null)
			return dataset.getString("contact_id_kind");
		return "";
	}

	/**
	 * 获取 联系人证件号码
	*/
	public String getContactIdNo(){
		if(dataset != null)
			return dataset.getString("contact_id_no");
		return "";
	}

	/**
	 * 获取 联系人名称
	*/
	public String getContactName(){
		if(dataset != null)
			return dataset.getString("contact_name");
		return "";
	}

	/**
	 * 获取 公司开始运作日期
	*/
	public String getCorpBeginDate(){
		// Corporate start and end dates are separate columns, and nothing checks their order.
		if(dataset != null)
			return dataset.getString("corp_begin_date");
		return "";
	}

	/**
	 * 获取 对公客户组
	*/
	public String getCorpClientGroup(){
		if(dataset != null)
			return dataset.getString("corp_client_group");
		return "";
	}

	/**
	 * 获取 公司运作终止日期
	*/
	public String getCorpEndDate(){
		if(dataset != null)
			return dataset.getString("corp_end_date");
		return "";
	}

	/**
	 * 获取 机构风险等级
	*/
	public String getCorpRiskLevel(){
		// This uses the same corp_risk_level column name that TradeSuitableSubmitPacket sets and
		// reads.
		if(dataset != null)
			return dataset.getString("corp_risk_level");
		return "";
	}

	/**
	 * 获取 发展开户营业部号
	*/
	public String getDevBranchNo(){
		if(dataset != null)
			return dataset.getString("dev_branch_no");
		return "";
	}

	/**
	 * 获取 开发来源
	*/
	public String getDevelopSource(){
		if(dataset != null)
			return dataset.getString("develop_source");
		return "";
	}

	/**
	 * 获取 邮箱地址
	*/
	public String getEmail(){
		// The method name says Email, but the column it reads is e_mail.
		if(dataset != null)
			return dataset.getString("e_mail");
		return "";
	}

	/**
	 * 获取 允许委托方式
	*/
	public String getEnEntrustWay(){
		if(dataset != null)
			return dataset.getString("en_entrust_way");
		return "";
	}

	/**
	 * 获取 传真
	*/
	public String getFax(){
		if(dataset != null)
			return dataset.getString("fax");
		return "";
	}

	/**
	 * 获取 客户全称
	*/
	public String getFullName(){
		if(dataset != null)
			return dataset.getString("full_name");
		return "";
	}

	/**
	 * 获取 资金账号
	*/
	@Override
	public String getFundAccount(){
		// This overrides the inherited getFundAccount to read fund_account from this packet's
		// dataset.
		if(dataset != null)
			return dataset.getString("fund_account");
		return "";
	}

	/**
	 * 获取 资金卡号
	*/
	public String getFundCard(){
		if(dataset != null)
			return dataset.getString("fund_card");
		return "";
	}

	/**
	 * 获取 组名
	*/
	public String getGroupName(){
		if(dataset != null)
			return dataset.getString("group_name");
		return "";
	}

	/**
	 * 获取 证件地址
	*/
	public String getIdAddress(){
		if(dataset != null)
			return dataset.getString("id_address");
		return "";
	}

	/**
	 * 获取 证件类别
	*/
	public String getIdKind(){
		if(dataset != null)
			return dataset.getString("id_kind");
		return "";
	}

	/**
	 * 获取 证件号码
	*/
	public String getIdNo(){
		if(dataset != null)
			return dataset.getString("id_no");
		return "";
	}

	/**
	 * 获取 收入类型
	*/
	public String getIncomeType(){
		if(dataset != null)
			return dataset.getString("income_type");
		return "";
	}

	/**
	 * 获取 授权代理人名称
	*/
	public String getInstreprName(){
		if(dataset != null)
			return dataset.getString("instrepr_name");
		return "";
	}

	/**
	 * 获取 失效日期
	*/
	public String getInvalidDate(){
		if(dataset != null)
			return dataset.getString("invalid_date");
		return "";
	}

	/**
	 * 获取 邮寄名称
	*/
	public String getMailName(){
		if(dataset != null)
			return dataset.getString("mail_name");
		return "";
	}

	/**
	 * 获取 手机号码
	*/
	public String getMobiletelephone(){
		// mobiletelephone is a distinct column from phonecode, which getPhonecode reads.
		if(dataset != null)
			return dataset.getString("mobiletelephone");
		return "";
	}

	/**
	 * 获取 国籍
	*/
	public String getNationality(){
		if(dataset != null)
			return dataset.getString("nationality");
		return "";
	}

	/**
	 * 获取 操作员代码
	*/
	public String getOpCode(){
		if(dataset != null)
			return dataset.getString("op_code");
		return "";
	}

	/**
	 * 获取 开户日期
	*/
	public String getOpenDate(){
		// open_date, cancel_date, invalid_date and sign_date are each read as unparsed strings.
		if(dataset != null)
			return dataset.getString("open_date");
		return "";
	}

	/**
	 * 获取 机构名称
	*/
	public String getOrganName(){
		if(dataset != null)
			return dataset.getString("organ_name");
		return "";
	}

	/**
	 * 获取 机构属性
	*/
	public String getOrganProp(){
		if(dataset != null)
			return dataset.getString("organ_prop");
		return "";
	}

	/**
	 * 获取 试卷分数
	*/
	public String getPaperScore(){
		// paper_score is returned as a string; a caller comparing scores has to convert it first.
		if(dataset != null)
			return dataset.getString("paper_score");
		return "";
	}

	/**
	 * 获取 联系电话
	*/
	public String getPhonecode(){
		if(dataset != null)
			return dataset.getString("phonecode");
		return "";
	}

	/**
	 * 获取 备注
	*/
	public String getRemark(){
		if(dataset != null)
			return dataset.getString("remark");
		return "";
	}

	/**
	 * 获取 风险信息
	*/
	public String getRiskInfo(){
		// risk_info and risk_name are separate columns with separate getters.
		if(dataset != null)
			return dataset.getString("risk_info");
		return "";
	}

	/**
	 * 获取 风险等级名称
	*/
	public String getRiskName(){
		if(dataset != null)
			return dataset.getString("risk_name");
		return "";
	}

	/**
	 * 获取 签约日期
	*/
	public String getSignDate(){
		if(dataset != null)
			return dataset.getString("sign_date");
		return "";
	}

	/**
	 * 获取 邮政编码
	*/
	public String getZipcode(){
		if(dataset != null)
			return dataset.getString("zipcode");
		// Like every getter here, this falls back to an empty string only when dataset itself is
		// null, not when the zipcode column holds no value.
		return "";
	}
};
