/*
 * Shows a financing product's detail as kind "1"; the yield column is labelled here as the
 * financing rate, one row per pair.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.content.Context;

/** 融资: a financing product's terms. */
public class FinancingDetailView extends ProductDetailView {
	public FinancingDetailView(Context context) {
		super(context, "1", "产品名称:prod_name", "产品代码:prod_code", "融资利率(%):prod_year_yield_rate", "融资期限:prod_term",
				"起点金额:prod_start_balance", "产品状态:prod_status", "产品说明:prod_desc");
	}
}
