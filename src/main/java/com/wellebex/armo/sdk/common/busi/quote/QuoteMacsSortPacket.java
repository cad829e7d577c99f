/*
 * Builds and reads the 5009 sort query, using the same row-selection scheme as the marker query.
 * The request is filled through market, sort and code setters. A reply is decoded into AnsMacsSort
 * with the packet's current function id and maxCount. That makes the order of constructor steps
 * matter. The default constructor switches to function 9105 when the global config type reads 64
 * at construction time. The methods at the end are short aliases that forward to the main setters
 * and getters.
 */
package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.quote.fields.AnsMacsSort;
import com.wellebex.armo.sdk.common.busi.quote.fields.MacsSortData;
import com.wellebex.armo.sdk.common.busi.quote.fields.ReqMacsSort;
import com.wellebex.armo.sdk.common.config.DtkConfig;

import java.util.ArrayList;

/**
 * <p>Title: 排行查询（5009）</p>
 * <p>Description: 排行查询</p>
 * 
 */
public class QuoteMacsSortPacket extends QuotePacket {

	public final static int DEFAULT_FUNCTION_ID = 5009;
	
	private ReqMacsSort request;
	private AnsMacsSort answer;
	private MacsSortData currentData;
	
	public QuoteMacsSortPacket() {
		super(109, DEFAULT_FUNCTION_ID, DEFAULT_FUNCTION_ID);
		
		//配置类型为 64 时使用功能号 9105
		if( DtkConfig.getInstance().getType() == 64 ) {
			this.setFunctionId(9105);
            this.setSubFunctionId(9105);
		}
		
		request = new ReqMacsSort();
		
		this.addRequestData(request);
	}
	
	public QuoteMacsSortPacket(int nFunctionId) {
		super(109, nFunctionId, nFunctionId);
		
		request = new ReqMacsSort();
		
		this.addRequestData(request);
	}
	
	public QuoteMacsSortPacket(byte[] abyData) {
		super(abyData);
		
		// setFunctionId must come before unpack, because unpack passes getFunctionId() to
		// AnsMacsSort.
		this.setFunctionId(DEFAULT_FUNCTION_ID);
		
		this.unpack(abyData);
	}
	
	public QuoteMacsSortPacket(byte[] abyData, int nFunctionId) {
		super(abyData);
		
		this.setFunctionId(nFunctionId);
		
		this.unpack(abyData);
	}
	
	/**
	 * maxCount is stored before unpack, which hands it to AnsMacsSort; the other decoding
	 * constructors leave maxCount at the base class value.
	 */
	public QuoteMacsSortPacket(byte[] abyData, int nFunctionId, int nMaxCount) { 
		super(abyData);
		this.maxCount = nMaxCount;
		this.setFunctionId(nFunctionId);
		
		this.unpack(abyData);
	}

	/**
	 * 设置市场类型
	 * @param marketType 市场类型
	 */
	public void setMarketType(int marketType) {
		if( request == null )
			return;
		
		request.setMarketType(marketType);
	}
	
	/**
	 * 设置排序类型
	 * @param nSortType
	 */
	public void setSortType(short nSortType) {
		if( request == null )
			return;
		
		request.setSortType(nSortType);
	}
	
	/**
	 * 设置排序值
	 * @param nSortValue
	 */
	public void setSortValue(short nSortValue) {
		if( request == null )
			return;
		
		request.setSortValue(nSortValue);
	}
	
	/**
	 * 设置排序标志
	 * @param flag
	 */
	public void setSortFlag(byte flag) {
		if( request == null )
			return;
		
		request.setSortFlag(flag);
	}
	
	/**
	 * 设置偏移量 
	 * 
	 */
	public void setSortIndex(int nIndex) {
		if( request == null )
			return;
		
		request.setSortIndex(nIndex);
	}
	
	/**
	 * 设置排行的股票列表
	 * @param codeList 检验码列表(检验码类型：CodeInfo)
	 */
	public void setCodeList(ArrayList<CodeInfo> codeList) {
		// A null list is ignored, leaving the request's codes as they were.
		if( request == null ||
		    codeList == null )
			return;
		
		request.setCodeList(codeList);
	}
	
