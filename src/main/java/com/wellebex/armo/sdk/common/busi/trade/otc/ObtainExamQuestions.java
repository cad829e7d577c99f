/*
 * Builds the request for function 28339 and reads question rows from its reply. The request
 * carries an organ flag, a paper type and a product number. The getters read question number,
 * kind, text, remark, choice, choice text and score. It extends OTCTradePacket rather than
 * TradePacket, but uses the inherited dataset the same way: setters write string columns into a
 * single row, and getters return an empty string when dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.otc;

import com.wellebex.armo.sdk.common.busi.trade.OTCTradePacket;

/**
 *获取考试题目
 *@Functionid:28339
 */

public class ObtainExamQuestions extends OTCTradePacket {

	public static final int functionId111 = 28339;
	public  ObtainExamQuestions(byte[] buffer)
    {
	    	super(buffer);
            // Applied after super(buffer), so a packet decoded from bytes reports 28339.
            super.setFunctionId(functionId111);
    }


	public  ObtainExamQuestions()
    {
    	super(functionId111);

    }

	/**
	 * 设置 机构标志
	*/
	public void setOrganFlag(String value){
		if (dataset != null){
			dataset.addColumn("organ_flag");
			// A row is appended only into an empty dataset, so the three request fields share one
			// row.
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("organ_flag",value);
		}
	}

	/**
	 * 设置 试卷类型
	*/
	public void setPaperType(String value){
		if (dataset != null){
			dataset.addColumn("paper_type");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("paper_type",value);
		}
	}

	/**
	 * 设置 产品编号
	*/
	public void setProdtaNo(String value){
		if (dataset != null){
			dataset.addColumn("prodta_no");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("prodta_no",value);
		}
	}

	/**
	 * 获取 选项分值
	*/
	public String getChoiceScore(){
		// choice_score is returned as a string; callers summing scores must convert it.
		if(dataset != null)
			return dataset.getString("choice_score");
		return "";
	}

	/**
	 * 获取 选项文本
	*/
	public String getChoiceText(){
		if(dataset != null)
			return dataset.getString("choice_text");
		return "";
	}

	/**
	 * 获取 试题选项
	*/
	public String getQuestionChoice(){
		if(dataset != null)
			return dataset.getString("question_choice");
		return "";
	}

	/**
	 * 获取 试题种类
	*/
	public String getQuestionKind(){
		if(dataset != null)
			return dataset.getString("question_kind");
		return "";
	}

	/**
	 * 获取 试题编号
	*/
	public String getQuestionNo(){
		// Each getter reads its own column independently; nothing here links a choice to its
		// question number.
		if(dataset != null)
			return dataset.getString("question_no");
		return "";
	}

	/**
	 * 获取 试题备注
	*/
	public String getQuestionRemark(){
		if(dataset != null)
			return dataset.getString("question_remark");
		return "";
	}

	/**
	 * 获取 试题文本
	*/
	public String getQuestionText(){
		if(dataset != null)
			return dataset.getString("question_text");
		return "";
	}

	/**
	 * 获取 备注
	*/
	public String getRemark(){
		if(dataset != null)
			return dataset.getString("remark");
		return "";
	}
};
