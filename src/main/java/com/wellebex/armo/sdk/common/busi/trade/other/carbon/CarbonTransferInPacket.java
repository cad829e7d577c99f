/*
 * Request packet for function 305 with five setters and no getters: amount, account, code, kind
 * and password each go into their own column of the inherited dataset. Each setter does nothing on
 * a null dataset and appends a row only if none exists, so they can be called in any order.
 */
package com.wellebex.armo.sdk.common.busi.trade.other.carbon;

import com.wellebex.armo.sdk.common.busi.trade.other.OtherTradeMarketPacket;

/**
 * 碳金融-持仓转托管发送
 * <p><p>
 * 业务功能号:305
 * 
 */
public class CarbonTransferInPacket extends OtherTradeMarketPacket{
	/* 功能号 */
	public static final int functionId = 305;

	/**
	 * Description:客户端勿须调用该构造函数
	 * @param packetContent-包内容 
	 */
	public CarbonTransferInPacket(byte[] packetContent) {
		super(packetContent);
		// The literal 305 mirrors functionId and must change with it.
		setFunctionId(305);
	}

	/**
	 * Description:构造函数
	 */
	public CarbonTransferInPacket() {
		super(functionId);
	}

	/**
	 * 设置 数量
	 * @param amount 数量
	 */
	public void setAmount(String amount){
		if(dataset != null){
			dataset.addColumn("amount");
			if(dataset.getRowCount() == 0){
				// The first setter to run creates the row; the others skip this.
				dataset.appendRow();
			}
			dataset.updateString("amount",amount);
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
			// The password is written as given into stock_password, with no masking or
			// transformation by this setter.
			dataset.updateString("stock_password",stockPassword);
		}
	}

}
