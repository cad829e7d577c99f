package com.wellebex.winner.application.hsactivity.productstore.view;

import android.content.Context;

/** 理财: the securities firm's wealth products, with their expected yield, minimum purchase and risk level. */
public class FinanceListView extends ProductListView {
	public FinanceListView(Context context) {
		super(context, "2", "prod_year_yield_rate", "prod_start_balance", "prod_risk_level");
	}
}
