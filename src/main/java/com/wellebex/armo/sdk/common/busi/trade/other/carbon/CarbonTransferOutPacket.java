/*
 * Request packet for function 306 with six setters and no getters, writing amount, reason,
 * account, code, kind and password into columns of the inherited dataset. Setters are no-ops on a
 * null dataset and append a row only when the row count is zero, so the first call creates the row
 * and call order does not matter. amount is passed as a string, for example "1000", not as a
 * number.
 */
package com.wellebex.armo.sdk.common.busi.trade.other.carbon;

import com.wellebex.armo.sdk.common.busi.trade.other.OtherTradeMarketPacket;

/**
 * 碳金融-持仓转托管发送
 * <p><p>
 * 业务功能号:306
 * 
 */
public class CarbonTransferOutPacket extends OtherTradeMarketPacket{
	/* 功能号 */
	public static final int functionId = 306;

	/**
	 * Description:客户端勿须调用该构造函数
	 * @param packetContent-包内容 
	 */
	public CarbonTransferOutPacket(byte[] packetContent) {
		super(packetContent);
		// 306 must equal functionId, since this path sets the id from the literal.
		setFunctionId(306);
	}

	/**
	 * Description:构造函数
	 */
	public CarbonTransferOutPacket() {
		super(functionId);
	}

	/**
	 * 设置 托出数量
	 * @param amount 托出数量
	 */
	public void setAmount(String amount){
		if(dataset != null){
			dataset.addColumn("amount");
			// Appends the row only on an empty dataset; every other setter then finds a count of 1
			// and writes without appending.
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("amount",amount);
		}
	}

	/**
	 * 设置 托出原因
	 * @param reason 托出原因
	 */
	public void setReason(String reason){
		if(dataset != null){
			dataset.addColumn("reason");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			// reason is an input in this packet, written into the reason column as given.
			dataset.updateString("reason",reason);
		}
	}

	/**
	 * 设置 股东代码
	 * @param stockAccount 股东代码
	 */
	public void setStockAccount(String stockAccount){
		if(dataset != null){
			dataset.addColumn("stock_account");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("stock_account",stockAccount);
		}
	}

	/**
	 * 设置 证券代码
	 * @param stockCode 证券代码
	 */
	public void setStockCode(String stockCode){
		if(dataset != null){
			dataset.addColumn("stock_code");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("stock_code",stockCode);
		}
	}

	/**
	 * 设置 证券类别
	 * @param stockKind 证券类别
	 */
	public void setStockKind(String stockKind){
		if(dataset != null){
			dataset.addColumn("stock_kind");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("stock_kind",stockKind);
		}
	}

	/**
	 * 设置 股东密码
	 * @param stockPassword 股东密码
	 */
	public void setStockPassword(String stockPassword){
		if(dataset != null){
			dataset.addColumn("stock_password");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			// stock_password is written unchanged; this setter neither masks nor checks it.
			dataset.updateString("stock_password",stockPassword);
		}
	}

}
