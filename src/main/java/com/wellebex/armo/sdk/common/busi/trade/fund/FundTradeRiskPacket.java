/*
 * Wraps a trade packet for function 7423 about a client's risk declaration for a given fund and
 * business flag. The reply returns the client's and product's risk levels with their names, plus
 * the signing and validity flags. Each setter skips a null dataset, adds its column, appends a row
 * only when none exists, and writes the string, so repeated or reordered calls add no second row.
 * Getters read one reply column each and fall back to an empty string when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.fund;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 基金交易的业务包，基金交易客户风险申明，用于验证交易产品时是否风险申明
 */
public class FundTradeRiskPacket extends TradePacket
{

	/**
	 * 功能号
	 */
    public static final int functionId=7423;

    /**
     * 用已经存在的序列化数据包初始化
     * @param buffer 序列化数据包
     */
    public FundTradeRiskPacket(byte[] buffer)
    {
        // setFunctionId runs after the superclass has handled the buffer, so 7423 is the last id
        // applied.
        super(buffer);
        this.setFunctionId(functionId);
    }

    /**
     * 创建一个新的业务包
     */
    public FundTradeRiskPacket()
    {
        // A new packet passes 7423 straight to the superclass constructor.
        super(functionId);
    }


    /**
     * 设置request专用字段：会话编号
     */
	public void setSessionNo( String sSessionNo)
	{
		// With no dataset the setter returns without writing anything, and the caller is not told
		// that the value was dropped.
		if ( dataset != null)
		{
			// This column name is CamelCase, as are UserCode and the UserParam columns; the trade
			// columns below are snake_case, and every literal is passed exactly as written.
			dataset.addColumn( "SessionNo");
			// The first setter called appends the row; each later setter sees a non-zero count and
			// writes without appending.
			if ( dataset.getRowCount()==0 )
			{
				dataset.appendRow();
			}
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
     * 设置request专用字段：业务标志
     */
	public void setBusinessFlag( String sBusinessFlag)
	{
		if ( dataset != null)
		{
			// business_flag is written as given; this class does not check it against any list of
			// codes.
			dataset.addColumn( "business_flag");
			if ( dataset.getRowCount()==0 )
			{
				dataset.appendRow();
			}
			dataset.updateString( "business_flag" ,sBusinessFlag);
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
     * 设置request专用字段：基金代码
     */
	public void setFundCode( String sFundCode)
	{
		if ( dataset != null)
		{
			// fund_code and fund_company are plain strings set independently, so either one can be
			// left unset, in which case its column is never added.
			dataset.addColumn( "fund_code");
			if ( dataset.getRowCount()==0 )
			{
				dataset.appendRow();
			}
			dataset.updateString( "fund_code" ,sFundCode);
		}
	}


    /**
     * 设置request专用字段：基金公司
     */
	public void setFundCompany( String sFundCompany)
	{
		if ( dataset != null)
		{
			dataset.addColumn( "fund_company");
			if ( dataset.getRowCount()==0 )
			{
				dataset.appendRow();
			}
			dataset.updateString( "fund_company" ,sFundCompany);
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
			// version is an ordinary request column, unrelated to the function id fixed by the
			// constructors.
			dataset.addColumn( "version");
			if ( dataset.getRowCount()==0 )
			{
				dataset.appendRow();
			}
			dataset.updateString( "version" ,sVersion);
		}
	}


    /**
     * 获取response专用字段：客户风险等级
     */
	public  String getClientRiskLevel()
	{
		if ( dataset != null)
		{
			// client_risklevel comes back in the reply here, whereas FundRiskLevelPacket and
			// FundSubscribePacket send a column of that name in their requests.
			return (String)dataset.getString( "client_risklevel" );
		}
		return "";
	}


    /**
     * 获取response专用字段：风险等级名称
     */
	public  String getClientRiskLevelName()
	{
		if ( dataset != null)
		{
			// The level name is a separate reply column from the level code; the two are read
			// independently and never checked against each other.
			return (String)dataset.getString( "client_risklevel_name" );
		}
		return "";
	}


    /**
     * 获取response专用字段：申明有效期
     */
	public  String getEnableFlag()
	{
		if ( dataset != null)
		{
			// The column is enable_flag, though it is documented as the declaration's validity;
			// the value is returned as received.
			return (String)dataset.getString( "enable_flag" );
		}
		return "";
	}


    /**
     * 获取response专用字段：错误信息
     */
	public  String getErrorInfo()
	{
		if ( dataset != null)
		{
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
			// The getter is named for an error code but reads the error_no column; without a
			// dataset it returns an empty string.
			return (String)dataset.getString( "error_no" );
		}
		return "";
	}


    /**
     * 获取response专用字段：产品风险等级
     */
	public  String getFundRiskLevel()
	{
		if ( dataset != null)
		{
			// fund_risklevel is read from the reply here, while FundSubscribePacket writes the
			// same column name into its request.
			return (String)dataset.getString( "fund_risklevel" );
		}
		return "";
	}


    /**
     * 获取response专用字段：风险等级名称
     */
	public  String getFundRiskLevelName()
	{
		if ( dataset != null)
		{
			return (String)dataset.getString( "fund_risklevel_name" );
		}
		return "";
	}


    /**
     * 获取response专用字段：签署标志
     */
	public  String getRiskFlag()
	{
		if ( dataset != null)
		{
			// risk_flag, the signing flag, is read from the reply. FundSubscribePacket sends a
			// column of the same name as the risk confirmation, and nothing here links the two.
			return (String)dataset.getString( "risk_flag" );
		}
		return "";
	}


}
