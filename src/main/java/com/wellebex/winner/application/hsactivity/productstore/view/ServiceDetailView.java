package com.wellebex.winner.application.hsactivity.productstore.view;

import android.content.Context;

/** 服务产品: a paid service's content, term and price. */
public class ServiceDetailView extends ProductDetailView {
	public ServiceDetailView(Context context) {
		super(context, "5", "服务名称:prod_name", "服务代码:prod_code", "服务期限:prod_term", "服务价格(元):prod_parvalue",
				"服务状态:prod_status", "服务内容:prod_desc");
	}
}
