/*
 * Decodes a pushed market-monitor event packet (function id 101) and exposes its fields. The
 * constructor hands the buffer to unpack, which builds a MarketEventBean from offset 0 and caches
 * its event and xml bean. Every getter reads those cached objects and falls back to null, 0 or an
 * empty string when one is missing. Prices and volumes arrive as an integer value plus a power of
 * ten. The string getters round them to the xml bean's scale using roundingMode and may append the
 * xml bean's unit.
 */
package com.wellebex.armo.quote.marketmonitor;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRtdAutoPacket;

import java.math.BigDecimal;

public class QuoteMarketMonitorAutoPacket extends QuoteRtdAutoPacket
{
	
	private MarketEventBean eventBean;
	
	private MarketEvent event;
	
	private MarketMonitorXmlBean xmlBean;
	
	/**
	 * Defaults to half-up, and each string getter reads it afresh, so setRoundingMode takes effect
	 * on the next call.
	 */
	private int roundingMode = BigDecimal.ROUND_HALF_UP;
	
	/**
	 * 构造函数
	 * @param pkgBuf
	 */
	public QuoteMarketMonitorAutoPacket(byte[] pkgBuf )
	{
		super( pkgBuf ) ;
		this.setFunctionId(101) ;
		// Parsing runs here so the getters work right after construction, and a failed parse
		// leaves them on their fallback values.
		this.unpack(pkgBuf) ;
	}	

	/**
	 * 解包。
	 */
	@Override
	public boolean unpack(byte[] pkgBuf)
	{
		try
		{
			// Fields are assigned in order, so an exception part-way leaves the later ones unset;
			// the error is printed rather than propagated and false is returned.
			eventBean = new MarketEventBean( pkgBuf, 0 );
			event = eventBean.getEvent();
			xmlBean = eventBean.getXmlBean();
			return true;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			System.out.println("短线精灵主推解析失败。。。");
			return false;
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
	@Override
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
		// Scales the integer value by ten to the given power; for example, value 12345 with power
		// -2 gives 123.45.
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
		// A missing xml bean or a zero price skips rounding and returns the raw double text, so
		// zero prints as "0.0" whatever the scale.
		if( xmlBean == null || price == 0)
			return String.valueOf(price);
		int scale = xmlBean.getPriceScale();
		// BigDecimal.valueOf(double) uses the shortest decimal form of the value, so a .5 boundary
		// stays exact when setScale rounds.
		BigDecimal bigprice = BigDecimal.valueOf(price);
		// With scale 2 and half-up, 123.455 becomes "123.46"; a mode that setScale rejects makes
		// it throw.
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
			return getPriceString();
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
			
			// The 手 suffix is added only when the trimmed unit is empty and the trimmed type and
			// text match one of the two literal pairs exactly.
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
		this.roundingMode = roundingMode;
	}

}
