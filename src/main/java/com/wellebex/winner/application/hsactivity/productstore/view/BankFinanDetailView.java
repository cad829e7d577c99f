/*
 * Shows a bank wealth product's detail as kind "4" (银行理财); ProductDetailView splits each
 * label:column pair at the colon into one labelled row.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.content.Context;

/** 银行理财: a bank wealth product's terms and issuing bank. */
public class BankFinanDetailView extends ProductDetailView {
	public BankFinanDetailView(Context context) {
		super(context, "4", "产品名称:prod_name", "产品代码:prod_code", "发行银行:trustee_name", "预期收益(%):prod_year_yield_rate",
				"起购金额:prod_start_balance", "投资期限:prod_term", "风险等级:prod_risk_level", "募集开始:ipo_begin_date",
				"募集结束:ipo_end_date", "产品状态:prod_status");
	}
}
