/*
 * Builds a request for a range of market-monitor events (function id 2313) and decodes the answer
 * as a list that is read one event at a time. The no-argument constructor attaches a
 * ReqDateMarketEvent, and the forwarding setters fill in its dates, serial number and market codes
 * before sending. The byte-array constructor instead unpacks the answer into an
 * AnsMarketEventBean. Callers then step through getDataSize entries with setIndex, which loads
 * that entry's event and xml bean. The getters read the loaded entry with the same
 * value-times-power-of-ten decoding and scale rounding as the pushed packet.
 */
package com.wellebex.armo.quote.marketmonitor;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.quote.QuotePacket;

import java.math.BigDecimal;
import java.util.List;

public class QuoteMarketMonitorPacket extends QuotePacket {

	public static final int FUNCTION_ID = 2313;
	
	private AnsMarketEventBean ansBean;
	
	private MarketEventBean eventBean;
	
	private MarketEvent event;
	
	private MarketMonitorXmlBean xmlBean;
	
	private ReqDateMarketEvent reqBean;
	
	private int roundingMode = BigDecimal.ROUND_HALF_UP;
	
	public QuoteMarketMonitorPacket(){
		// Registers reqBean as request data, and the setters below act only on reqBean, which
		// exists only on packets built with this constructor.
		super(109, FUNCTION_ID, FUNCTION_ID);
		this.reqBean = new ReqDateMarketEvent();
		this.addRequestData(reqBean);
	}
	
	/**
	 * 构造函数
	 * @param pkgBuf
	 */
	public QuoteMarketMonitorPacket(byte[] pkgBuf) {
		super(pkgBuf);
		setFunctionId(FUNCTION_ID);
		// reqBean stays null here, so on an answer packet every request setter returns without
		// effect.
		unpack(pkgBuf);
	}

