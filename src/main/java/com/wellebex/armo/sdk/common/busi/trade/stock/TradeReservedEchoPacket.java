/*
 * Builds the request fields for the reserved-information echo function and reads back its error
 * fields, all through the `dataset` that `TradePacket` provides. Each setter registers its column,
 * makes sure a first row exists, and then writes the value into that row, so the setters can be
 * called in any order. The two getters read `error_info` and `error_no` from the same dataset. If
 * `dataset` is null, every setter does nothing and every getter returns an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 保留信息回显交易
 */
public class TradeReservedEchoPacket extends TradePacket
{

    /**
     * 构造函数,由二进制数据包构造业务包对象，业务包对象拥有数据集
     * @param src 源二进制数据包
     */
    public TradeReservedEchoPacket(byte[] src)
    {
        // The parent constructor works on `src` first; Java requires this call to come before
        // anything else in the constructor.
        super(src);
        // Tags the packet built from `src` with this class's `FUNCTION_ID`, the same number the
        // no-argument constructor gives a new request.
        setFunctionId(FUNCTION_ID);
    }
	
    /**
     * 构造函数
     * 用于创建新业务包，业务包对象拥有数据集
     */
	public TradeReservedEchoPacket()
	{
		// A new request hands `FUNCTION_ID` straight to the parent and does not call
		// `setFunctionId` afterwards.
		super(FUNCTION_ID);
	}
	
	/**
	 * 保留动作
	 */
	public void setReserveAction(String value)
	{
		// With no dataset, the value is dropped and nothing tells the caller it was not stored.
		if(dataset != null){
			dataset.addColumn("reserve_action");
			// On an empty dataset there is no row to write into, so the first setter appends one.
			// Later setters see a count above zero and reuse that row, so setters alone never add
			// a second row.
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			// For example, `setReserveAction("1")` on an empty dataset leaves one row whose
			// `reserve_action` column holds "1".
			dataset.updateString("reserve_action",value);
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
	 * 手机电话校验码
	 */
	public void setMobCkCode(String value)
	{
		if(dataset != null){
			dataset.addColumn("mob_ck_code");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("mob_ck_code",value);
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
	 * 功能号
	 */
	public void setFunctionIdText(String value)
	{
		// Writes the function number as a text column named `function_id` in the dataset. This
		// setter touches only that column and does not call `setFunctionId`.
		if(dataset != null){
			dataset.addColumn("function_id");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("function_id",value);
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
	 * IMEI串号
	 */
	public void setImeiNumber(String value)
	{
		if(dataset != null){
			// The column written is `imei_code`, not a name built from the method name, so
			// anything reading the dataset must look up `imei_code`.
			dataset.addColumn("imei_code");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("imei_code",value);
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
	 * 机器码
	 */
	public void setMachinecode(String value)
	{
		if(dataset != null){
			dataset.addColumn("machinecode");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("machinecode",value);
		}
	}
	
	
	/**
	 * 电话号码
	 */
	public void setMobileTelephone(String value)
	{
		if(dataset != null){
			// The column name `mobiletelephone` has no underscore, unlike most other columns here;
			// the key must be spelled exactly this way.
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
	 * 操作营业部
	 */
	public void setOpBranchNo(String value)
	{
		if(dataset != null){
			dataset.addColumn("op_branch_no");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("op_branch_no",value);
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
	 * 用户预留信息
	 */
	public void setUserReserveMesg(String value)
	{
		if(dataset != null){
			dataset.addColumn("user_reserve_mesg");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("user_reserve_mesg",value);
		}
	}
	
	
	/**
	 * 访问令牌
	 */
	public void setAccessToken(String value)
	{
		if(dataset != null){
			dataset.addColumn("access_token");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("access_token",value);
		}
	}
	
	


	/**
	 * 返回信息
	 */
	@Override
	public String getErrorInfo()
	{
		if(dataset != null){
			// The empty-string fallback below covers only a missing dataset. When the dataset
			// exists, whatever `getString` gives for `error_info` is returned as is.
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
			// The error number is returned as text from the `error_no` column, so callers compare
			// it as a string.
			return dataset.getString("error_no");
		}
		return "";
	}

	/**
	 * 功能号
	 */
	public static final int FUNCTION_ID = 65032;
}
