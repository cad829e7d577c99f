package com.wellebex.winner.application.hsactivity.productstore.view;

import android.content.Context;

/** 服务产品: paid services, under the list page's own headers (net values and risk level). */
public class ServiceListView extends ProductListView {
	public ServiceListView(Context context) {
		super(context, "5", "prod_nav", "prod_nav_total", "prod_risk_level");
	}
}
