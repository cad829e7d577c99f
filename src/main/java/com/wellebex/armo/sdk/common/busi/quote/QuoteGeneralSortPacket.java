/*
 * Builds a general sort request and reads the ranked rows back. The no-arg constructor owns a
 * ReqGeneralSort that the order, index and page setters fill. Those setters dereference it, so
 * they need a packet built that way. unpack stores the row list, and selectData picks the current
 * row and sets formatter and priceUnit from that row's code. The name, code, price and turnover
 * getters then read that row, so selectData must run first.
 */
package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.generalsort.AnsGeneralSort;
import com.wellebex.armo.quote.generalsort.GeneralSortData;
import com.wellebex.armo.quote.generalsort.ReqGeneralSort;

import java.text.DecimalFormat;
import java.util.List;

public class QuoteGeneralSortPacket extends QuotePacket {

	public static final int functionId = 5003;

	private List<GeneralSortData> sortList;

	public static final short sortField10057 = 10057;
	public static final short sortField10060 = 10060;
	public static final short sortField10067 = 10067;
	public static final short sortField10068 = 10068;
	public static final short sortField10070 = 10070;
	public static final short sortField10071 = 10071;

	private GeneralSortData currentData;
	private com.wellebex.armo.quote.CodeInfo currentCode;
	private DecimalFormat formatter = QuoteSimpleInitPacket.defaultFormat;
	private ReqGeneralSort request;

	public QuoteGeneralSortPacket() {
		super(109, functionId, functionId);
		request = new ReqGeneralSort();
		setRequest(request);
	}

	public QuoteGeneralSortPacket(byte[] data) {
		super(data);
		unpack(data);
	}

	@Override
	public boolean unpack(byte[] data) {
		try {
			// onUnpacked runs only after sortList is set. On a parse exception the error text is
			// recorded and false is returned.
			this.ansData = new AnsGeneralSort(data);
			sortList = ((AnsGeneralSort) this.ansData).getSortList();
			this.onUnpacked();
			return true;
		} catch (Exception e) {
			setErrorInfo("综合排名报文解包失败！");
			e.printStackTrace();
		}

		return false;
	}

	/**
	 * 功能：设置排名顺序
	 * 
	 * @param sortOrder
	 */
	public void setSortOrder(int sortOrder) {
		// request is null on a packet built from bytes, so this and the three setters below throw
		// there.
		request.setSortOrder(sortOrder);
	}

	/**
	 * 功能：设置起始条
	 * 
	 * @param startIndex
	 */
	public void setStartIndex(short startIndex) {
		request.setStartIndex(startIndex);
	}

	/**
	 * 功能：设置结束条
	 * 
	 * @param endIndex
	 */
	public void setEndIndex(short endIndex) {
		request.setEndIndex(endIndex);
	}

	/**
	 * 功能：设置每页的条数
	 * 
	 * @param pageSize
	 */
	public void setPageSize(short pageSize) {
		request.setPageSize(pageSize);
	}

	/**
	 * 功能：获得数据个数
	 * 
	 * @return 数据个数
	 */
	@Override
	public int getDataSize() {
		return this.sortList.size();
	}

	@Override
	public void selectData(int index) {
		// Selecting a row also re-derives display settings. The format comes from the row's code,
		// and priceUnit takes the priceScale of that code type's info when QuoteSimpleInitPacket
		// has an instance and knows the type. Otherwise the earlier priceUnit stays. An index
		// outside the list throws.
		this.currentData = this.sortList.get(index);
		currentCode = this.currentData.getCodeInfo();
		if (currentCode != null) {
			formatter = QuoteSimpleInitPacket.getFormat(currentCode);
		}
		if (currentCode != null && QuoteSimpleInitPacket.getInstance() != null) {
			if (QuoteSimpleInitPacket.getInstance().getTypeInfo(currentCode.getCodeType()) != null) {
				this.priceUnit = QuoteSimpleInitPacket.getInstance()
						.getTypeInfo(currentCode.getCodeType()).priceScale;
			}
		}
	}

	@Override
	public Object getDataList() {

		return sortList;
	}

	/**
	 * 功能：获取名称
	 * 
	 * @return 名称
	 */
	public String getName() {

		return this.currentData.getName();
	}

	public CodeInfo getCode() {

		return this.currentData.getCodeInfo();
	}

	/**
	 * 功能：获得最新价(数值格式)
	 * 
	 * @return 最新价(数值格式)
	 */
	
	public float getLatestPrice() {
		if (QuoteSimpleInitPacket.getInstance() != null) {
			// Before dividing, priceUnit is refreshed again from the current row's code type. The
			// result therefore uses that type's priceScale even if priceUnit changed after
			// selectData. getRisePrice repeats the same steps.
			CodeInfo codeInfo = this.getCode();
			if (codeInfo != null) {
				if (QuoteSimpleInitPacket.getInstance().getTypeInfo(codeInfo.getCodeType()) != null) {
					this.priceUnit = QuoteSimpleInitPacket.getInstance()
							.getTypeInfo(codeInfo.getCodeType()).priceScale;
				}
			}
		}

		return (float) (this.currentData.getLatestPrice() / priceUnit);
	}

	/**
	 * 功能：获得最新价
	 * 
	 * @return 最新价
	 */
	
	public String getLatestPriceText() {
		// Uses the formatter chosen in selectData, or the default format if no row with a code has
		// been selected.
		return formatter.format(getLatestPrice());
	}

	/**
	 * 功能：获得涨跌
	 * 
	 * @return 涨跌
	 */
	public float getRisePrice() {
		if (QuoteSimpleInitPacket.getInstance() != null) {
			CodeInfo codeInfo = this.getCode();
			if (codeInfo != null) {
				if (QuoteSimpleInitPacket.getInstance().getTypeInfo(codeInfo.getCodeType()) != null) {
					this.priceUnit = QuoteSimpleInitPacket.getInstance()
							.getTypeInfo(codeInfo.getCodeType()).priceScale;
				}
			}
		}
		return (float) (this.currentData.getRisePrice() / priceUnit);
	}

	/**
	 * 功能：获得涨跌
	 * 
	 * @return 涨跌
	 */
	
	public String getRisePriceText() {
		return formatter.format(getRisePrice());
	}

	/**
	 * 获得成交量
	 * 
	 * @return 成交量
	 */
	public long getTurnover() {

		return this.currentData.getTurnover();
	}

	/**
	 * 获得成交量文本格式
	 * 
	 * @return 成交量
	 */
	
	public String getTurnoverText() {

		// Returns a plain decimal string of the stored value, without the formatter.
		return getTurnover() + "";
	}
}
