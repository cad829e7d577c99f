/*
 * Builds a financial-account price confirmation request (function 10492) and reads back its
 * entrust number and init date, all through the dataset inherited from TradePacket. Most members
 * are setters. Each adds its column, appends a row only when the dataset has none, and writes the
 * string value, so the order of setter calls does not change the row count. Only two getters
 * exist, and each returns an empty string when the packet has no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 理财账户价格确认<br>
 * 业务功能号：10492
 */
public class FinanceSecuPriceConfirm extends TradePacket {

	/**
	 * The constructors use the literal 10492 rather than this constant, so the literal and the
	 * constant must be edited together.
	 */
	public static final int FUNCTION_ID = 10492;

	/**
	 * setFunctionId runs after super(buff), so 10492 is applied after the base constructor has
	 * handled buff.
	 */
	public FinanceSecuPriceConfirm(byte[] buff) {
		super(buff);
		setFunctionId(10492);
	}

	/**
	 * Creates an empty request tagged 10492; the first setter called adds its single row.
	 */
	public FinanceSecuPriceConfirm(){
		super(10492);
	}

	/**
	 * entrust_amount and entrust_price are taken as text, for example "100" and "1.05", with no
	 * numeric conversion or range check here.
	 */
	public void setEntrustAmount(String entrust_amount) {
		if(dataset != null){
			dataset.addColumn("entrust_amount");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("entrust_amount", entrust_amount);
		}
	}

	/**
	 * 委托价格
	 */
	public void setEntrustPrice(String entrust_price) {
		if(dataset != null){
			dataset.addColumn("entrust_price");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("entrust_price", entrust_price);
		}
	}

	/**
	 * 投资者承诺书编号
	 */
	public void setInvPromiseNo(String inv_promise_no) {
		// inv_promise_no and prod_promise_no are separate columns, so setting one leaves the other
		// unset.
		if(dataset != null){
			dataset.addColumn("inv_promise_no");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("inv_promise_no", inv_promise_no);
		}
	}

	/**
	 * 打包标志
	 */
	public void setLumpFlag(String lump_flag) {
		if(dataset != null){
			dataset.addColumn("lump_flag");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("lump_flag", lump_flag);
		}
	}

	/**
	 * oppo_seatno, oppo_stkaccount, other_client_id and other_transaccount are independent
	 * columns, and none is filled from another.
	 */
	public void setOppoSeatno(String oppo_seatno) {
		if(dataset != null){
			dataset.addColumn("oppo_seatno");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("oppo_seatno", oppo_seatno);
		}
	}

	/**
	 * 交易对手账号
	 */
	public void setOppoStkaccount(String oppo_stkaccount) {
		if(dataset != null){
			dataset.addColumn("oppo_stkaccount");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("oppo_stkaccount", oppo_stkaccount);
		}
	}

	/**
	 * 对方客户号
	 */
	public void setOtherClientId(String other_client_id) {
		if(dataset != null){
			dataset.addColumn("other_client_id");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("other_client_id", other_client_id);
		}
	}

	/**
	 * 对方账号
	 */
	public void setOtherTransaccount(String other_transaccount) {
		if(dataset != null){
			dataset.addColumn("other_transaccount");
			// If dataset is null, this and every other setter drops its value without error.
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("other_transaccount", other_transaccount);
		}
	}

	/**
	 * 产品代码
	 */
	public void setProdCode(String prod_code) {
		if(dataset != null){
			dataset.addColumn("prod_code");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("prod_code", prod_code);
		}
	}

	public void setProdPromiseNo(String prod_promise_no) {
		if(dataset != null){
			dataset.addColumn("prod_promise_no");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("prod_promise_no", prod_promise_no);
		}
	}

	/**
	 * 产品性质
	 */
	public void setProdProp(String prod_prop) {
		if(dataset != null){
			dataset.addColumn("prod_prop");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("prod_prop", prod_prop);
		}
	}

	public void setProdtaNo(String prodta_no) {
		if(dataset != null){
			dataset.addColumn("prodta_no");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("prodta_no", prodta_no);
		}
	}

	/**
	 * 中介机构名称
	 */
	public void setRelationName(String relation_name) {
		if(dataset != null){
			dataset.addColumn("relation_name");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("relation_name", relation_name);
		}
	}

	/**
	 * 中介机构电话
	 */
	public void setRelationTel(String relation_tel) {
		if(dataset != null){
			dataset.addColumn("relation_tel");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("relation_tel", relation_tel);
		}
	}

	/**
	 * 理财账户
	 */
	public void setSecumAccount(String secum_account) {
		if(dataset != null){
			dataset.addColumn("secum_account");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("secum_account", secum_account);
		}
	}

	/**
	 * 股东代码
	 */
	public void setStockAccount(String stock_account) {
		if(dataset != null){
			dataset.addColumn("stock_account");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("stock_account", stock_account);
		}
	}

	/**
	 * 风险标志
	 */
	public void setSubRiskFlag(String sub_risk_flag) {
		if(dataset != null){
			dataset.addColumn("sub_risk_flag");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("sub_risk_flag", sub_risk_flag);
		}
	}

	/**
	 * ta_code can be set here but not read back, because this class has no getTaCode.
	 */
	public void setTaCode(String ta_code) {
		if(dataset != null){
			dataset.addColumn("ta_code");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("ta_code", ta_code);
		}
	}

	/**
	 * 交易账号
	 */
	public void setTradeAccount(String trade_account) {
		if(dataset != null){
			dataset.addColumn("trade_account");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("trade_account", trade_account);
		}
	}

	/**
	 * 有效期
	 */
	public void setValidDate(String valid_date) {
		// valid_date is taken as text with no format check.
		if(dataset != null){
			dataset.addColumn("valid_date");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("valid_date", valid_date);
		}
	}

	/**
	 * 委托序号
	 */
	public String getEntrustNo() {
		// entrust_no has no setter in this class, so this getter only returns what the dataset
		// already holds.
		if(dataset != null){
			return dataset.getString("entrust_no");
		}
		return "";
	}

	/**
	 * init_date is read as raw text. An empty string means either that there is no dataset or that
	 * the field itself is empty.
	 */
	public String getInitDate() {
		if(dataset != null){
			return dataset.getString("init_date");
		}
		return "";
	}

}
