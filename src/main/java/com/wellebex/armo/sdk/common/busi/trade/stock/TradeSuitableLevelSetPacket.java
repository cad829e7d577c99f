/*
 * Sets a client's suitability level by writing client, security risk level, authentication and
 * session fields into the dataset that `TradePacket` provides. It reads back only the error text
 * and number. Each setter adds its column, appends a row when the dataset has none so there is a
 * row to update, and then writes its value. A null dataset makes the setters silent no-ops and the
 * getters return empty strings.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 客户适当性等级设置交易
 */
public class TradeSuitableLevelSetPacket extends TradePacket
{

    /**
     * 构造函数,由二进制数据包构造业务包对象，业务包对象拥有数据集
     * @param src 源二进制数据包
     */
    public TradeSuitableLevelSetPacket(byte[] src)
    {
        // `src` is processed by the parent before the function id is set.
        super(src);
        // Makes a packet built from bytes report this class's `FUNCTION_ID`.
        setFunctionId(FUNCTION_ID);
    }
	
    /**
     * 构造函数
     * 用于创建新业务包，业务包对象拥有数据集
     */
	public TradeSuitableLevelSetPacket()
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
			// Only the first setter to run finds zero rows and appends one; the rest write into
			// that row.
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
	 * 证券风险等级
	 */
	public void setCorpRiskLevel(String value)
	{
		// Writes `corp_risk_level`, the same column name that the suitability query packets read
		// back.
		if(dataset != null){
			dataset.addColumn("corp_risk_level");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("corp_risk_level",value);
		}
	}
	
	
	/**
	 * 动态密码
	 */
	public void setDynPwd(String value)
	{
		// The dynamic password is stored as a plain string column like any other field.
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
		// This override writes the `entrust_way` column, not `op_entrust_way`, so the value lands
		// under `entrust_way` in the dataset.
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
	 * 备注
	 */
	public void setRemark(String value)
	{
		if(dataset != null){
			dataset.addColumn("remark");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("remark",value);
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
	 * 版本号
	 */
	@Override
	public void setVersion(String value)
	{
		// Stores the value given in a `version` column of the dataset.
		if(dataset != null){
			dataset.addColumn("version");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("version",value);
		}
	}
	
	


	/**
	 * 返回信息
	 */
	@Override
	public String getErrorInfo()
	{
		if(dataset != null){
			// Returns `error_info` from the dataset, or an empty string when no dataset exists.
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
			// Returns the error number from `error_no` as text.
			return dataset.getString("error_no");
		}
		return "";
	}



	/**
	 * 功能号
	 */
	public static final int FUNCTION_ID = 240;
}
