/*
 * Decodes a Hong Kong breaker CAS push into a list of HkBreadkerCas records and lets callers find
 * the record for a code. Constructors call unpack immediately; the list then serves selectCodeInfo
 * (full CodeInfo equality), containsCode and findBreakerCas (code string only), getDataSize and
 * getDataObject. A null buffer leaves the list null, which every lookup treats as no data.
 */
package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.hk.HkBreadkerCas;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

import java.util.ArrayList;

public class HkBreakerCasAutoPushPacket extends QuoteRtdAutoPacket{

	ArrayList<HkBreadkerCas> breakerCasList;
	HkBreadkerCas matchedBreakerCas;
	public final static int FUNCTION_ID = 204;
	
	public HkBreakerCasAutoPushPacket(byte [] DrAnsBuf) {
		super(DrAnsBuf);
		this.setFunctionId(FUNCTION_ID);
		unpack(DrAnsBuf);
	}
	/**
	 * Same as the single-argument constructor, but with a caller-chosen function id in place of
	 * FUNCTION_ID.
	 */
	public HkBreakerCasAutoPushPacket(byte [] DrAnsBuf, int functionId) {
		super(DrAnsBuf);
		this.setFunctionId(functionId);
		unpack(DrAnsBuf);
	}
	
	@Override
	public boolean unpack(byte[] DrAnsBuf){

		if(DrAnsBuf == null) return false;
		
		// A fresh AnswerData is made on each unpack; its data head code info ends up as the code
		// of the last record parsed.
		answerData = new AnswerData(0);
		
		// The record count is a short at byte offset 4; a count of zero or below is treated as 0,
		// giving an empty list.
		short dataCount = ByteArrayUtil.byteArrayToShort(DrAnsBuf,4);
		if( dataCount <= 0 ){
			dataCount = 0;
		}
		
		breakerCasList = new ArrayList<HkBreadkerCas>(dataCount);
		
		// Records begin right after the 6-byte header. Each record advances the offset by its own
		// length, so with lengths L1 and L2 the second record starts at 6+L1 and the third at
		// 6+L1+L2.
		int curOff = 6;
		
		try
		{
			for ( int i = 0 ; i < dataCount ; i++ )
			{
				HkBreadkerCas breakerCas = new HkBreadkerCas(DrAnsBuf,curOff);
				answerData.getDataHead().setCodeInfo(breakerCas.getCodeInfo());
				
				curOff += breakerCas.getLength();
				
				breakerCasList.add(breakerCas);
			}
		}
		catch (Exception e) 
		{
			// On a parse failure the records already decoded stay in the list, yet false is
			// returned and the error text is set.
			setErrorInfo("主推数据解析失败！");
			return false;
		}	
		return true;
	}
	
	@Override
	public boolean selectCodeInfo(CodeInfo cinfo){
		
		// cinfo is stored even when it is null or matches nothing, so codeInfo always reflects the
		// last query.
		codeInfo = cinfo;
			
		if (codeInfo == null || breakerCasList == null){
			return false;
		}
		for(HkBreadkerCas breakercas : breakerCasList){
			if (breakercas.getCodeInfo().equals(cinfo)) {
				matchedBreakerCas = breakercas;
				return true;
			}
		}
		return false;
	}

	/**
	 * 判断是否是此对象的数据（股票代码相同）
	 * @param cinfo CodeInfo
	 * @return true:找到此数据；false:未找到此数据
	 */
	@Override
	public boolean containsCode(CodeInfo cinfo) {

		if (cinfo == null || breakerCasList == null) {
			return false;
		}

		for (HkBreadkerCas breakercas : breakerCasList) {
			// Only the code strings are compared here, which is looser than the full equals used
			// by selectCodeInfo.
			if (breakercas.getCodeInfo().getCode().equals(cinfo.getCode()) ) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * 在主推包中寻找指定代码的HkBreadkerCas对象
	 * @param cinfo CodeInfo
	 * @return HkBreadkerCas对象或null（未找到）
	 */
	public HkBreadkerCas findBreakerCas(CodeInfo cinfo) {

		if (cinfo == null || breakerCasList == null) {
			return null;
		}

		for (HkBreadkerCas breakercas : breakerCasList) {
			// Returns the first record whose code matches, or null if there is none.
			if (breakercas.getCodeInfo().getCode().equals(cinfo.getCode()) ) {
				return breakercas;
			}
		}
		return null;
	}

	@Override
	public int getDataSize()
	{
		if ( breakerCasList == null )
			return 0;
		return breakerCasList.size();
	}

	@Override
	public Object getDataObject()
	{
		// Returns the list itself, which is null before a successful unpack begins.
		return breakerCasList;
	}
}
