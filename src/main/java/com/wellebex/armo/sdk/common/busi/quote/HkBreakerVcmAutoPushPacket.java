/*
 * Decodes a Hong Kong breaker VCM push into a list of HkBreadkerVcm records and lets callers look
 * up a record by code. Constructors call unpack at once; selectCodeInfo matches on full CodeInfo
 * equality, while containsCode and findBreakerVcm compare only the code string. If the buffer is
 * null, unpack returns false and the list stays null; every lookup treats that as no data.
 */
package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.hk.HkBreadkerVcm;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

import java.util.ArrayList;

/**
 * HK熔断VCM的主推解析-203
 * 
 */
public class HkBreakerVcmAutoPushPacket extends QuoteRtdAutoPacket{

	ArrayList<HkBreadkerVcm> breakerVcmList;
	HkBreadkerVcm matchedBreakerVcm;
	public final static int FUNCTION_ID = 203;
	
	public HkBreakerVcmAutoPushPacket(byte [] DrAnsBuf) {
		super(DrAnsBuf);
		this.setFunctionId(FUNCTION_ID);
		unpack(DrAnsBuf);
	}
	/**
	 * Lets the caller choose the function id instead of FUNCTION_ID; parsing is the same.
	 */
	public HkBreakerVcmAutoPushPacket(byte [] DrAnsBuf, int functionId) {
		super(DrAnsBuf);
		this.setFunctionId(functionId);
		unpack(DrAnsBuf);
	}
	
	@Override
	public boolean unpack(byte[] DrAnsBuf){

		if(DrAnsBuf == null) return false;
		
		// Each record's code info is written into this fresh AnswerData's head, so after the loop
		// the head holds the last record's code.
		answerData = new AnswerData(0);
		
		// The count is a short at byte offset 4; a count of zero or below becomes 0, giving an
		// empty list and no parsing.
		short dataCount = ByteArrayUtil.byteArrayToShort(DrAnsBuf,4);
		if( dataCount <= 0 ){
			dataCount = 0;
		}
		
		breakerVcmList = new ArrayList<HkBreadkerVcm>(dataCount);
		
		// Records follow the 6-byte header back to back. Each record's getLength moves the offset,
		// so with lengths 20 and 30 the records start at 6, 26 and 56.
		int curOff = 6;
		
		try
		{
			for ( int i = 0 ; i < dataCount ; i++ )
			{
				HkBreadkerVcm breakerVcm = new HkBreadkerVcm(DrAnsBuf,curOff);
				answerData.getDataHead().setCodeInfo(breakerVcm.getCodeInfo());
				
				curOff += breakerVcm.getLength();
				
				breakerVcmList.add(breakerVcm);
			}
		}
		catch (Exception e) 
		{
			// Records decoded before the failure stay in the list even though false is returned.
			setErrorInfo("主推数据解析失败！");
			return false;
		}	
		return true;
	}
	
	@Override
	public boolean selectCodeInfo(CodeInfo cinfo){
		
		// Stored before the null checks, so codeInfo is replaced even when the lookup fails.
		this.codeInfo = cinfo;
			
		if (cinfo == null || breakerVcmList == null){
			return false;
		}
		for(HkBreadkerVcm breakervcm : breakerVcmList){
			if (breakervcm.getCodeInfo().equals(cinfo)) {
				matchedBreakerVcm = breakervcm;
				return true;
			}
		}
		return false;
	}
	
	/**
	 * 判断是否是此对象的数据（股票代码相同）
	 * 
	 * @param cinfo
	 *            CodeInfo
	 * @return true:找到此数据；false:未找到此数据
	 */
	@Override
	public boolean containsCode(CodeInfo cinfo) {

		if (cinfo == null || breakerVcmList == null) {
			return false;
		}

		for (HkBreadkerVcm breakervcm : breakerVcmList) {
			// Only the code strings are compared, which is looser than the full equals in
			// selectCodeInfo.
			if (breakervcm.getCodeInfo().getCode().equals(cinfo.getCode()) ) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * 在主推包中寻找指定代码的HkBreadkerVcm对象
	 * 
	 * @param cinfo
	 *            CodeInfo
	 * @return HkBreadkerVcm对象或null（未找到）
	 */
	public HkBreadkerVcm findBreakerVcm(CodeInfo cinfo) {

		if (cinfo == null || breakerVcmList == null) {
			return null;
		}

		for (HkBreadkerVcm breakervcm : breakerVcmList) {
			// Returns the first record with a matching code, or null if none matches.
			if (breakervcm.getCodeInfo().getCode().equals(cinfo.getCode()) ) {
				return breakervcm;
			}
		}
		return null;
	}
	
	@Override
	public int getDataSize()
	{
		if ( breakerVcmList == null )
			return 0;
		return breakerVcmList.size();
	}

	@Override
	public Object getDataObject()
	{
		// Returns the live list, which is null before a successful unpack starts.
		return breakerVcmList;
	}
}
