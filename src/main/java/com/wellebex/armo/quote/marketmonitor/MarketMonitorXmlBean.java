/*
 * Extracts attributes from the event's XML snippet with a regular expression instead of an XML
 * parser. Every getter re-scans the stored text, and a missing attribute yields an empty string or
 * 0.
 */
package com.wellebex.armo.quote.marketmonitor;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 短线精灵事件的显示说明，随事件下发的一段 xml，例如
 * {@code <event type="6" name="大笔买入" text="大笔买入" unit="" priceScale="2" volumeScale="0"/>}。
 */
public class MarketMonitorXmlBean {

	private final String xmlContent;

	public MarketMonitorXmlBean(String xmlContent) {
		// Null becomes an empty string, so the matcher always has text to scan and every lookup
		// then returns its empty or zero default.
		this.xmlContent = xmlContent == null ? "" : xmlContent;
	}

	private String attr(String name) {
		// The pattern is compiled on every call. \b stops a longer name such as xtype from
		// matching type, only the first occurrence counts, and for the example above, priceScale
		// yields "2".
		Matcher m = Pattern.compile("\\b" + name + "\\s*=\\s*\"([^\"]*)\"").matcher(xmlContent);
		return m.find() ? m.group(1) : "";
	}

	private int intAttr(String name) {
		try {
			// An empty or non-numeric value makes parseInt throw, and the catch turns that into 0;
			// for volumeScale="0" the result is also 0.
			return Integer.parseInt(attr(name).trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public String getXmlContent() {
		return xmlContent;
	}

	public String getEventType() {
		return attr("type");
	}

	public String getEventName() {
		return attr("name");
	}

	public String getEventText() {
		return attr("text");
	}

	public String getUnit() {
		return attr("unit");
	}

	public int getPriceScale() {
		return intAttr("priceScale");
	}

	public int getVolumeScale() {
		return intAttr("volumeScale");
	}
}
