package com.wellebex.winner.application.hsactivity.productstore.view;

import android.content.Context;

/** 银行理财: banks' wealth products, with their expected yield, minimum purchase and risk level. */
public class BankFinanListView extends ProductListView {
	public BankFinanListView(Context context) {
		super(context, "4", "prod_year_yield_rate", "prod_start_balance", "prod_risk_level");
	}
}
