package com.wellebex.winner.application.hsactivity.productstore.view;

import android.content.Context;

/** 保险产品: insurance products, with their status, term and price. */
public class InsuranceListView extends ProductListView {
	public InsuranceListView(Context context) {
		super(context, "6", "prod_status", "prod_term", "prod_parvalue");
	}
}
