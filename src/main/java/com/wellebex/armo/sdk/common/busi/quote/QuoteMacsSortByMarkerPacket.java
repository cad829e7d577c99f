/*
 * Builds and reads the 5021 marker sort query. An outgoing packet holds a ReqMacsSortByMarker that
 * the marker setters fill. An incoming packet decodes its bytes into an AnsMacsSort whose rows are
 * read one at a time. setIndex stores the chosen row in currentData, and getValue, getCodeInfo,
 * getField and setField act on that row until another is chosen. Each method quietly returns, or
 * gives 0 or null, when the part it needs is absent. So request setters do nothing on a decoded
 * packet, and a built packet reports no rows.
 */
package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.quote.fields.AnsMacsSort;
import com.wellebex.armo.sdk.common.busi.quote.fields.MacsSortData;
import com.wellebex.armo.sdk.common.busi.quote.fields.ReqMacsSortByMarker;
import com.wellebex.armo.sdk.common.config.DtkConfig;

import java.util.List;

/**
 * <p>Title: 指标条检验码查询（5021）</p>
 * <p>Description: 指标条检验码查询</p>
 * 
 */

public class QuoteMacsSortByMarkerPacket extends  QuotePacket {
	
	public static final int FUNCTION_ID = 5021;
	
	private ReqMacsSortByMarker request;
	
	private AnsMacsSort answer;
	
	//保存当前数据值
	private MacsSortData currentData;
	
	/**
	 * The outgoing constructors create the request and register it through addRequestData; the
	 * byte-array constructors never create it, so request stays null there.
	 */
	public QuoteMacsSortByMarkerPacket() {
		super(109, FUNCTION_ID, FUNCTION_ID);
		
		request = new ReqMacsSortByMarker();
		
		this.addRequestData(request);
	}
	
	public QuoteMacsSortByMarkerPacket(int nFunctionId) {
		super(109, nFunctionId, nFunctionId);
		
		request = new ReqMacsSortByMarker();
		
		this.addRequestData(request);
	}
	
	
	/**
	 * The function id is set before unpack runs, but unpack in this class always decodes with
	 * FUNCTION_ID.
	 */
	public QuoteMacsSortByMarkerPacket(byte[] abyData) {
		super(abyData);
		
		this.setFunctionId(FUNCTION_ID);
		
		this.unpack(abyData);
	}
	
	/**
	 * nFunctionId only becomes the packet's function id; decoding still uses the constant
	 * FUNCTION_ID.
	 */
	public QuoteMacsSortByMarkerPacket(byte[] abyData, int nFunctionId) {
		super(abyData);
		
		this.setFunctionId(nFunctionId);
		
		this.unpack(abyData);
	}
	
	/**
	 * 设置请求的检验码
	 * @param shortList short list
	 */
	public void setMarkers(List<Short> shortList) {
		if( request == null )
			return;
		
		request.setMarkers(shortList);
	}
	
	/**
	 * 设置检验码类型
	 * @param nType 检验码类型
	 */
	public void setMarkerType(short nType) {
		if( request == null )
			return;
		
		request.setMarkerType(nType);
	}
	
	/**
	 * 设置检验码
	 * @param nValue 检验码
	 */
	public void setMarkerValue(short nValue) {
		if( request == null )
			return;
		
		request.setMarkerValue(nValue);
	}
	
	/**
	 * 设置检验码 标志位
	 * @param flag 标记位
	 */
	public void setMarkerFlag(byte flag) {
		if( request == null )
			return;
		
		request.setMarkerFlag(flag);
	}
	
	/**
	 * 设置偏移
	 * @param nIndex
	 */
	public void setMarkerIndex(int nIndex) {
		if( request == null )
			return;
		
		request.setMarkerIndex(nIndex);
	}
	
	/**
	 * 设置检验码(字节数组)
	 * @param abyData 字节码数据
	 */
	public void setMarkerBytes(byte[] abyData) {
		// A null array is dropped here and never passed to the request.
		if( request == null || abyData == null )
			return;
			
		request.setMarkerBytes(abyData);
	}
	
	/**
	 * 设置检验码(byte类型)
	 * @param value
	 */
	public void setMarkerByte(byte value) {
		if( request == null )
			return;
		
		request.setMarkerByte(value);
	}
	
	/**
	 * 设置long型检验码
	 * @param value long 型检验码
	 */
	public void setMarkerLong(long value) {
		if( request == null )
			return;
		
		request.setMarkerLong(value);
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
		// Out-of-range rows leave the previous selection in place; with 3 rows, setIndex(3) or
		// setIndex(-1) changes nothing.
		if( answer == null ||
		    nRow < 0 ||
		    nRow >= answer.getRowCount() )
			return;
		
		currentData = answer.getRow(nRow);
	}
	
	/**
	 * 获取排行数据
	 * @return long
	 */
	public long getValue() {
		// Before any row is selected this returns 0, which cannot be told apart from a real 0
		// value.
		if( currentData == null )
			return 0;
		
		return currentData.getValue();
	}
	
	/**
	 * 获取检验码
	 * @return code info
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
	 * 获取其他字段值
	 * @param field 字段标识
	 * @return  字段标识对应的值
	 */
	public Object getField(byte field) {
		if( answer == null ||
		    currentData == null )
			return null;
		
		// The field byte is mapped to a column position in the reply; a negative index means the
		// reply lacks that field, so null is returned.
		int nIndex = answer.getFieldIndex(field);
		
		if( nIndex < 0 )
			return null;
		
		return currentData.getField(nIndex);
	}
	
	/**
	 * 设置字段值，仅用于复制数据行时使用
	 * @param nField 字段标识
	 * @param object 字段值
	 */
	public void setField(byte nField, Object object) {
		// Writes only into the selected row and only for fields the reply contains; otherwise the
		// call is ignored.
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
	 * @return 返回答复解释器的原始字节流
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
		
		//解包期间临时切换配置类型
		short nConfigduration = DtkConfig.getInstance().getType();
		try {
			DtkConfig.getInstance().setType((short) 64);
			
			// answerData in the base class and answer here point to the same decoded object;
			// initAnswerData runs only after both are set.
			answerData = new AnsMacsSort(buffer, FUNCTION_ID);
			answer = (AnsMacsSort) answerData;
			
			this.initAnswerData();
			
			//还原设置在 finally 中执行
			
			return true;
		} catch(Exception e) {
			// On failure answer keeps its earlier value, null for a new packet, and false is
			// returned; the constructors ignore this result.
			setErrorInfo("DDX查询数据报文解包失败！");
			e.printStackTrace();
		} finally {
			//还原设置
			DtkConfig.getInstance().setType(nConfigduration);
		}
		
		return false;
	}
}
