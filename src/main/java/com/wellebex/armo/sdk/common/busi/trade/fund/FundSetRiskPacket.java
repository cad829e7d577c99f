/*
 * Wraps a trade packet for function 28307 that submits an investor's risk assessment and reads
 * back the resulting level, score and validity fields. Setters write request columns into the
 * inherited dataset using the same steps: a null check, an add-column call, appending one row only
 * when the dataset is empty, then the write. Getters read reply columns and return an empty string
 * when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.fund;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 基金交易的业务包，基金风险测评，用于投资者进行风险测评
 */
public class FundSetRiskPacket extends TradePacket
{

	/**
	 * 功能号
	 */
    public static final int functionId=28307;

    /**
     * 用已经存在的序列化数据包初始化
     * @param buffer 序列化数据包
     */
    public FundSetRiskPacket(byte[] buffer)
    {
        // The superclass consumes the buffer before setFunctionId applies 28307.
        super(buffer);
        this.setFunctionId(functionId);
    }

    /**
     * 创建一个新的业务包
     */
    public FundSetRiskPacket()
    {
        // A new packet receives 28307 directly through the superclass constructor.
        super(functionId);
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
     * 设置request专用字段：批量委托信息集合
     */
	public void setCommBatchEntrustInfo( String sCommBatchEntrustInfo)
	{
		if ( dataset != null)
		{
			// The batch entrust information is sent as one string in a single column; this class
			// neither builds nor checks its inner format.
			dataset.addColumn( "CommBatchEntrustInfo");
			// The first setter to run appends the request row. Later setters see a non-zero count,
			// so the order of setter calls does not matter.
			if ( dataset.getRowCount()==0 )
			{
				dataset.appendRow();
			}
			dataset.updateString( "CommBatchEntrustInfo" ,sCommBatchEntrustInfo);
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
     * 设置request专用字段：机构标志
     */
	public void setOrganFlag( String sOrganFlag)
	{
		if ( dataset != null)
		{
			dataset.addColumn( "organ_flag");
			if ( dataset.getRowCount()==0 )
			{
				dataset.appendRow();
			}
			dataset.updateString( "organ_flag" ,sOrganFlag);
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
     * 获取response专用字段：问卷有效期
     */
	public  String getAnswerDate()
	{
		if ( dataset != null)
		{
			// The column is answer_date although it is documented as the questionnaire's validity;
			// the value is returned as an unparsed string.
			return (String)dataset.getString( "answer_date" );
		}
		return "";
	}


    /**
     * 获取response专用字段：客户风险等级
     */
	public  String getClientRiskLevel()
	{
		if ( dataset != null)
		{
			// The assessed client risk level is read from the same column name that
			// FundRiskLevelPacket writes in its request.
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
			return (String)dataset.getString( "client_risklevel_name" );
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
			return (String)dataset.getString( "error_no" );
		}
		return "";
	}


    /**
     * 获取response专用字段：资金账号
     */
	public  String getFundAccount()
	{
		if ( dataset != null)
		{
			// fund_account is both a request column, set by setFundAccount, and a reply column
			// here; the getter reads whatever the dataset holds under that name.
			return (String)dataset.getString( "fund_account" );
		}
		return "";
	}


    /**
     * 获取response专用字段：备注
     */
	public  String getRemark()
	{
		if ( dataset != null)
		{
			return (String)dataset.getString( "remark" );
		}
		return "";
	}


    /**
     * 获取response专用字段：风险总分
     */
	public  String getTotalScore()
	{
		if ( dataset != null)
		{
			// total_score is returned as a String. Numeric use needs parsing, and the empty string
			// from a missing dataset must be handled first.
			return (String)dataset.getString( "total_score" );
		}
		return "";
	}


    /**
     * 获取response专用字段：更新标志
     */
	public  String getUpdateFlag()
	{
		if ( dataset != null)
		{
			// update_flag is returned unchanged; this class does not interpret its values.
			return (String)dataset.getString( "update_flag" );
		}
		return "";
	}


}
