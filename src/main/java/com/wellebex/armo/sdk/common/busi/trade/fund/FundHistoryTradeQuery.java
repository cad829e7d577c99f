/*
 * Builds a query packet with function id 7450 and reads result fields from the same dataset. Every
 * setter follows one routine: skip if dataset is null, add the column, append a row only when the
 * dataset has none, then write the value with updateString, so all setters fill the single first
 * row in any order. Every getter returns getString for its key, or an empty string when dataset is
 * null. Several getter pairs differ only by an underscore, such as allot_date and allotdate, and
 * read different keys.
 */
package com.wellebex.armo.sdk.common.busi.trade.fund;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class FundHistoryTradeQuery extends TradePacket
{
	/**
	 * Neither constructor reads this field; both pass the literal 7450, so changing the field
	 * alone does not change the packet's id.
	 */
	static public final int functionId44 = 7450;
	
	/**
	 * 基金历史委托流水
	 *
	 */
	public FundHistoryTradeQuery(byte[] data)
	{
		super(data);
		// Runs after the base constructor has taken the bytes, so the packet's id ends as 7450
		// whatever the base set.
		setFunctionId(7450);
	}

	public FundHistoryTradeQuery()
	{
		super(7450);
	}

	/**
     * ★起始日期
	 * @param str
	 */
	public void setBeginDate(String str)
	{
		// With a null dataset the call returns silently, so the value is dropped rather than
		// raising an error.
		if (dataset != null)
		{
			// The column is added before updateString writes to it, and addColumn is called on
			// every set, also when an earlier call already added the column.
			dataset.addColumn("begin_date");
			// A row is added only when none exist: the first setter called creates the one request
			// row and later setters write into it, so the order between setters does not matter.
			if (dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			// A second call finds a row count of 1, appends nothing and updates the same column
			// again, so the later value replaces the earlier one.
			dataset.updateString("begin_date", str);
		}

	}

	/**
     * ★截至日期
	 * @param str
	 */
	public void setEndDate(String str)
	{
		if (dataset != null)
		{
			dataset.addColumn("end_date");
			if (dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateString("end_date", str);
		}

	}

	/**
     * ☆委托方式
	 * @param str
	 */
	public void setEntrustType(String str)
	{
		if (dataset != null)
		{
			dataset.addColumn("entrust_type");
			if (dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateString("entrust_type", str);
		}

	}

	/**
	 * 设备号
	 * @param str
	 */
	public void setImeiCode16(String str)
	{
		if (dataset != null)
		{
			// Not an override, unlike setMacAddr and the other device setters; it writes the
			// imei_code column with the same row handling.
			dataset.addColumn("imei_code");
			if (dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateString("imei_code", str);
		}
	}

	/**
	 * MAC 地址
	 * @param str
	 */
	@Override
	public void setMacAddr(String str)
	{
		if (dataset != null)
		{
			dataset.addColumn("mac_addr");
			if (dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateString("mac_addr", str);
		}
	}

	/**
	 * 手机唯一标识
	 * @param str
	 */
	@Override
	public void setMobileUuid(String str)
	{
		if (dataset != null)
		{
			dataset.addColumn("mobile_uuid");
			if (dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateString("mobile_uuid", str);
		}
	}

	/**
     * op_entrust_way 委托方式
	 * @param str
	 */
	@Override
	public void setOpEntrustWay(String str)
	{
		if (dataset != null)
		{
			// Overrides the TradePacket setter so op_entrust_way is stored through this class's
			// add-column and single-row routine.
			dataset.addColumn("op_entrust_way");
			if (dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateString("op_entrust_way", str);
		}
	}

	/**
     * op_station 站点地址
	 * @param str
	 */
	@Override
	public void setOpStation(String str)
	{
		if (dataset != null)
		{
			dataset.addColumn("op_station");
			if (dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateString("op_station", str);
		}
	}

	/**
     * ★密码
	 * @param str
	 */
	@Override
	public void setPassword(String str)
	{
		if (dataset != null)
		{
			dataset.addColumn("password");
			if (dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateString("password", str);
		}
	}

	/**
     * ○查询请求序列号
	 * @param str
	 */
	public void setRequestNum(String str)
	{
		if (dataset != null)
		{
			dataset.addColumn("request_num");
			if (dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateString("request_num", str);
		}
	}

	/**
	 * 网点
	 * @return
	 */
	public String getBranchNo()
	{
		// Returns an empty string, not null, when dataset is null; with a dataset present the
		// result is whatever getString gives for branch_no.
		if(dataset != null)
			return dataset.getString("branch_no");
		return "";
	}

	/**
	 * 网点
	 * @param str
	 */
	@Override
	public void setBranchNo(String str)
	{
		if(dataset != null)
		{
			dataset.addColumn("branch_no");
			// Same row rule as the other setters: if branch_no is set first on an empty dataset,
			// it creates the row that later fields share.
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("branch_no", str);
		}
	}

	/**
	 * 业务标志
	 * @return
	 */
	public String getBusinessFlag()
	{
		if(dataset != null)
			return dataset.getString("business_flag");
		return "";
	}

	/**
	 * 业务标志
	 * @param str
	 */
	public void setBusinessFlag(String str)
	{
		if(dataset != null)
		{
			dataset.addColumn("business_flag");
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("business_flag", str);
		}
	}

	/**
	 * 基金账号
	 * @return
	 */
	@Override
	public String getFundAccount()
	{
		if(dataset != null)
			return dataset.getString("fund_account");
		return "";
	}

	/**
	 * 基金账号
	 * @param str
	 */
	@Override
	public void setFundAccount(String str)
	{
		if(dataset != null)
		{
			dataset.addColumn("fund_account");
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("fund_account", str);
		}
	}

	/**
	 * 基金代码
	 * @return
	 */
	public String getFundCode()
	{
		if(dataset != null)
			return dataset.getString("fund_code");
		return "";
	}

	/**
	 * 基金代码
	 * @param str
	 */
	public void setFundCode(String str)
	{
		if(dataset != null)
		{
			dataset.addColumn("fund_code");
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("fund_code", str);
		}
	}

	/**
	 * 基金公司代码
	 * @return
	 */
	public String getFundCompany()
	{
		if(dataset != null)
			return dataset.getString("fund_company");
		return "";
	}

	/**
	 * 基金公司代码
	 * @param str
	 */
	public void setFundCompany(String str)
	{
		if(dataset != null)
		{
			dataset.addColumn("fund_company");
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("fund_company", str);
		}
	}

	/**
	 * 定位串
	 * @return
	 */
	public String getPositionStr()
	{
		// position_str is set on the request and read back here under the same key.
		if(dataset != null)
			return dataset.getString("position_str");
		return "";
	}

	/**
	 * 定位串
	 * @param str
	 */
	public void setPositionStr(String str)
	{
		if(dataset != null)
		{
			dataset.addColumn("position_str");
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("position_str", str);
		}
	}

	/**
	 * 确认日期
	 * @return
	 */
	public String getAllotDate()
	{
		if(dataset != null)
			return dataset.getString("allot_date");
		return "";
	}

	/**
	 * 确认日期
	 * @return
	 */
	public String getAllotdate()
	{
		// Reads allotdate without the underscore, a different key from allot_date in getAllotDate,
		// so the two can return different values for one result.
		if(dataset != null)
			return dataset.getString("allotdate");
		return "";
	}

	/**
	 * 基金申请流水号
	 * @return
	 */
	public String getAllotno()
	{
		if(dataset != null)
			return dataset.getString("allotno");
		return "";
	}

	/**
	 * 确认金额
	 * @return
	 */
	public String getBalance()
	{
		if(dataset != null)
			return dataset.getString("balance");
		return "";
	}

	/**
	 * 操作标志
	 * @return
	 */
	public String getBflagName()
	{
		if(dataset != null)
			return dataset.getString("bflag_name");
		return "";
	}

	/**
	 * 分红方式
	 * @return
	 */
	public String getBonusName()
	{
		if(dataset != null)
			return dataset.getString("bonus_name");
		return "";
	}

	/**
	 * 分红方式
	 * @return
	 */
	public String getBonusType()
	{
		if(dataset != null)
			return dataset.getString("bonus_type");
		return "";
	}

	/**
	 * 业务分类
	 * @return
	 */
	public String getBusinessName()
	{
		if(dataset != null)
			return dataset.getString("business_name");
		return "";
	}

	/**
	 * 委托日期
	 * @return
	 */
	public String getDate()
	{
		if(dataset != null)
			return dataset.getString("date");
		return "";
	}

	/**
	 * 成交金额
	 * @return
	 */
	public String getDealBalance()
	{
		if(dataset != null)
			return dataset.getString("deal_balance");
		return "";
	}

	/**
	 * 成交份额
	 * @return
	 */
	public String getDealShare()
	{
		if(dataset != null)
			return dataset.getString("deal_share");
		return "";
	}

	/**
	 * 成交份额
	 * @return
	 */
	public String getDealShares()
	{
		// deal_shares and deal_share in the getter above are separate keys; each returns only its
		// own column.
		if(dataset != null)
			return dataset.getString("deal_shares");
		return "";
	}

	/**
	 * 委托名称
	 * @return
	 */
	public String getEntrustName()
	{
		if(dataset != null)
			return dataset.getString("entrust_name");
		return "";
	}

	/**
	 * 委托号
	 * @return
	 */
	public String getEntrustNo()
	{
		if(dataset != null)
			return dataset.getString("entrust_no");
		return "";
	}

	/**
	 * 委托状态
	 * @return
	 */
	public String getEntrustStatus()
	{
		if(dataset != null)
			return dataset.getString("entrust_status");
		return "";
	}

	/**
	 * 资金状态
	 * @return
	 */
	public String getExchangeName()
	{
		if(dataset != null)
			return dataset.getString("exchange_name");
		return "";
	}

	/**
	 * 划款手续费
	 * @return
	 */
	public String getFareSx()
	{
		if(dataset != null)
			return dataset.getString("fare_sx");
		return "";
	}

	/**
	 * 基金名称
	 * @return
	 */
	public String getFundName()
	{
		if(dataset != null)
			return dataset.getString("fund_name");
		return "";
	}

	/**
	 * 预约日期
	 * @return
	 */
	public String getHopeDate()
	{
		if(dataset != null)
			return dataset.getString("hope_date");
		return "";
	}

	/**
	 * 预约日期
	 * @return
	 */
	public String getHopedate()
	{
		// hopedate, without the underscore, is a separate key from the hope_date read by
		// getHopeDate.
		if(dataset != null)
			return dataset.getString("hopedate");
		return "";
	}

	/**
	 * 投资币种
	 * @return
	 */
	public String getMoneyType()
	{
		if(dataset != null)
			return dataset.getString("money_type");
		return "";
	}

	/**
	 * 转换对方股东
	 * @return
	 */
	public String getOtherStkacco()
	{
		if(dataset != null)
			return dataset.getString("other_stkacco");
		return "";
	}

	/**
	 * 基金份额
	 * @return
	 */
	public String getShares()
	{
		if(dataset != null)
			return dataset.getString("shares");
		return "";
	}

	/**
	 * 委托状态
	 * @return
	 */
	public String getStatusName()
	{
		if(dataset != null)
			return dataset.getString("status_name");
		return "";
	}

	/**
	 * 委托时间
	 * @return
	 */
	public String getTime()
	{
		// date and time are read as raw strings from separate keys, with no parsing into date
		// types and no combining.
		if(dataset != null)
			return dataset.getString("time");
		return "";
	}

	/**
	 * 交易代码
	 * @return
	 */
	public String getTransCode()
	{
		// trans_code, like every result field here, comes back as a string; any numeric use or
		// code lookup is left to the caller.
		if(dataset != null)
			return dataset.getString("trans_code");
		return "";
	}

}
