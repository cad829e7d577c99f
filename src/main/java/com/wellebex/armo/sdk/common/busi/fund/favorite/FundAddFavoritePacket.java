/*
 * Packet that adds a fund to favorites. Each constructor sets operation "addfundfavorite" on top
 * of the parent's "fundfavorite" type, and setCode supplies the fund code under "code".
 */
package com.wellebex.armo.sdk.common.busi.fund.favorite;

import com.wellebex.armo.sdk.common.busi.fund.base.FundFavoritePacket;

/**
 * 添加自选股业务的包类
 */
public class FundAddFavoritePacket extends FundFavoritePacket {

    /**
     * 构造函数
     * @param srcBuffer 初始数据信息
     */
	public FundAddFavoritePacket(byte[] srcBuffer) {
		super(srcBuffer);
		// Runs after the parent constructor has loaded the buffer and set the type.
		setClientId("addfundfavorite");
	}

	

    /**
     * 构造函数
     */
	public FundAddFavoritePacket() {
		setClientId("addfundfavorite");
	}
	/**
     * 设置基金代码
     * @param v 基金代码
     */
	public void setCode(String v) {
	    if (dataset != null) {
				dataset.insertString("code",v);
		    }
	}
}
