/*
 * Runs the block sort query 5012 through the unchanged QuoteMacsSortPacket logic, switching to
 * function 9108 when the global config type is 64 at construction.
 */
package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.sdk.common.config.DtkConfig;

/**
 * <p>Title: 板块排序（5012） </p>
 * 
 */

public class QuoteMacsStockBlockPacket extends QuoteMacsSortPacket {
	public static final int STOCK_BLOCK_FUNCTION_ID = 5012;
	
	public QuoteMacsStockBlockPacket() {
		super(STOCK_BLOCK_FUNCTION_ID);
		
		//配置类型为 64 时使用功能号 9108
		if( DtkConfig.getInstance().getType() == 64 ) {
			this.setFunctionId(9108);
            this.setSubFunctionId(9108);
		}
	}
	
	public QuoteMacsStockBlockPacket(byte[] abyData) {
		// A decoded reply is read with 5012 as its function id.
		super(abyData,STOCK_BLOCK_FUNCTION_ID);
	}
}
