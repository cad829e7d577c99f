/*
 * Builds the request for function 28009, sending account content, content type, password, ID kind,
 * ID number and mobile number. It reads client, branch, login and message fields from the reply.
 * Like the other OTCTradePacket-based classes, it writes string columns into one row of the
 * inherited dataset. getLoginTime is the only accessor here that reads a long, and it returns 0
 * instead of an empty string when dataset is null. getClientId and getFundAccount override
 * inherited methods so that they read this reply's columns.
 */
package com.wellebex.armo.sdk.common.busi.trade.otc;

import com.wellebex.armo.sdk.common.busi.trade.OTCTradePacket;

/**
 *终端特殊客户验证登陆
 *@Functionid:28009
 */

public class TradeSpecialUserVerifyPacket extends OTCTradePacket {

	public static final int functionId112 = 28009;
	public  TradeSpecialUserVerifyPacket(byte[] buffer)
    {
	    	super(buffer);
            // Set after super(buffer), so a packet decoded from bytes reports 28009.
            super.setFunctionId(functionId112);
    }


	public  TradeSpecialUserVerifyPacket()
    {
    	super(functionId112);

    }

	/**
	 * 客户帐号内容
	*/
	public void setAccountContent(String value){
		if (dataset != null){
			dataset.addColumn("account_content");
			// The row is appended only when none exists, so all six login fields land in the same
			// row.
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("account_content",value);
		}
	}

	/**
	 * 客户密码
	*/
	public void setCompassword(String value){
		if (dataset != null){
			dataset.addColumn("compassword");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("compassword",value);
		}
	}

	/**
	 * 帐号内容类别
	*/
	public void setContentType(String value){
		if (dataset != null){
			dataset.addColumn("content_type");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// content_type is set separately from account_content; nothing here checks that the
			// two are consistent.
			dataset.updateString("content_type",value);
		}
	}

	/**
	 * 证件类别
	*/
	public void setIdKind(String value){
		if (dataset != null){
			dataset.addColumn("id_kind");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// id_kind and id_no are independent columns, and neither setter requires the other.
			dataset.updateString("id_kind",value);
		}
	}

	/**
	 * 证件号码
	*/
	public void setIdNo(String value){
		if (dataset != null){
			dataset.addColumn("id_no");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("id_no",value);
		}
	}

	/**
	 * 手机号码
	*/
	public void setMobiletelephone(String value){
		if (dataset != null){
			dataset.addColumn("mobiletelephone");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("mobiletelephone",value);
		}
	}

	/**
	 * 警告信息
	*/
	public String getAlertInfo(){
		if(dataset != null)
			return dataset.getString("alert_info");
		return "";
	}

	/**
	 * 营业部代码
	*/
	public String getBranchNo(){
		if(dataset != null)
			return dataset.getString("branch_no");
		return "";
	}

	/**
	 * 客户代码
	*/
	@Override
	public String getClientId(){
		// This overrides the inherited getClientId to read client_id from this packet's dataset; a
		// null dataset yields an empty string.
		if(dataset != null)
			return dataset.getString("client_id");
		return "";
	}

	/**
	 * 客户名称
	*/
	public String getClientName(){
		if(dataset != null)
			return dataset.getString("client_name");
		return "";
	}

	/**
	 * 客户状态
	*/
	public String getClientStatus(){
		if(dataset != null)
			return dataset.getString("client_status");
		return "";
	}

	/**
	 * 资金账号
	*/
	@Override
	public String getFundAccount(){
		// This overrides the inherited getFundAccount in the same way and reads the fund_account
		// column.
		if(dataset != null)
			return dataset.getString("fund_account");
		return "";
	}

	/**
	 * 最后操作委托方式
	*/
	public String getLastOpEntrustWay(){
		if(dataset != null)
			return dataset.getString("last_op_entrust_way");
		return "";
	}

	/**
	 * 最后操作站点
	*/
	public String getLastOpStation(){
		if(dataset != null)
			return dataset.getString("last_op_station");
		return "";
	}

	/**
	 * 登录日期
	*/
	public String getLoginDate(){
		// login_date is a string, while login_time in getLoginTime is read through getLong.
		if(dataset != null)
			return dataset.getString("login_date");
		return "";
	}

	/**
	 * 登录时间
	*/
	public long getLoginTime(){
		// This is the only numeric getter in the class: it uses getLong, and it returns 0 when
		// dataset is null, not an empty string.
		if(dataset != null)
			return dataset.getLong("login_time");
		return 0;
	}

	/**
	 * 额外信息
	*/
	public String getUserReserveMesg(){
		if(dataset != null)
			return dataset.getString("user_reserve_mesg");
		return "";
	}

	/**
	 * 温馨提示信息
	*/
	public String getWarningInfo(){
		// warning_info and alert_info are separate columns, read by different getters.
		if(dataset != null)
			return dataset.getString("warning_info");
		return "";
	}
};
