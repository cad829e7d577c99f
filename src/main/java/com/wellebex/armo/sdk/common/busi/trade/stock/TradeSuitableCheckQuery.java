/*
 * Sends account, stock and exchange fields for a client suitability query. It then reads back the
 * security's risk level, the investor's risk level with their descriptions, the match flag and an
 * entrust number. Every field travels through the dataset that `TradePacket` provides. Each setter
 * adds its column and creates the first row on demand, while getters read columns and fall back to
 * an empty string only when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 客户适当性查询交易
 */
public class TradeSuitableCheckQuery extends TradePacket
{

    /**
     * 构造函数,由二进制数据包构造业务包对象，业务包对象拥有数据集
     * @param src 源二进制数据包
     */
    public TradeSuitableCheckQuery(byte[] src)
    {
        // The parent constructor consumes `src` before the function id is set below.
        super(src);
        // Gives a packet built from bytes the same `FUNCTION_ID` as a newly created query.
        setFunctionId(FUNCTION_ID);
    }
	
    /**
     * 构造函数
     * 用于创建新业务包，业务包对象拥有数据集
     */
	public TradeSuitableCheckQuery()
	{
		super(FUNCTION_ID);
	}
	
	/**
	 * 营业部代码
	 */
	@Override
	public void setBranchNo(String value)
	{
		if(dataset != null){
			dataset.addColumn("branch_no");
			// Without this guard, `updateString` on a dataset with no rows would have nothing to
			// write into. With it, the first setter call creates the one row the others share.
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("branch_no",value);
		}
	}
	
	
	/**
	 * 交易类别
	 */
	@Override
	public void setExchangeType(String value)
	{
		if(dataset != null){
			dataset.addColumn("exchange_type");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			// `exchange_type` and `stock_code` are stored as given; this class does not check that
			// they belong together.
			dataset.updateString("exchange_type",value);
		}
	}
	
	
	/**
	 * 资金账号
	 */
	@Override
	public void setFundAccount(String value)
	{
		if(dataset != null){
			dataset.addColumn("fund_account");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("fund_account",value);
		}
	}
	
	
	/**
	 * MAC地址
	 */
	@Override
	public void setMacAddr(String value)
	{
		if(dataset != null){
			dataset.addColumn("mac_addr");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("mac_addr",value);
		}
	}
	
	
	/**
	 * 委托方式
	 */
	@Override
	public void setOpEntrustWay(String value)
	{
		if(dataset != null){
			dataset.addColumn("op_entrust_way");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("op_entrust_way",value);
		}
	}
	
	
	/**
	 * 站点地址
	 */
	@Override
	public void setOpStation(String value)
	{
		if(dataset != null){
			dataset.addColumn("op_station");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("op_station",value);
		}
	}
	
	
	/**
	 * 密码
	 */
	@Override
	public void setPassword(String value)
	{
		if(dataset != null){
			dataset.addColumn("password");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("password",value);
		}
	}
	
	
	/**
	 * 股东账号
	 */
	public void setStockAccount(String value)
	{
		if(dataset != null){
			dataset.addColumn("stock_account");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			// Uses the same add-column, ensure-row, write steps as every setter here, for the
			// `stock_account` column.
			dataset.updateString("stock_account",value);
		}
	}
	
	
	/**
	 * 股票代码
	 */
	public void setStockCode(String value)
	{
		if(dataset != null){
			dataset.addColumn("stock_code");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("stock_code",value);
		}
	}
	
	


	/**
	 * 证券风险等级
	 */
	public String getCorpRiskLevel()
	{
		if(dataset != null){
			// The risk level is returned as a string, so any comparison with `getEligRiskLevel`
			// must be done by the caller.
			return dataset.getString("corp_risk_level");
		}
		return "";
	}


	/**
	 * 证券风险等级描述
	 */
	public String getCorpRisklevelName()
	{
		if(dataset != null){
			// The column key spells `risklevel` as one word, unlike `corp_risk_level`; the key
			// must match exactly.
			return dataset.getString("corp_risklevel_name");
		}
		return "";
	}


	/**
	 * 投资者风险等级
	 */
	public String getEligRiskLevel()
	{
		if(dataset != null){
			return dataset.getString("elig_risk_level");
		}
		return "";
	}


	/**
	 * 投资者风险等级描述
	 */
	public String getEligRisklevelName()
	{
		if(dataset != null){
			return dataset.getString("elig_risklevel_name");
		}
		return "";
	}


	/**
	 * 适当性匹配结果标志
	 */
	public String getEligRiskmatchFlag()
	{
		if(dataset != null){
			// Returns the match flag as raw text; this class does not turn it into a boolean.
			return dataset.getString("elig_riskmatch_flag");
		}
		return "";
	}


	/**
	 * 委托编号
	 */
	public String getEntrustNo()
	{
		if(dataset != null){
			// No setter in this class writes `entrust_no`, so this reads only what the dataset
			// already contains.
			return dataset.getString("entrust_no");
		}
		return "";
	}


	/**
	 * 返回信息
	 */
	@Override
	public String getErrorInfo()
	{
		if(dataset != null){
			return dataset.getString("error_info");
		}
		return "";
	}


	/**
	 * 错误号
	 */
	public String getResponseErrorNo()
	{
		if(dataset != null){
			// Reads the `error_no` column as text.
			return dataset.getString("error_no");
		}
		return "";
	}



	/**
	 * 功能号
	 */
	public static final int FUNCTION_ID = 311;
}
