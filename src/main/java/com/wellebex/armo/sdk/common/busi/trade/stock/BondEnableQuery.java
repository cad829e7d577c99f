/*
 * Queries how much of a bond can be converted into standard bonds, sending three request fields
 * and reading reply columns such as amounts, rates and names. Setters write to the inherited
 * dataset by adding the column, creating the first row only when the dataset is empty, and
 * updating the value. Getters read columns by name and return an empty string when there is no
 * dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 人民币债券可折算标准券数量查询
 */
public class BondEnableQuery extends TradePacket {
	
	/**
	 * The id also appears as a literal in both constructors, so the three must be kept in step.
	 */
	public static final int FUNCTION_ID = 409;
	
	public BondEnableQuery(byte[] buffer) {
		super(buffer);
		// The id is applied after the superclass has read the buffer, so it overrides anything set
		// there.
		setFunctionId(409);
	}
	public BondEnableQuery() {
		super(409);
	}
	
	/**
	 * 交易市场
	 */
	@Override
	public void setExchangeType(String exchangeType){
		// A null dataset makes this a no-op; otherwise repeated setters fill one row, since a row
		// is appended only when the count is 0.
		if (dataset != null) {
			dataset.addColumn("exchange_type");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("exchange_type", exchangeType);
		}
	}
	

	/**
	 * 股东帐号
	 */
	public void setStockAccount(String stockAccount){
		if (dataset != null) {
			dataset.addColumn("stock_account");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("stock_account", stockAccount);
		}
	}
	

	/**
	 * 股票代码
	 */
	public void setStockCode(String stockCode){
		if (dataset != null) {
			dataset.addColumn("stock_code");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("stock_code", stockCode);
		}
	}
	
	
	
	
	/**
	 *  当前债券使用保证金
	 * @return
	 */
	public String getAdditionalAsset() {
		if (dataset != null) {
			// Reply amounts are returned as raw strings and never converted to numbers here.
			return dataset.getString("additional_asset");
		} else {
			return "";
		}
	}
	
	
	/**
	 * 债券代码
	 * @return
	 */
	public String getBondCode() {
		if (dataset != null) {
			return dataset.getString("bond_code");
		} else {
			return "";
		}
	}
	
	/**
	 * 债券回购融出金额
	 * @return
	 */
	public String getBondFinAmount() {
		if (dataset != null) {
			return dataset.getString("bond_fin_amount");
		} else {
			return "";
		}
	}

	
	/**
	 * 债券名称
	 * @return
	 */
	public String getBondName() {
		if (dataset != null) {
			return dataset.getString("bond_name");
		} else {
			return "";
		}
	}
	
	
	/**
	 * 可折算债券当前占用保证金
	 * @return
	 */
	public String getBondUseMagnify() {
		if (dataset != null) {
			return dataset.getString("bond_use_magnify");
		} else {
			return "";
		}
	}
	

	/**
	 * 可折算债券当前占用折算率
	 * @return
	 */
	public String getBondUseRate() {
		if (dataset != null) {
			return dataset.getString("bond_use_rate");
		} else {
			return "";
		}
	}
	
	
	/**
	 * 标准券冻结数量
	 * @return
	 */
	public String getEnoutAmount() {
		if (dataset != null) {
			return dataset.getString("enout_amount");
		} else {
			return "";
		}
	}
	
	
	/**
	 * 交易市场
	 * @return
	 */
	public String getExchangeType() {
		if (dataset != null) {
			// This getter reads the same exchange_type column that setExchangeType writes.
			return dataset.getString("exchange_type");
		} else {
			return "";
		}
	}
	
	
	/**
	 * 标准券可用数量（含可用融出）
	 * @return
	 */
	public String getNetAsset() {
		if (dataset != null) {
			return dataset.getString("net_asset");
		} else {
			return "";
		}
	}
	
	
	/**
	 * 股东帐号
	 * @return
	 */
	public String getStockAccount() {
		if (dataset != null) {
			return dataset.getString("stock_account");
		} else {
			return "";
		}
	}
	
	
	/**
	 * 标准券到帐数量
	 * @return
	 */
	public String getUncomeAmount() {
		if (dataset != null) {
			// An empty string is returned both when dataset is null and when the column holds
			// nothing, so the two cases cannot be told apart.
			return dataset.getString("uncome_amount");
		} else {
			return "";
		}
	}	
	
		
}
