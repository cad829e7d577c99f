/*
 * Decodes a money flow reply, function 0x69, into a list of MoneyFlowData entries, one per code.
 * selectCode, setIndex or next picks an entry into currentData. Each of them also picks the
 * DecimalFormat for that code, which the *Text getters use. selectInfo then chooses one of five
 * MoneyFlowInfoData blocks for the getInfo* getters. The getters check nothing: calling them
 * before a row is chosen, or calling getInfo* before selectInfo, throws NullPointerException.
 */
package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.moneyflow.AnsMoneyFlowData;
import com.wellebex.armo.quote.moneyflow.MoneyFlowData;
import com.wellebex.armo.quote.moneyflow.MoneyFlowInfoData;

import java.text.DecimalFormat;
import java.util.List;

/**
 * <p>Title: 资金流摘要和分价表接口</p>
 * <p>Description: 资金流摘要和分价表接口</p>
 * 
 */

public class QuoteMoneyFlowPacket extends QuotePacket {

	/**
	 * 功能号 105
	 */
	public static final int FUNCTION_ID = 0x69;
	
	private List<MoneyFlowData> moneyFlowList;
	
	private MoneyFlowData currentData;
	private MoneyFlowInfoData currentInfo;
	
	protected CodeInfo codeInfo;
	
	/**
	 * This default format is used until a code is selected.
	 */
	private DecimalFormat format = QuoteSimpleInitPacket.defaultFormat;

	public QuoteMoneyFlowPacket(byte[] abyData) {
		super(abyData);
		
		this.setFunctionId(FUNCTION_ID);
		
		unpack(abyData);
	}

	@Override
	public boolean unpack(byte[] buffer) {
		// There is no null check on buffer. Any exception becomes error info and a false result
		// without printing a trace, and moneyFlowList stays null, so getDataSize gives 0.
		try {
			answerData = new AnsMoneyFlowData(buffer);
			moneyFlowList = ((AnsMoneyFlowData)answerData).getDataList();
			
			this.initAnswerData();
			return true;
		} catch( Exception e ) {
			setErrorInfo("资金流数据解析失败！");
		}
		
		return false;
	}
	
	/**
	 * The loop needs moneyFlowList from a successful unpack. The first entry whose code equals the
	 * argument wins. codeInfo is stored even when nothing matches, while currentData and format
	 * stay unchanged.
	 */
	public boolean selectCode(CodeInfo codeInfo) {
		if( codeInfo != null ) {
			this.codeInfo = codeInfo;
			for( MoneyFlowData moneyFlowData : moneyFlowList ) {
				if( moneyFlowData.getCodeInfo().equals(codeInfo) ) {
					
					currentData = moneyFlowData;
					
					format = QuoteSimpleInitPacket.getDecimalFormat(codeInfo);
					
					return true;
				}
			}
		}
		
		return false;
	}
	
	/**
	 * 选择下一条股票信息
	 */
	@Override
	public void next() {
		// Reads the base class currentIndex but never advances it itself.
		if( moneyFlowList != null && currentIndex < moneyFlowList.size() ) {
			currentData = moneyFlowList.get(currentIndex);
			codeInfo = currentData.getCodeInfo();
			format = QuoteSimpleInitPacket.getDecimalFormat(codeInfo);
		}
	}
	
	/**
	 * 选择当前股票信息
	 * @param nRow 行索引
	 */
	@Override
	public void setIndex(int nRow) {
		// Only the upper bound is checked; a negative nRow reaches List.get, which throws
		// IndexOutOfBoundsException.
		if( moneyFlowList != null && nRow < moneyFlowList.size() ) {
			currentData = moneyFlowList.get(nRow);
			codeInfo = currentData.getCodeInfo();
			format = QuoteSimpleInitPacket.getDecimalFormat(codeInfo);
		}
	}
	
	@Override
	public int getDataSize() {
		return moneyFlowList == null ? 0 : moneyFlowList.size();
	}
	
	@Override
	public Object getData() {
		return moneyFlowList;
	}
	
	/**
	 * These values map to getInfo1 through getInfo5 in selectInfo.
	 */
	public final static int TYPE_1 = 1;
	public final static int TYPE_2 = 2;
	public final static int TYPE_3 = 3;
	public final static int TYPE_4 = 4;
	public final static int TYPE_5 = 5;
	
	public void selectInfo(int infoType) {
		// Any other type leaves currentInfo as it was, and on a first call it stays null.
		switch(infoType) {
		case TYPE_1: currentInfo = currentData.getInfo1(); break;
		case TYPE_2: currentInfo = currentData.getInfo2(); break;
		case TYPE_3: currentInfo = currentData.getInfo3(); break;
		case TYPE_4: currentInfo = currentData.getInfo4(); break;
		case TYPE_5: currentInfo = currentData.getInfo5(); break;
		default: break;
		}
	}
	
	public long getValue1() {
		return currentData.getValue1();
	}
	
	public long getValue2() {
		return currentData.getValue2();
	}
	
	public long getValue3() {
		return currentData.getValue3();
	}
	
	public long getValue4() {
		return currentData.getValue4();
	}
	
	public char getMark() {
		return currentData.getMark();
	}
	
	public float getRatio1() {
		return currentData.getRatio1();
	}
	
	/**
	 * Formats with the DecimalFormat chosen for the current code, the same as every *Text getter
	 * below.
	 */
	public String getRatio1Text() {
		return format.format(getRatio1());
	}
	
	public long getValue5() {
		return currentData.getValue5();
	}
	
	public long getValue6() {
		return currentData.getValue6();
	}
	
	public float getInfoRatio1() {
		return currentInfo.getRatio1();
	}
	
	public String getInfoRatio1Text() {
		return format.format(getInfoRatio1());
	}
	
	public float getInfoRatio2() {
		return currentInfo.getRatio2();
	}
	
	public String getInfoRatio2Text() {
		return format.format(getInfoRatio2());
	}
	
	public float getInfoRatio3() {
		return currentInfo.getRatio3();
	}
	
	public String getInfoRatio3Text() {
		return format.format(getInfoRatio3());
	}
	
	public float getInfoRatio4() {
		return currentInfo.getRatio4();
	}
	
	public String getInfoRatio4Text() {
		return format.format(getInfoRatio4());
	}
	
	public float getInfoRatio5() {
		return currentInfo.getRatio5();
	}
	
	public String getInfoRatio5Text() {
		return format.format(getInfoRatio5());
	}
	
	public float getInfoRatio6() {
		return currentInfo.getRatio6();
	}
	
	public String getInfoRatio6Text() {
		return format.format(getInfoRatio6());
	}
	
	public float getInfoRatio7() {
		return currentInfo.getRatio7();
	}
	
	public String getInfoRatio7Text() {
		return format.format(getInfoRatio7());
	}
	
	public float getInfoRatio8() {
		return currentInfo.getRatio8();
	}
	
	public String getInfoRatio8Text() {
		return format.format(getInfoRatio8());
	}
	
	public long getInfoValue1() {
		return currentInfo.getValue1();
	}
	
	public long getInfoValue2() {
		return currentInfo.getValue2();
	}
	
	public long getInfoValue3() {
		return currentInfo.getValue3();
	}
	
	public long getInfoValue4() {
		return currentInfo.getValue4();
	}
	
	public long getInfoValue5() {
		return currentInfo.getValue5();
	}
	
	public long getInfoValue6() {
		return currentInfo.getValue6();
	}
	
	public long getInfoValue7() {
		return currentInfo.getValue7();
	}
	
	public long getInfoValue8() {
		return currentInfo.getValue8();
	}

}