	/**
	 * 将指定的股票添加到股票列表
	 * @param code
	 *  
	 */
	public void addCode(CodeInfo code) {
		if( request == null ||
		    code == null )
			return;
		
		// The code goes into the request list and is also registered through the base addCodeInfo.
		request.addCode(code);
		
		//向指定的数据结果中添加检验码
		addCodeInfo(code);
	}
	
	/**
	 * 设置原始数据
	 * @param abyData byte[] data
	 */
	public void setRawBytes(byte[] abyData) {
		if( request == null ||
		    abyData == null )
			return;
		
		request.setRawBytes(abyData);
	}
	
	/**
	 * 返回结果集中数据行数目 
	 * 
	 */
	@Override
	public int getDataSize() {
		if( answer == null )
			return 0;
		
		return answer.getRowCount();
	}
	
	/**
	 * 选择当前数据行 
	 * 
	 */
	@Override
	public void setIndex(int nRow) {
		// A row outside 0 to getRowCount()-1 is ignored and the previous row stays selected.
		if( answer == null ||
		    nRow < 0 ||
		    nRow >= answer.getRowCount() )
			return;
		
		currentData = answer.getRow(nRow);
	}
	
	/**
	 * 获取排行数据
	 * @return long value
	 */
	public long getValue() {
		if( currentData == null )
			return 0;
		
		return currentData.getValue();
	}
	
	/**
	 * 获取检验码信息
	 * @return codeinfo
	 */
	public CodeInfo getCodeInfo() {
		if( currentData == null )
			return null;
		
		return currentData.getCodeInfo();
	}
	
	/**
	 * 获取当前选择行中的其他字段信息(String 类型) 
	 * 
	 */
	public String getFieldString(byte field) {
		Object object = getField(field);
		
		if( object == null )
			return null;
		
		return object.toString();
	}
	
	/**
	 * 获取当前选择行中的其他字段 
	 * 
	 */
	public Object getField(byte field) {
		if( answer == null ||
		    currentData == null )
			return null;
		
		// A negative index means the reply does not carry that field, so null is returned.
		int nIndex = answer.getFieldIndex(field);
		if( nIndex < 0 )
			return null;
		
		return currentData.getField(nIndex);
	}
	
	/**
	 * 设置当前选择行中的其他字段，该函数用于复制数据行 
	 * 
	 */
	public void setField(byte nField, Object object) {
		if( answer == null ||
		    currentData == null )
			return;
		
		int nIndex = answer.getFieldIndex(nField);
		if( nIndex < 0 )
			return;
		
		currentData.setField(nIndex, object);
	}
	
	/**
	 * 获取接收到的原始字节流 
	 * 
	 */
	public byte[] getRawData() {
		if( answer == null )
			return null;
		
		return answer.getRawData();
	}
	
	@Override
	public boolean unpack(byte[] buffer) {
		if( buffer == null )
			return false;
		
		// Unlike the 5021 query, no config type switch happens here; decoding uses whatever type
		// is set globally.
		try {
			answerData = new AnsMacsSort(buffer, this.getFunctionId(), maxCount);
			answer = (AnsMacsSort) answerData;
			
			this.initAnswerData();
			
			return true;
		} catch(Exception e) {
			setErrorInfo("DDX查询数据报文解包失败！");
			e.printStackTrace();
		}
		
		return false;
	}

	/**
	 * Same result as getFieldString.
	 */
	public String getFieldValue(byte field) {
		return getFieldString(field);
	}

	/**
	 * Forwards to setSortType, and setSortOrder forwards to setSortFlag.
	 */
	public void setSortField(short sortField) {
		setSortType(sortField);
	}

	public void setSortOrder(byte sortOrder) {
		setSortFlag(sortOrder);
	}

	public void setSequenceId(int sequenceId) {
		// Only outgoing packets have a request, so on a decoded packet this does nothing.
		if (request != null)
			request.setSequenceId(sequenceId);
	}

	public void setFieldIds(byte[] fieldIds) {
		if (request != null && fieldIds != null)
			request.setFieldIds(fieldIds);
	}

	/**
	 * Replaces the code list through setCodeList.
	 */
	public void setCodeInfos(ArrayList<CodeInfo> codeList) {
		setCodeList(codeList);
	}

	/**
	 * Despite the singular name, this appends one code through addCode rather than replacing the
	 * list.
	 */
	public void setCodeInfo(CodeInfo code) {
		addCode(code);
	}
}
