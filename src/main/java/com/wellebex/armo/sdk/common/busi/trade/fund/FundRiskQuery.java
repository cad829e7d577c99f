/*
 * Wraps a trade packet for function 28308 that queries a risk survey questionnaire. The setters
 * put account, station and client fields into the request, and the getters read questionnaire and
 * question fields from the reply. Setters skip a null dataset, add their column, append a row only
 * if none exists, then write the value. Getters read one column from the dataset and return an
 * empty string when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.fund;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 基金交易的业务包，风险调查问卷查询，用于获取投资人填写调查问卷接口
 */
public class FundRiskQuery extends TradePacket
{

	/**
	 * 功能号
	 */
    public static final int functionId=28308;

    /**
     * 用已经存在的序列化数据包初始化
     * @param buffer 序列化数据包
     */
    public FundRiskQuery(byte[] buffer)
    {
        // setFunctionId runs after the superclass has taken the buffer, so the packet ends with
        // function id 28308.
        super(buffer);
        this.setFunctionId(functionId);
    }

    /**
     * 创建一个新的业务包
     */
    public FundRiskQuery()
    {
        super(functionId);
    }


    /**
     * 设置request专用字段：客户类型
     */
	public void setClientType( String sClientType)
	{
		if ( dataset != null)
		{
			// Columns are added on demand by whichever setters are called, not declared up front,
			// so an unset field has no column at all.
			dataset.addColumn( "client_type");
			// The row check makes the first setter called append the request row, and later
			// setters append none.
			if ( dataset.getRowCount()==0 )
			{
				dataset.appendRow();
			}
			dataset.updateString( "client_type" ,sClientType);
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
			// organ_flag is passed through as given; no value is checked or defaulted here.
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
     * 获取response专用字段：总成绩
     */
	public  String getChoiceScore()
	{
		if ( dataset != null)
		{
			// The total score comes back as a String. A caller doing arithmetic must parse it and
			// handle the empty string returned when there is no dataset.
			return (String)dataset.getString( "choice_score" );
		}
		return "";
	}


    /**
     * 获取response专用字段：题目所有的选项
     */
	public  String getChoiceText()
	{
		if ( dataset != null)
		{
			// All options of a question come back in one string; any splitting into separate
			// options is left to the caller.
			return (String)dataset.getString( "choice_text" );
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
     * 获取response专用字段：题目
     */
	public  String getQuChoice()
	{
		if ( dataset != null)
		{
			// Each getter reads one column from the dataset. When the reply has several question
			// rows, the dataset decides which row is read, not this method.
			return (String)dataset.getString( "qu_choice" );
		}
		return "";
	}


    /**
     * 获取response专用字段：题目code
     */
	public  String getQuCode()
	{
		if ( dataset != null)
		{
			return (String)dataset.getString( "qu_code" );
		}
		return "";
	}


    /**
     * 获取response专用字段：问卷种类
     */
	public  String getQuestionKind()
	{
		if ( dataset != null)
		{
			return (String)dataset.getString( "question_kind" );
		}
		return "";
	}


    /**
     * 获取response专用字段：题目描述
     */
	public  String getQuText()
	{
		if ( dataset != null)
		{
			return (String)dataset.getString( "qu_text" );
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
     * 获取response专用字段：问卷名称
     */
	public  String getTestName()
	{
		if ( dataset != null)
		{
			return (String)dataset.getString( "test_name" );
		}
		return "";
	}


    /**
     * 获取response专用字段：问卷代码
     */
	public  String getTestNo()
	{
		if ( dataset != null)
		{
			// test_no is read the same way; like every getter here, it returns an empty string,
			// not null, when the dataset is missing.
			return (String)dataset.getString( "test_no" );
		}
		return "";
	}


}
