/*
 * Shows a wealth product's detail as kind "2" (理财); each label:column pair becomes one row, so
 * adding or reordering pairs changes the rows shown.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.content.Context;

/** 理财: a wealth product's terms and manager. */
public class FinanceDetailView extends ProductDetailView {
	public FinanceDetailView(Context context) {
		super(context, "2", "产品名称:prod_name", "产品代码:prod_code", "管理人:advisor_name", "预期收益(%):prod_year_yield_rate",
				"起购金额:prod_start_balance", "投资期限:prod_term", "风险等级:prod_risk_level", "募集开始:ipo_begin_date",
				"募集结束:ipo_end_date", "产品状态:prod_status", "投资范围:prod_invest_scope");
	}
}
