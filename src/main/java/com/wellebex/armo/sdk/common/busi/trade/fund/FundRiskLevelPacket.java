/*
 * Wraps a trade packet for function 7425 that carries an investor's fund risk level application.
 * Callers build it empty or from received bytes, fill request columns through the setters, then
 * read the reply's error columns through the getters. Each setter does nothing on a null dataset.
 * Otherwise it adds its column, appends a row only when the dataset has none, and writes the
 * string value. Both getters return an empty string when there is no dataset, so a caller cannot
 * tell that apart from an empty column value.
 */
package com.wellebex.armo.sdk.common.busi.trade.fund;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 基金交易的业务包，设置基金风险等级申请，用于申请投资者的基金风险等级申请
 */
public class FundRiskLevelPacket extends TradePacket
{

	/**
	 * 功能号
	 */
    public static final int functionId=7425;

    /**
     * 用已经存在的序列化数据包初始化
     * @param buffer 序列化数据包
     */
    public FundRiskLevelPacket(byte[] buffer)
    {
        // The superclass builds the packet from the received bytes first; setFunctionId follows,
        // so 7425 is the last function id applied.
        super(buffer);
        this.setFunctionId(functionId);
    }

    /**
     * 创建一个新的业务包
     */
    public FundRiskLevelPacket()
    {
        // Here the id goes straight to the superclass constructor instead of through a later
        // setFunctionId call.
        super(functionId);
    }


    /**
     * 设置request专用字段：会话编号
     */
	public void setSessionNo( String sSessionNo)
	{
		// With a null dataset the whole body is skipped and the value is dropped, with no
		// exception or return value to tell the caller.
		if ( dataset != null)
		{
			// Column names are passed exactly as written: the session, user and UserParam columns
			// use CamelCase while the rest use snake_case, so a renamed setter must keep its
			// literal.
			dataset.addColumn( "SessionNo");
			// A row is appended only when the dataset is empty. However many setters run, and in
			// whatever order, together they append at most one row, and the first setter called
			// creates it.
			if ( dataset.getRowCount()==0 )
			{
				dataset.appendRow();
			}
			// Calling a setter again appends no second row, because the row count is no longer
			// zero.
			dataset.updateString( "SessionNo" ,sSessionNo);
		}
	}


    /**
     * 设置request专用字段：用户编号
     */
	public void setUserCode( String sUserCode)
	{
		if ( dataset != null)
		{
			dataset.addColumn( "UserCode");
			if ( dataset.getRowCount()==0 )
			{
				dataset.appendRow();
			}
			dataset.updateString( "UserCode" ,sUserCode);
		}
	}


    /**
     * 设置request专用字段：用户参数
     */
	public void setUserParam1( String sUserParam1)
	{
		if ( dataset != null)
		{
			dataset.addColumn( "UserParam1");
			if ( dataset.getRowCount()==0 )
			{
				dataset.appendRow();
			}
			dataset.updateString( "UserParam1" ,sUserParam1);
		}
	}


    /**
     * 设置request专用字段：用户参数2
     */
	public void setUserParam2( String sUserParam2)
	{
		if ( dataset != null)
		{
			dataset.addColumn( "UserParam2");
			if ( dataset.getRowCount()==0 )
			{
				dataset.appendRow();
			}
			dataset.updateString( "UserParam2" ,sUserParam2);
		}
	}


    /**
     * 设置request专用字段：UserParam3
     */
	public void setUserParam3( String sUserParam3)
	{
		if ( dataset != null)
		{
			dataset.addColumn( "UserParam3");
			if ( dataset.getRowCount()==0 )
			{
				dataset.appendRow();
			}
			dataset.updateString( "UserParam3" ,sUserParam3);
		}
	}


    /**
     * 设置request专用字段：分支机构
     */
	public void setBranchNo( String sBranchNo)
	{
		if ( dataset != null)
		{
			dataset.addColumn( "branch_no");
			if ( dataset.getRowCount()==0 )
			{
				dataset.appendRow();
			}
			dataset.updateString( "branch_no" ,sBranchNo);
		}
	}


    /**
     * 设置request专用字段：客户号
     */
	public void setClientId( String sClientId)
	{
		if ( dataset != null)
		{
			dataset.addColumn( "client_id");
			if ( dataset.getRowCount()==0 )
			{
				dataset.appendRow();
			}
			dataset.updateString( "client_id" ,sClientId);
		}
	}


    /**
     * 设置request专用字段：客户风险等级
     */
	public void setClientRiskLevel( String sClientRiskLevel)
	{
		if ( dataset != null)
		{
			// The risk level being applied for travels as a plain string; this class does no range
			// or format check on it.
			dataset.addColumn( "client_risklevel");
			if ( dataset.getRowCount()==0 )
			{
				dataset.appendRow();
			}
			dataset.updateString( "client_risklevel" ,sClientRiskLevel);
		}
	}


