/*
 * Wraps a trade packet for function 7402 that places a fund subscription. The caller fills
 * session, user, account, fund, amount, charge, dividend and risk fields through the setters, then
 * reads the error fields and the serial number from the reply. Each setter does nothing when the
 * dataset is null. Otherwise it adds its column, appends a row only when the dataset is empty, and
 * writes the string value, so between them the setters append at most one row. Each getter returns
 * an empty string when there is no dataset, which a caller cannot tell apart from an empty column
 * value.
 */
package com.wellebex.armo.sdk.common.busi.trade.fund;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 基金交易的业务包，基金认购，用于基金产品认购
 */
public class FundSubscribePacket extends TradePacket
{

	/**
	 * 功能号
	 */
    public static final int functionId=7402;

    /**
     * 用已经存在的序列化数据包初始化
     * @param buffer 序列化数据包
     */
    public FundSubscribePacket(byte[] buffer)
    {
        // The function id is applied after the superclass has taken the buffer, so 7402 is the
        // last id set.
        super(buffer);
        this.setFunctionId(functionId);
    }

    /**
     * 创建一个新的业务包
     */
    public FundSubscribePacket()
    {
        // An empty packet is created by passing 7402 to the superclass constructor.
        super(functionId);
    }


    /**
     * 设置request专用字段：会话编号
     */
	public void setSessionNo( String sSessionNo)
	{
		// A null dataset makes this setter, like every other one here, a silent no-op; the value
		// is lost with no exception or return value.
		if ( dataset != null)
		{
			// Column names are passed literally: SessionNo, UserCode and the UserParam columns are
			// CamelCase, while the trade fields are snake_case.
			dataset.addColumn( "SessionNo");
			// Because a row is appended only at a row count of zero, repeated or reordered setter
			// calls never add a second row.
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
     * 设置request专用字段：总份额
     */
	public void setBalance( String sBalance)
	{
		if ( dataset != null)
		{
			// The amount travels as a String, so any decimal formatting is up to the caller;
			// nothing here validates sign or scale.
			dataset.addColumn( "balance");
			if ( dataset.getRowCount()==0 )
			{
				dataset.appendRow();
			}
			dataset.updateString( "balance" ,sBalance);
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
     * 设置request专用字段：收费方式
     */
	public void setChargeType( String sChargeType)
	{
		if ( dataset != null)
		{
			// charge_type is written as given; this class does not restrict it to any set of
			// codes.
			dataset.addColumn( "charge_type");
			if ( dataset.getRowCount()==0 )
			{
				dataset.appendRow();
			}
			dataset.updateString( "charge_type" ,sChargeType);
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
			// The client's risk level goes into the request alongside the product level set by
			// setFundRiskLevel; this class only carries both values and compares nothing.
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
     * 设置request专用字段：分红方式
     */
	public void setDividendFlag( String sDividendFlag)
	{
		if ( dataset != null)
		{
			// dividend_flag is written as given, with no default applied here.
			dataset.addColumn( "dividend_flag");
			if ( dataset.getRowCount()==0 )
			{
				dataset.appendRow();
			}
			dataset.updateString( "dividend_flag" ,sDividendFlag);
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
     * 设置request专用字段：产品风险等级
     */
	public void setFundRiskLevel( String sFundRiskLevel)
	{
		if ( dataset != null)
		{
			// The caller sends fund_risklevel here, while FundTradeRiskPacket reads a column of
			// the same name from its reply.
			dataset.addColumn( "fund_risklevel");
			if ( dataset.getRowCount()==0 )
			{
				dataset.appendRow();
			}
			dataset.updateString( "fund_risklevel" ,sFundRiskLevel);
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
     * 设置request专用字段：风险确认
     */
	public void setRiskFlag( String sRiskFlag)
	{
		if ( dataset != null)
		{
			// risk_flag is a request column in this packet; FundTradeRiskPacket reads a column of
			// the same name from its reply.
			dataset.addColumn( "risk_flag");
			if ( dataset.getRowCount()==0 )
			{
				dataset.appendRow();
			}
			dataset.updateString( "risk_flag" ,sRiskFlag);
		}
	}


    /**
     * 设置request专用字段：版本标识
     */
	public void setVersion( String sVersion)
	{
		if ( dataset != null)
		{
			// version is an ordinary request column, separate from the function id the
			// constructors set.
			dataset.addColumn( "version");
			if ( dataset.getRowCount()==0 )
			{
				dataset.appendRow();
			}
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
			// error_info is cast to String. The empty string returned without a dataset does not
			// mean the reply carried no message.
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
			// The getter is named for an error code but reads the error_no column.
			return (String)dataset.getString( "error_no" );
		}
		return "";
	}


    /**
     * 获取response专用字段：流水编号
     */
	public  String getSerialNo()
	{
		if ( dataset != null)
		{
			// serial_no is the only non-error reply field this class exposes; it comes back as a
			// String and is empty when there is no dataset.
			return (String)dataset.getString( "serial_no" );
		}
		return "";
	}


}
