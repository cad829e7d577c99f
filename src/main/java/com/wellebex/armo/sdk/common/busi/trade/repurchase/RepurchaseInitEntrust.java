/*
 * Fills the request for function 7789 and reads three reply values from the same inherited
 * dataset. The setters write the order fields as strings: dates, amount, balance, market, funder,
 * fund usage, linked contract, pledge code, agent flag, kind, kind code, account and stock code.
 * Each setter declares its column and appends a row only when the dataset is empty, so all of them
 * write into one row. The getters return back_balance, contract_id and expire_year_rate, or an
 * empty string when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 回购融券标准合约初始委托(7789)Dataset结构
 */
public class RepurchaseInitEntrust extends TradePacket
{
	/** Function 编号 */
	public final static int FUNCTION_ID = 7789;

	/**
	 * 回购融券标准合约初始委托 功能构造函数
	 * @param pData 业务数据
	 */
	public RepurchaseInitEntrust(byte[] pData)
	{
		// The superclass gets only the bytes, so FUNCTION_ID is applied on the next line.
		super(pData);
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * 回购融券标准合约初始委托 功能构造函数
	 */
	public RepurchaseInitEntrust()
	{
   		// A blank request is created from the function id, ready for the setters.
   		super(FUNCTION_ID);
	}

	/** 设置 到期日期(必填项) 	*/ 
	public void setDateBack(java.lang.String dateBack)
	{
		// With a null dataset this setter is a silent no-op, like every setter here.
		if (dataset != null) {
			 dataset.addColumn("date_back");
			// Only the first setter called on an empty dataset appends the row. The later setters,
			// such as setEntrustAmount, skip this branch.
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			 dataset.updateString("date_back", dateBack);
		}
	}

	/** 设置 委托数量(必填项) 	*/ 
	public void setEntrustAmount(java.lang.String entrustAmount)
	{
		if (dataset != null) {
			 dataset.addColumn("entrust_amount");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			 // The amount stays a string, so its format is whatever the caller passes.
			 dataset.updateString("entrust_amount", entrustAmount);
		}
	}

	/** 设置 委托金额(必填项) 	*/ 
	public void setEntrustBalance(java.lang.String entrustBalance)
	{
		if (dataset != null) {
			 dataset.addColumn("entrust_balance");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			 dataset.updateString("entrust_balance", entrustBalance);
		}
	}

	/** 设置 委托日期(必填项) 	*/ 
	public void setEntrustDate(java.lang.String entrustDate)
	{
		if (dataset != null) {
			 dataset.addColumn("entrust_date");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			 dataset.updateString("entrust_date", entrustDate);
		}
	}

	/** 设置 交易市场(必填项) 	enumExchangeType 产品*/ 
	@Override
	public void setExchangeType(java.lang.String exchangeType)
	{
		// Overrides the inherited setter, so market values set through a TradePacket reference
		// land in this dataset too.
		if (dataset != null) {
			 dataset.addColumn("exchange_type");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			 dataset.updateString("exchange_type", exchangeType);
		}
	}

	/** 设置 资金方编号(必填项) 	*/ 
	public void setFunderNo(java.lang.String funderNo)
	{
		if (dataset != null) {
			 dataset.addColumn("funder_no");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			 dataset.updateString("funder_no", funderNo);
		}
	}

	/** 设置 资金用途(必填项) 	*/ 
	public void setFundUsage(java.lang.String fundUsage)
	{
		if (dataset != null) {
			 dataset.addColumn("fund_usage");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			 dataset.updateString("fund_usage", fundUsage);
		}
	}

	/** 设置 关联合约编号(必填项) 	*/ 
	public void setJoinContractId(java.lang.String joinContractId)
	{
		if (dataset != null) {
			 dataset.addColumn("join_contract_id");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			 // Writes join_contract_id under the same name that RepurchaseInputChangeEntrust uses.
			 dataset.updateString("join_contract_id", joinContractId);
		}
	}

	/** 设置 质押券代码(必填项) 	*/ 
	public void setPapercontId(java.lang.String papercontId)
	{
		if (dataset != null) {
			 dataset.addColumn("papercont_id");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			 dataset.updateString("papercont_id", papercontId);
		}
	}

	/** 设置 是否代办融券(必填项) 	*/ 
	public void setSrpAgentFlag(java.lang.String srpAgentFlag)
	{
		if (dataset != null) {
			 dataset.addColumn("srp_agent_flag");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			 // The flag string goes into srp_agent_flag unchecked.
			 dataset.updateString("srp_agent_flag", srpAgentFlag);
		}
	}

	/** 设置 回购品种(必填项) 	*/ 
	public void setSrpKind(java.lang.String srpKind)
	{
		if (dataset != null) {
			 dataset.addColumn("srp_kind");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			 dataset.updateString("srp_kind", srpKind);
		}
	}

	/** 设置 回购品种代码(必填项) 	*/ 
	public void setSrpKindCode(java.lang.String srpKindCode)
	{
		if (dataset != null) {
			 dataset.addColumn("srp_kind_code");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			 dataset.updateString("srp_kind_code", srpKindCode);
		}
	}

	/** 设置 股东代码(必填项) 	交易所市场使用*/ 
	public void setStockAccount(java.lang.String stockAccount)
	{
		if (dataset != null) {
			 dataset.addColumn("stock_account");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			 dataset.updateString("stock_account", stockAccount);
		}
	}

	/** 设置 证券代码(必填项) 	*/ 
	public void setStockCode(java.lang.String stockCode)
	{
		if (dataset != null) {
			 dataset.addColumn("stock_code");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			 // Writes stock_code, the last request field. The row already exists if any earlier
			 // setter ran.
			 dataset.updateString("stock_code", stockCode);
		}
	}

	/** 获取 购回金额 	*/ 
	public java.lang.String getBackBalance()
	{
		// Reads back_balance from the reply. A null dataset yields an empty string.
		if (dataset != null) {
			return dataset.getString("back_balance");
		}
		else {
			return ""; // 返回默认空值
		}
	}

	/** 获取 合约编号 	*/ 
	public java.lang.String getContractId()
	{
		// Reads contract_id, the same column name that the later contract-based requests set
		// through setContractId.
		if (dataset != null) {
			return dataset.getString("contract_id");
		}
		else {
			return ""; // 返回默认空值
		}
	}

	/** 获取 预期年收益率 	*/ 
	public java.lang.String getExpireYearRate()
	{
		if (dataset != null) {
			// The rate is returned as the raw string from expire_year_rate, with no numeric
			// conversion.
			return dataset.getString("expire_year_rate");
		}
		else {
			return ""; // 返回默认空值
		}
	}

}
