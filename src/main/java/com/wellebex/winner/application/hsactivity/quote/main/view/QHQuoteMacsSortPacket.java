package com.wellebex.winner.application.hsactivity.quote.main.view;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.quote.QuoteMacsSortPacket;

import java.util.List;

/**
 * Panel setup for QHsimulateView. It holds a title plus either exchange code types for the
 * foreign-market panel or code infos for the hot-product panel.
 */
public class QHQuoteMacsSortPacket extends QuoteMacsSortPacket {

	private List<CodeInfo> codeInfoList;
	private List<WPCodeInfo> wpCodeInfos;
	private String title;
	
	/**
	 * @return the codeInfoList
	 */
	private int macsType;

	/** Keeps the market type asked for, which the group uses as its key. */
	@Override
	public void setMarketType(int marketType) {
		super.setMarketType(marketType);
		macsType = marketType;
	}

	public int getMacsType() {
		return macsType;
	}

	public List<CodeInfo> getCodeInfoList() {
		return codeInfoList;
	}
	/**
	 * @param codeInfoList the codeInfoList to set
	 */
	public void setCodeInfoList(List<CodeInfo> codeInfoList) {
		this.codeInfoList = codeInfoList;
	}
	/**
	 * @return the wpCodeInfos
	 */
	public List<WPCodeInfo> getWpCodeInfos() {
		return wpCodeInfos;
	}
	/**
	 * @param wpCodeInfos the wpCodeInfos to set
	 */
	public void setWpCodeInfos(List<WPCodeInfo> wpCodeInfos) {
		this.wpCodeInfos = wpCodeInfos;
	}
	/**
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}
	/**
	 * @param title the title to set
	 */
	public void setTitle(String title) {
		this.title = title;
	}
	
	
}
