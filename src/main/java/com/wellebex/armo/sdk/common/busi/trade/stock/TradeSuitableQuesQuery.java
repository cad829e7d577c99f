/*
 * Requests a client's suitability questionnaire and reads its contents: question number, kind,
 * text and remark, each choice's number, text and score, and a questionnaire remark. Request
 * fields go into the dataset that `TradePacket` provides through setters that add the column,
 * create a first row if none exists, and write the value. Getters read single columns from the
 * same dataset. Iterating over several question or choice rows is left to the dataset; this class
 * calls no row-moving methods. A null dataset makes setters no-ops and getters return empty
 * strings.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 客户适当性查询问卷内容交易
 * 原交易码:28339
 */
public class TradeSuitableQuesQuery extends TradePacket
{

    /**
     * 构造函数,由二进制数据包构造业务包对象，业务包对象拥有数据集
     * @param src 源二进制数据包
     */
    public TradeSuitableQuesQuery(byte[] src)
    {
        // The parent handles `src` before the function id is set.
        super(src);
        // Sets the function id to 28339, matching the transaction code named in the class comment.
        setFunctionId(FUNCTION_ID);
    }
	
    /**
     * 构造函数
     * 用于创建新业务包，业务包对象拥有数据集
     */
	public TradeSuitableQuesQuery()
	{
		// A new, empty request carrying this class's function number.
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
			// Appending only on an empty dataset keeps all setter values in one row, whatever
			// order the setters run in.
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
	 * 机构标识
	 */
	public void setOrganFlag(String value)
	{
		// Stores the value given in the `organ_flag` column.
		if(dataset != null){
			dataset.addColumn("organ_flag");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("organ_flag",value);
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
	 * 选项得分
	 */
	public String getChoiceScore()
	{
		// The score is returned as text; callers that add scores must parse it themselves.
		if(dataset != null){
			return dataset.getString("choice_score");
		}
		return "";
	}


	/**
	 * 选项内容
	 */
	public String getChoiceText()
	{
		if(dataset != null){
			return dataset.getString("choice_text");
		}
		return "";
	}


	/**
	 * 问题选择项编号
	 */
	public String getQuestionChoice()
	{
		if(dataset != null){
			// Returns the choice number from the `question_choice` column.
			return dataset.getString("question_choice");
		}
		return "";
	}


	/**
	 * 问题类别
	 */
	public String getQuestionKind()
	{
		if(dataset != null){
			return dataset.getString("question_kind");
		}
		return "";
	}


	/**
	 * 问题编号
	 */
	public String getQuestionNo()
	{
		if(dataset != null){
			// Each getter returns one column value. Which row it comes from is decided inside
			// `getString`, not in this class.
			return dataset.getString("question_no");
		}
		return "";
	}


	/**
	 * 问题备注
	 */
	public String getQuestionRemark()
	{
		if(dataset != null){
			// The question remark is read from `question_remark`, a different column from the
			// questionnaire-level `remark` read by `getRemark`.
			return dataset.getString("question_remark");
		}
		return "";
	}


	/**
	 * 问题简述
	 */
	public String getQuestionText()
	{
		if(dataset != null){
			return dataset.getString("question_text");
		}
		return "";
	}


	/**
	 * 问卷备注
	 */
	public String getRemark()
	{
		// Reads `remark`, the questionnaire-level note; question notes come from
		// `getQuestionRemark`.
		if(dataset != null){
			return dataset.getString("remark");
		}
		return "";
	}



	/**
	 * 功能号
	 */
	public static final int FUNCTION_ID = 28339;
}