	@Override
	public boolean unpack(byte[] pkgBuf) {
		try {
			ansBean = new AnsMarketEventBean(pkgBuf);
			// Publishes the parsed answer through the inherited responseData field and also keeps
			// it typed in ansBean for getDataSize and setIndex.
			responseData = ansBean;
			return true;
		} catch (Exception e) {
			setErrorInfo("QuoteMarketMonitorPacket解包失败！");
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * 设置开始时间
	 * @param beginDate 开始时间
	 */
	public void setBeginDate(int beginDate)
	{
		if( reqBean == null )
			return;
		reqBean.setBeginDate(beginDate);
	}
	
	/**
	 * 设置结束时间
	 * @param endDate 结束时间
	 */
	public void setEndDate(int endDate)
	{
		if( reqBean == null )
			return;
		reqBean.setEndDate(endDate);
	}
	
	/**
	 * 设置序列号
	 * @param serialNo 序列号
	 */
	
	public void setSerialNo(int serialNo)
	{
		if( reqBean == null )
			return;
		reqBean.setSerialNo(serialNo);
	}

	/**
     * 设置事件市场代码
     * @param cMarketCode 市场代码
     */
    public void setMarketCode(short cMarketCode)
    {
        if( reqBean == null )
            return;
        reqBean.setMarketCode(cMarketCode);
    }
    
    /**
     * 设置事件市场代码
     * @param cMarketCodes 市场代码列表
     */
    public void setMarketCodes(List<Short> cMarketCodes)
    {
        // A null list is ignored rather than forwarded, leaving any codes set earlier in place.
        if( reqBean == null || cMarketCodes == null)
            return;
        reqBean.setMarketCodes(cMarketCodes);
    }

	@Override
	public int getDataSize() {
		// Zero before a successful unpack, so a loop bounded by this size does nothing on a failed
		// answer.
		if( ansBean == null )
			return 0;
		return ansBean.getDataSize();
	}
	
	/**
	 * 根据索引定位，初始化当前事件的数据
	 * @param index 索引
	 */
	@Override
	public void setIndex(int index) 
	{
		// The base class updates currentIndex, which then selects the entry; the cast requires
		// each list element to be a MarketEventBean.
		super.setIndex(index);
		eventBean = (MarketEventBean)ansBean.getEventList().get(currentIndex);
		// If the entry is null, eventBean becomes null but event and xmlBean keep the previous
		// entry's values. getEventName then returns null while the other getters still report the
		// earlier event.
		if(eventBean != null)
		{
			event = eventBean.getEvent();
			xmlBean = eventBean.getXmlBean();
		}
	}
	/**
	 * 获取事件名称
	 * @return 事件名称
	 */
	public String getEventName()
	{
		if( eventBean == null )
			return null;
		return eventBean.getEventName();
	}
	
	/**
	 * 获取事件类型
	 * @return 事件类型
	 */
	public int getEventType()
	{
		if( event == null )
			return 0;
		return event.getEventType();
	}
	
	/**
	 * 获取目标代码
	 * @return 目标代码
	 */
	public CodeInfo getCodeInfo()
	{
		if( event == null )
			return null;
		return event.getCodeInfo();
	}
	
	/**
	 * 获取市场标志
	 * @return 市场标志
	 */
	public byte getMarketFlag()
	{
		if( event == null )
			return 0;
		return event.getMarketFlag();
	}
	
	/**
	 * 获取副类型标志
	 * @return 副类型标志
	 */
	public byte getSecondaryFlag()
	{
		if( event == null )
			return 0;
		return event.getSecondaryFlag();
	}
	
	/**
	 * 获取价格
	 * @return 价格
	 */
	public double getPrice()
	{
		if( event == null )
			return 0;
		// For example, value 250 with power 2 yields 25000.0.
		return (double)event.getPriceValue() * Math.pow(10, event.getPricePower());
	}
	
	/**
	 * 获取事件文本
	 * @return 事件文本。
	 */
	public String getEventText()
	{
		if( xmlBean == null )
			return "";
		return xmlBean.getEventText();
	}
	
	/**
	 * 获取格式化后的价格字符串
	 * @return 价格字符串
	 */
	public String getPriceString()
	{
		double price = getPrice();
		// Before any setIndex call xmlBean is null, so the unrounded double text comes back.
		if( this.xmlBean == null || price == 0)
			return String.valueOf(price);
		int scale = this.xmlBean.getPriceScale();
		// Rounding applies to the decimal string form of the double. The scale comes from the xml
		// bean of the current event.
		BigDecimal bigprice = BigDecimal.valueOf(price);
		bigprice =  bigprice.setScale(scale, roundingMode);
		return bigprice.toString();
	}
	
	/**
	 * 获取带单位的价格字符串
	 * @return 价格字符串
	 */
	public String getPriceWithUnit()
	{
		if( xmlBean == null )
			return this.getPriceString();
		return  this.getPriceString() + xmlBean.getUnit();
	}

	/**
	 * 获取数量
	 * @return 数量
	 */
	public double getVolume()
	{
		if( event == null )
			return 0;
		return (double)event.getVolumeValue() * Math.pow(10, event.getVolumePower());
	}
	
	/**
	 * 获取格式化后的数值字符串
	 * @return 数值字符串
	 */
	public String getVolumeString()
	{
		double volume = getVolume();
		if( xmlBean == null || volume == 0)
			return String.valueOf(volume);
		int scale =xmlBean.getVolumeScale();
		BigDecimal bigvol = BigDecimal.valueOf(volume);
		bigvol =  bigvol.setScale(scale, roundingMode);
		return bigvol.toString();
	}
	
	
	/**
	 * 获取带单位的数量字符串
	 * @return 数量字符串
	 */
	public String getVolumeWithUnit()
	{
		if( xmlBean == null )
			return this.getVolumeString();
		return this.getVolumeString() + xmlBean.getUnit();
	}
	
	/**
	 *  获取带单位的手数字符串
	 * @param addHandUnit 自动为大笔主买大笔主卖加上单位‘手’
	 * @return
	 */
	public String formatVolume(boolean addHandUnit)
	{
		String vol = getVolumeWithUnit();
		if(xmlBean == null)
			return vol;
		if(addHandUnit == true)
		{
			String eventtype = xmlBean.getEventType().trim();
			String descn = xmlBean.getEventText().trim();
			String unit = xmlBean.getUnit().trim();
			
			// Appends 手 only for an empty unit combined with type "6" and the buy text, or type
			// "7" and the sell text, compared after trimming.
			if(unit.equals("") && 
					((eventtype.equals("6") && descn.equals("大笔买入")) ||
					(eventtype.equals("7") && descn.equals("大笔卖出"))))
				vol = vol + "手";
		}
		return vol;
		
	}
	
	/**
	 * 获取xml内容
	 * @return 
	 */
	public String getXmlContent()
	{
		if( xmlBean == null )
			return "";
		return xmlBean.getXmlContent();
	}
	
	/**
	 * 设置保留小数点位数的舍入模式
	 * @param roundingMode BigDecimal对象中定义的常量。
	 */
	public void setRoundingMode(int roundingMode)
	{
		// Affects only later string formatting on this packet; the value must be a BigDecimal
		// ROUND_ constant that setScale accepts.
		this.roundingMode = roundingMode;
	}

}
