/*
 * Carries the request for the special-user verification function and reads the identity and error
 * fields of its reply, all kept in the dataset that `TradePacket` provides. Each setter registers
 * a column, creates the first row when the dataset has none, and writes its value there. The
 * getters read columns such as `branch_no`, `client_id`, `fund_account` and `random_code`. Setters
 * and getters share this one dataset, so on a new packet a getter such as `getBranchNo` returns
 * what the matching setter wrote. A null dataset makes every setter a no-op and every getter
 * return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 特殊用户验证交易
 */
public class TradeSpecialUserVerifyPacket extends TradePacket
{

    /**
     * 构造函数,由二进制数据包构造业务包对象，业务包对象拥有数据集
     * @param src 源二进制数据包
     */
    public TradeSpecialUserVerifyPacket(byte[] src)
    {
        // `src` is handled by the parent before the function id can be set, because Java allows no
        // statement before the `super` call.
        super(src);
        setFunctionId(FUNCTION_ID);
    }
	
    /**
     * 构造函数
     * 用于创建新业务包，业务包对象拥有数据集
     */
	public TradeSpecialUserVerifyPacket()
	{
		// A new, empty request built with this class's function number.
		super(FUNCTION_ID);
	}
	
	/**
	 * 查询帐号内容
	 */
	public void setAccountContent(String value)
	{
		if(dataset != null){
			dataset.addColumn("account_content");
			// Appending only when the count is zero means the first setter called creates the
			// single row, and every later setter writes into it.
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("account_content",value);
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
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("branch_no",value);
		}
	}
	
	
	/**
	 * 查询内码标识
	 */
	public void setContentType(String value)
	{
		// `content_type` is stored independently of `account_content`. Nothing in this class
		// checks that both are set together.
		if(dataset != null){
			dataset.addColumn("content_type");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("content_type",value);
		}
	}
	
	
	/**
	 * 证件类别
	 */
	public void setIdKind(String value)
	{
		if(dataset != null){
			dataset.addColumn("id_kind");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("id_kind",value);
		}
	}
	
	
	/**
	 * 证件号码
	 */
	public void setIdNo(String value)
	{
		if(dataset != null){
			dataset.addColumn("id_no");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("id_no",value);
		}
	}
	
	
	/**
	 * IMEI串号
	 */
	public void setImeiNumber(String value)
	{
		if(dataset != null){
			dataset.addColumn("imei_code");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			// Stored under `imei_code`, which differs from the method name.
			dataset.updateString("imei_code",value);
		}
	}
	
	
	/**
	 * 信息
	 */
	public void setInputContent(String value)
	{
		if(dataset != null){
			dataset.addColumn("input_content");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("input_content",value);
		}
	}
	
	
	/**
	 * 电话号码
	 */
	public void setMobileTelephone(String value)
	{
		if(dataset != null){
			dataset.addColumn("mobiletelephone");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("mobiletelephone",value);
		}
	}
	
	
	/**
	 * 手机UUID
	 */
	@Override
	public void setMobileUuid(String value)
	{
		if(dataset != null){
			dataset.addColumn("mobile_uuid");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("mobile_uuid",value);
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
	 * 营业部代码
	 */
	public String getBranchNo()
	{
		// Reads the same `branch_no` column that `setBranchNo` writes. Unlike that setter, this
		// getter carries no `@Override`.
		if(dataset != null){
			return dataset.getString("branch_no");
		}
		return "";
	}


	/**
	 * 客户号
	 */
	@Override
	public String getClientId()
	{
		if(dataset != null){
			return dataset.getString("client_id");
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
			// Returns the `error_no` column as text. An empty string here may mean either that no
			// dataset exists or whatever `getString` yields.
			return dataset.getString("error_no");
		}
		return "";
	}


	/**
	 * 资金账号
	 */
	@Override
	public String getFundAccount()
	{
		if(dataset != null){
			return dataset.getString("fund_account");
		}
		return "";
	}


	/**
	 * 随机码
	 */
	public String getRandomCode()
	{
		// No setter in this class writes `random_code`, so its value has to come from what the
		// dataset already holds.
		if(dataset != null){
			return dataset.getString("random_code");
		}
		return "";
	}



	/**
	 * 功能号
	 */
	public static final int FUNCTION_ID = 28009;
}