    /**
     * 设置request专用字段：客户端版本号
     */
	public void setClientVer( String sClientVer)
	{
		if ( dataset != null)
		{
			dataset.addColumn( "client_ver");
			if ( dataset.getRowCount()==0 )
			{
				dataset.appendRow();
			}
			dataset.updateString( "client_ver" ,sClientVer);
		}
	}


    /**
     * 设置request专用字段：密码强度
     */
	public void setEntrustSafety( String sEntrustSafety)
	{
		if ( dataset != null)
		{
			dataset.addColumn( "entrust_safety");
			if ( dataset.getRowCount()==0 )
			{
				dataset.appendRow();
			}
			dataset.updateString( "entrust_safety" ,sEntrustSafety);
		}
	}


    /**
     * 设置request专用字段：资金账号
     */
	public void setFundAccount( String sFundAccount)
	{
		if ( dataset != null)
		{
			dataset.addColumn( "fund_account");
			if ( dataset.getRowCount()==0 )
			{
				dataset.appendRow();
			}
			dataset.updateString( "fund_account" ,sFundAccount);
		}
	}


    /**
     * 设置request专用字段：委托IMEI码
     */
	public void setEntrustImeiCode( String sImeiCode)
	{
		if ( dataset != null)
		{
			// The method name says EntrustImeiCode but the column written is imei_code.
			dataset.addColumn( "imei_code");
			if ( dataset.getRowCount()==0 )
			{
				dataset.appendRow();
			}
			dataset.updateString( "imei_code" ,sImeiCode);
		}
	}


    /**
     * 设置request专用字段：内部IP
     */
	public void setInternalIp( String sInternalIp)
	{
		if ( dataset != null)
		{
			dataset.addColumn( "internal_ip");
			if ( dataset.getRowCount()==0 )
			{
				dataset.appendRow();
			}
			dataset.updateString( "internal_ip" ,sInternalIp);
		}
	}


    /**
     * 设置request专用字段：委托MAC
     */
	public void setMacAddr( String sMacAddr)
	{
		if ( dataset != null)
		{
			dataset.addColumn( "mac_addr");
			if ( dataset.getRowCount()==0 )
			{
				dataset.appendRow();
			}
			dataset.updateString( "mac_addr" ,sMacAddr);
		}
	}


    /**
     * 设置request专用字段：手机设备标识
     */
	public void setMobileUuid( String sMobileUuid)
	{
		if ( dataset != null)
		{
			dataset.addColumn( "mobile_uuid");
			if ( dataset.getRowCount()==0 )
			{
				dataset.appendRow();
			}
			dataset.updateString( "mobile_uuid" ,sMobileUuid);
		}
	}


    /**
     * 设置request专用字段：委托方式
     */
	public void setOpEntrustWay( String sOpEntrustWay)
	{
		if ( dataset != null)
		{
			dataset.addColumn( "op_entrust_way");
			if ( dataset.getRowCount()==0 )
			{
				dataset.appendRow();
			}
			dataset.updateString( "op_entrust_way" ,sOpEntrustWay);
		}
	}


    /**
     * 设置request专用字段：站点地址
     */
	public void setOpStation( String sOpStation)
	{
		if ( dataset != null)
		{
			dataset.addColumn( "op_station");
			if ( dataset.getRowCount()==0 )
			{
				dataset.appendRow();
			}
			dataset.updateString( "op_station" ,sOpStation);
		}
	}


    /**
     * 设置request专用字段：交易密码
     */
	public void setPassword( String sPassword)
	{
		if ( dataset != null)
		{
			dataset.addColumn( "password");
			if ( dataset.getRowCount()==0 )
			{
				dataset.appendRow();
			}
			dataset.updateString( "password" ,sPassword);
		}
	}


    /**
     * 设置request专用字段：版本标识
     */
	public void setVersion( String sVersion)
	{
		if ( dataset != null)
		{
			dataset.addColumn( "version");
			if ( dataset.getRowCount()==0 )
			{
				dataset.appendRow();
			}
			// version is an ordinary request column, separate from the function id set in the
			// constructors.
			dataset.updateString( "version" ,sVersion);
		}
	}


    /**
     * 获取response专用字段：错误信息
     */
	public  String getErrorInfo()
	{
		if ( dataset != null)
		{
			// The error_info value is cast to String. Without a dataset the getter returns an
			// empty string rather than null, so an empty result does not prove the reply carried
			// no message.
			return (String)dataset.getString( "error_info" );
		}
		return "";
	}


    /**
     * 获取response专用字段：错误代码
     */
	public  String getErrorCode()
	{
		if ( dataset != null)
		{
			// The method is named for an error code but reads the error_no column; with no dataset
			// it also returns an empty string.
			return (String)dataset.getString( "error_no" );
		}
		return "";
	}


}
