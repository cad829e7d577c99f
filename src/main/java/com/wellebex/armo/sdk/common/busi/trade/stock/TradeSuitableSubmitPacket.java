/*
 * Submits a suitability questionnaire by writing batch answer fields, client, authentication and
 * session values into the dataset that `TradePacket` provides. It then reads the resulting total
 * score, risk level, investment advice, update flag and error fields. Each setter adds its column,
 * creates a first row when the dataset is empty, and writes its value there. Getters read from the
 * same dataset and return an empty string only when `dataset` is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 提交适当性问卷交易
 * 原交易码:28340
 */
public class TradeSuitableSubmitPacket extends TradePacket
{

    /**
     * 构造函数,由二进制数据包构造业务包对象，业务包对象拥有数据集
     * @param src 源二进制数据包
     */
    public TradeSuitableSubmitPacket(byte[] src)
    {
        // The parent processes `src` first; the function id can only be set after that.
        super(src);
        // Stamps function id 28340 on a packet decoded from bytes, the same value a new submission
        // gets.
        setFunctionId(FUNCTION_ID);
    }
	
    /**
     * 构造函数
     * 用于创建新业务包，业务包对象拥有数据集
     */
	public TradeSuitableSubmitPacket()
	{
		super(FUNCTION_ID);
	}
	
	/**
	 * 批量委托
	 */
	public void setBatchEntrustInfo(String value)
	{
		if(dataset != null){
			// The batch content is passed through as one string; this class does not parse or
			// split it.
			dataset.addColumn("batch_entrust_info");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("batch_entrust_info",value);
		}
	}
	
	
	/**
	 * 批量委托扩展信息头
	 */
	public void setBatchEntrustInfoHead(String value)
	{
		if(dataset != null){
			// Stored in its own `batch_entrust_info_head` column, separate from the body set by
			// `setBatchEntrustInfo`.
			dataset.addColumn("batch_entrust_info_head");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("batch_entrust_info_head",value);
		}
	}
	
	
	/**
	 * 营业部代码
	 */
	@Override
	public void setBranchNo(String value)
	{
		if(dataset != null){
			dataset.addColumn("branch_no");
			// Only the first setter to run sees zero rows and appends one; all the rest update
			// that same row.
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("branch_no",value);
		}
	}
	
	
	/**
	 * 客户号
	 */
	@Override
	public void setClientId(String value)
	{
		if(dataset != null){
			dataset.addColumn("client_id");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("client_id",value);
		}
	}
	
	
	/**
	 * 动态密码
	 */
	public void setDynPwd(String value)
	{
		if(dataset != null){
			dataset.addColumn("dyn_pwd");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("dyn_pwd",value);
		}
	}
	
	
	/**
	 * 采用安全认证控制
	 */
	@Override
	public void setEntrustSafety(String value)
	{
		if(dataset != null){
			dataset.addColumn("entrust_safety");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("entrust_safety",value);
		}
	}
	
	
	/**
	 * 委托方式
	 */
	@Override
	public void setOpEntrustWayRaw(String value)
	{
		// Writes `entrust_way` rather than `op_entrust_way`, so the value is stored under
		// `entrust_way`.
		if(dataset != null){
			dataset.addColumn("entrust_way");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("entrust_way",value);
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
	 * 会话编号
	 */
	@Override
	public void setSessionNo(String value)
	{
		if(dataset != null){
			dataset.addColumn("session_no");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("session_no",value);
		}
	}
	
	


	/**
	 * 证券风险等级
	 */
	public String getCorpRiskLevel()
	{
		if(dataset != null){
			// Reads the `corp_risk_level` column after submission, the same column that
			// `TradeSuitableLevelSetPacket` writes.
			return dataset.getString("corp_risk_level");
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
			return dataset.getString("error_no");
		}
		return "";
	}


	/**
	 * 投资建议
	 */
	public String getInvestAdvice()
	{
		if(dataset != null){
			return dataset.getString("invest_advice");
		}
		return "";
	}


	/**
	 * 备注
	 */
	public String getRemark()
	{
		// Returns the `remark` column as text.
		if(dataset != null){
			return dataset.getString("remark");
		}
		return "";
	}


	/**
	 * 总计分值
	 */
	public String getTotalScore()
	{
		// The total score is returned as text, not as a number; callers must parse it before any
		// arithmetic.
		if(dataset != null){
			return dataset.getString("total_score");
		}
		return "";
	}


	/**
	 * 更新标识
	 */
	public String getUpdateFlag()
	{
		// No setter in this class writes `update_flag`, so it carries only what the dataset
		// already holds.
		if(dataset != null){
			return dataset.getString("update_flag");
		}
		return "";
	}



	/**
	 * 功能号
	 */
	public static final int FUNCTION_ID = 28340;
}
