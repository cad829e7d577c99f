/*
 * Holds one market layer and is filled only through setters. The markets list is stored by
 * reference, so later changes the caller makes to that list show through here.
 */
package com.wellebex.armo.sdk.common.busi.macs.bean;

import java.util.List;

/**
 * 一个市场分层：标识、名称、代码数和所含市场代码。
 */
public class LayerInfo {

	private long marker;
	private String markerName;
	private int codeNum;
	private List<Short> markets;

	public void setMarker(long marker) {
		this.marker = marker;
	}

	public void setMarkerName(String markerName) {
		this.markerName = markerName;
	}

	public void setCodeNum(int codeNum) {
		this.codeNum = codeNum;
	}

	public void setMarkets(List<Short> markets) {
		this.markets = markets;
	}
}
